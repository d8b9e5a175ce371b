/*
 * Client-side proxy that sends calls to handleEvent and handleFtpServerEvent to a remote object
 * through the inherited RemoteRef ref. The static initializer picks, once for the whole class, the
 * calling style that both methods use. If RemoteRef has invoke(Remote, Method, Object[], long),
 * each call passes a cached Method and that method's hash. Otherwise each call opens a RemoteCall
 * by operation index and interfaceHash, writes the event argument itself, then invokes and
 * completes the call. Both methods map exceptions the same way.
 */
package com.zenlabex.blipnet.api.core;

import com.zenlabex.blipnet.api.event.Event;
import com.zenlabex.blipnet.api.profile.ftp.FtpServerEvent;

import java.io.IOException;
import java.io.ObjectOutput;
import java.lang.reflect.Method;
import java.rmi.MarshalException;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.server.Operation;
import java.rmi.server.RemoteCall;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;

public final class FtpServerEventListenerAdapter_Stub
extends RemoteStub
implements RemoteFtpServerEventListener, Remote
{
    private static final long serialVersionUID = 2;
    
    /**
     * Set to true only after the four-argument RemoteRef.invoke lookup succeeds. It is reset to
     * false if that lookup or either listener method lookup throws NoSuchMethodException; the
     * Method fields below may then stay null, but they are only read when this flag is true.
     */
    private static boolean useNewInvoke;
    private static Method $method_handleEvent_0;
    private static Method $method_handleFtpServerEvent_1;

    // cached class lookups used by the static initializer
    static Class<?> remoteRefClass;
    static Class<?> remoteClass;
    static Class<?> methodClass;
    static Class<?> objectArrayClass;
    static Class<?> blipServerEventListenerClass;
    static Class<?> eventClass;
    static Class<?> ftpServerEventListenerClass;
    static Class<?> ftpServerEventClass;
    
    static {
	try {
	    // These are the parameter types of RemoteRef.invoke(Remote, Method, Object[], long), with
	    // the array type loaded by its JVM name. The lookup only probes whether that method
	    // exists; the returned Method is discarded.
	    Class<?> [] parameterTypes = new Class<?>[] { remoteClass != null ? remoteClass : (remoteClass = loadClass("java.rmi.Remote")), methodClass != null ? methodClass : (methodClass = loadClass("java.lang.reflect.Method")), objectArrayClass != null ? objectArrayClass : (objectArrayClass = loadClass("[Ljava.lang.Object;")), long.class };
	    (remoteRefClass != null ? remoteRefClass : (remoteRefClass = loadClass("java.rmi.server.RemoteRef")))
		.getMethod("invoke", parameterTypes);
	    // Reached only if the getMethod probe above did not throw.
	    useNewInvoke = true;
	    Class<?> [] params = new Class<?>[1];
	    params[0] = eventClass != null ? eventClass : (eventClass = loadClass("com.zenlabex.blipnet.api.event.Event"));
	    // Looked up on RemoteBlipServerEventListener rather than on the FTP listener interface.
	    $method_handleEvent_0 = (blipServerEventListenerClass != null ? blipServerEventListenerClass : (blipServerEventListenerClass = loadClass("com.zenlabex.blipnet.api.core.RemoteBlipServerEventListener")))
		.getMethod("handleEvent", params);
	    params = new Class<?>[1];
	    params[0] = ftpServerEventClass != null ? ftpServerEventClass : (ftpServerEventClass = loadClass("com.zenlabex.blipnet.api.profile.ftp.FtpServerEvent"));
	    $method_handleFtpServerEvent_1 = (ftpServerEventListenerClass != null ? ftpServerEventListenerClass : (ftpServerEventListenerClass = loadClass("com.zenlabex.blipnet.api.core.RemoteFtpServerEventListener")))
		.getMethod("handleFtpServerEvent", params);
	} catch (NoSuchMethodException e) {
	    // A failed method lookup makes both methods use the RemoteCall path. A missing class is
	    // not caught here: loadClass throws NoClassDefFoundError, which makes class initialization
	    // fail.
	    useNewInvoke = false;
	}
    }
    
    // constructors
    public FtpServerEventListenerAdapter_Stub() {
	super();
    }

    /**
     * Binds the stub to the given reference; every call below goes through ref.
     */
    public FtpServerEventListenerAdapter_Stub(RemoteRef ref) {
	super(ref);
    }
    
    /**
     * Turns ClassNotFoundException into NoClassDefFoundError, keeping only its message, so the
     * static initializer needs no checked handling for it.
     */
    static Class<?> loadClass(String className) {
	try {
	    return Class.forName(className);
	} catch (ClassNotFoundException e) {
	    throw new NoClassDefFoundError(e.getMessage());
	}
    }
    
    // implementation of handleEvent(Event)
    public void handleEvent(Event e)
	throws RemoteException
    {
	try {
	    if (useNewInvoke) {
		// The long is this method's hash. The skeletons shown here map that same value to
		// operation 0, handleEvent.
		ref.invoke(this, $method_handleEvent_0, new Object[] {e}, 1080432711334827621L);
	    } else {
		// Index 0 is the handleEvent entry of operations. interfaceHash lets the receiving side
		// check that both ends share the same operation list.
		RemoteCall call = ref.newCall(this, operations, 0, interfaceHash);
		try {
		    ObjectOutput out = call.getOutputStream();
		    out.writeObject(e);
		} catch (IOException ex) {
		    // Only failures while writing the argument are wrapped as MarshalException, with the
		    // stream error kept as the cause.
		    throw new MarshalException("error marshalling arguments", ex);
		}
		ref.invoke(call);
		// done runs only after invoke returns normally. If invoke throws, done is skipped and the
		// exception reaches the handlers below.
		ref.done(call);
	    }
	} catch (RuntimeException ex) {
	    // RuntimeExceptions and RemoteExceptions pass through unchanged. Any other checked
	    // exception from ref.invoke is wrapped in UnexpectedException, because the method declares
	    // only RemoteException.
	    throw ex;
	} catch (RemoteException ex) {
	    throw ex;
	} catch (Exception ex) {
	    throw new UnexpectedException("undeclared checked exception", ex);
	}
    }

    // implementation of handleFtpServerEvent(FtpServerEvent)
    public void handleFtpServerEvent(FtpServerEvent e)
	throws RemoteException
    {
	try {
	    if (useNewInvoke) {
		// Same flow as handleEvent, but with this method's cached Method and hash.
		ref.invoke(this, $method_handleFtpServerEvent_1, new Object[] {e}, -8313792459578765405L);
	    } else {
		// Index 1 is the handleFtpServerEvent entry of operations.
		RemoteCall call = ref.newCall(this, operations, 1, interfaceHash);
		try {
		    ObjectOutput out = call.getOutputStream();
		    out.writeObject(e);
		} catch (IOException ex) {
		    throw new MarshalException("error marshalling arguments", ex);
		}
		ref.invoke(call);
		ref.done(call);
	    }
	} catch (RuntimeException ex) {
	    throw ex;
	} catch (RemoteException ex) {
	    throw ex;
	} catch (Exception ex) {
	    throw new UnexpectedException("undeclared checked exception", ex);
	}
    }

    // stub class descriptor
    private static final Operation[] operations = {
	new Operation("void handleEvent(com.zenlabex.blipnet.api.event.Event)"),
	new Operation("void handleFtpServerEvent(com.zenlabex.blipnet.api.profile.ftp.FtpServerEvent)")
    };
    
    /**
     * Shared by both fallback paths. As a compile-time constant it can be used regardless of
     * declaration order. The operations array, by contrast, is assigned after the static block,
     * but it is only read when a method runs.
     */
    private static final long interfaceHash = -737248419397014771L;
}
