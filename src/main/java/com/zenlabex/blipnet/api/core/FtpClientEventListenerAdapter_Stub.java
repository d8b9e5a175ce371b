/*
 * Client-side proxy that forwards generic events and FTP client events to a remote
 * FtpClientEventListenerAdapter over Java RMI. A static initializer checks once whether RemoteRef
 * has the reflective invoke method and, if so, caches the two interface Method objects. Each call
 * then either passes that Method with a per-method hash to invoke, or writes the argument into a
 * call opened by operation index and interface hash. FtpClientEventListenerAdapter_Skel decodes
 * both forms. Checked exceptions other than RemoteException are wrapped in UnexpectedException.
 */
package com.zenlabex.blipnet.api.core;

import com.zenlabex.blipnet.api.event.Event;
import com.zenlabex.blipnet.api.profile.ftp.FtpClientEvent;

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

/**
 * RMI stub for {@link FtpClientEventListenerAdapter}.
 *
 * @see     com.zenlabex.blipnet.api.core.RemoteFtpClientEventListener
 * @see     com.zenlabex.blipnet.api.core.FtpClientEventListenerAdapter
 * @see     com.zenlabex.blipnet.api.core.FtpClientEventListenerAdapter_Skel
 */
public final class FtpClientEventListenerAdapter_Stub
    extends RemoteStub
    implements RemoteFtpClientEventListener, Remote
{
    /**
     * The index is the opnum on the fallback path: 0 for handleEvent and 1 for
     * handleFtpClientEvent. This matches the switch in FtpClientEventListenerAdapter_Skel.
     */
    private static final Operation[] operations = {
	new Operation("void handleEvent(com.zenlabex.blipnet.api.event.Event)"),
        new Operation("void handleFtpClientEvent(com.zenlabex.blipnet.api.profile.ftp.FtpClientEvent)")
    };
    
    /**
     * Must equal the skeleton's interfaceHash, or the skeleton throws SkeletonMismatchException
     * for every fallback call.
     */
    private static final long interfaceHash = 6819548018360191483L;

    private static final long serialVersionUID = 2;
    
    /**
     * Decides the path for the life of the class; false leaves the Method fields possibly null.
     */
    private static boolean useNewInvoke;
    private static java.lang.reflect.Method $method_handleEvent_0;
    private static java.lang.reflect.Method $method_handleFtpClientEvent_1;
    
    // Uses the method-based RemoteRef.invoke when the runtime provides it
    static {
	try {
	    RemoteRef.class.getMethod("invoke", new Class[] {Remote.class, Method.class, Object[].class, long.class});
	    useNewInvoke = true;
	    // handleEvent is resolved on RemoteBlipServerEventListener. A NoSuchMethodException from
	    // either lookup sends the whole stub to the fallback path.
	    $method_handleEvent_0 = RemoteBlipServerEventListener.class.getMethod("handleEvent", new Class[] {Event.class});
	    $method_handleFtpClientEvent_1 = RemoteFtpClientEventListener.class.getMethod("handleFtpClientEvent", new Class[] {FtpClientEvent.class});
	} catch (java.lang.NoSuchMethodException e) {
	    useNewInvoke = false;
	}
    }
    
    /** Constructs a stub without a remote reference. */
    public FtpClientEventListenerAdapter_Stub() { }
    
    /**
     * Constructs a remote stub object for the specified remote reference.
     */
    public FtpClientEventListenerAdapter_Stub(RemoteRef ref) { super(ref); }
    
    /**
     * Handles the given event.
     *
     * @param	event An event to handle
     */
    public void handleEvent(Event event) throws RemoteException
    {
	try {
	    if (useNewInvoke) {
		// The skeleton maps this hash to operation 0 when the opnum it receives is negative.
		ref.invoke(this, $method_handleEvent_0, new java.lang.Object[] {event}, 1080432711334827621L);
	    } else {
		// Opens the call with operation 0 and the interface hash; the skeleton checks that hash
		// before reading the argument.
		RemoteCall call = ref.newCall(this, operations, 0, interfaceHash);
		try {
		    ObjectOutput out = call.getOutputStream();
		    out.writeObject(event);
		} catch (java.io.IOException e) {
		    throw new MarshalException("error marshalling arguments", e);
		}
		// done is reached only after invoke returns normally.
		ref.invoke(call);
		ref.done(call);
	    }
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    /**
     * Handles an FTP client event.
     *
     * @param	event   An FTP client event to handle
     */
    public void handleFtpClientEvent(FtpClientEvent event) throws RemoteException
    {
	try {
	    if (useNewInvoke) {
		// The skeleton maps 2410791377475631797L to operation 1, handleFtpClientEvent.
		ref.invoke(this, $method_handleFtpClientEvent_1, new java.lang.Object[] {event}, 2410791377475631797L);
	    } else {
		RemoteCall call = ref.newCall(this, operations, 1, interfaceHash);
		try {
		    ObjectOutput out = call.getOutputStream();
		    out.writeObject(event);
		} catch (java.io.IOException e) {
		    throw new MarshalException("error marshalling arguments", e);
		}
		ref.invoke(call);
		ref.done(call);
	    }
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    // Any other checked exception becomes UnexpectedException, so callers only handle
	    // RemoteException or runtime exceptions.
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
}
