/*
 * Client-side proxy for a remote IP address event listener: each call to handleEvent or
 * handleIpAddressEvent is forwarded through the inherited RemoteRef to the exported object instead
 * of running locally. The static initializer runs once and chooses the calling style. If RemoteRef
 * has invoke(Remote, Method, Object[], long), both methods are cached and sent with a per-method
 * hash. Otherwise calls go through newCall with an operation number and interfaceHash. Runtime and
 * remote exceptions propagate unchanged, and any other checked exception is wrapped in
 * UnexpectedException.
 */
package com.zenlabex.blipnet.api.core;

import com.zenlabex.blipnet.api.event.Event;
import com.zenlabex.blipnet.api.event.IpAddressEvent;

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

public final class IpAddressEventListenerAdapter_Stub 
    extends RemoteStub
    implements RemoteIpAddressEventListener, Remote
{
    /**
     * Position in this array is the operation number given to newCall, so handleEvent must stay at
     * index 0 and handleIpAddressEvent at index 1.
     */
    private static final Operation[] operations = {
	new Operation("void handleEvent(com.zenlabex.blipnet.api.event.Event)"),
	new Operation("void handleIpAddressEvent(com.zenlabex.blipnet.api.event.IpAddressEvent)")
    };
    
    /**
     * Sent with every call on the newCall path so the receiving side can check that both ends
     * agree on the interface.
     */
    private static final long interfaceHash = -1186361985970949444L;
    
    private static final long serialVersionUID = 2;
    
    private static boolean useNewInvoke;
    private static Method $method_handleEvent_0;
    private static Method $method_handleIpAddressEvent_1;
    
    // classes looked up lazily through loadClass
    static Class remoteRefClass;
    static Class remoteClass;
    static Class methodClass;
    static Class objectArrayClass;
    static Class remoteBlipServerEventListenerClass;
    static Class eventClass;
    static Class remoteIpAddressEventListenerClass;
    static Class ipAddressEventClass;
    
    static {
	try {
	    // the reflective invoke form is used only if RemoteRef provides it
	    (remoteRefClass != null ? remoteRefClass : (remoteRefClass = loadClass("java.rmi.server.RemoteRef"))).getMethod("invoke", new Class[] {
		(remoteClass != null ? remoteClass : (remoteClass = loadClass("java.rmi.Remote"))), methodClass != null ? methodClass : (methodClass = loadClass("java.lang.reflect.Method")), (objectArrayClass != null ? objectArrayClass : (objectArrayClass = loadClass("[Ljava.lang.Object;"))), long.class
	    });
	    // Set before the method lookups, so a NoSuchMethodException from either getMethod below
	    // still reaches the catch and resets the flag to false.
	    useNewInvoke = true;
	    $method_handleEvent_0 = (remoteBlipServerEventListenerClass != null ? remoteBlipServerEventListenerClass : (remoteBlipServerEventListenerClass = loadClass("com.zenlabex.blipnet.api.core.RemoteBlipServerEventListener"))).getMethod("handleEvent", new Class[] {
		(eventClass != null ? eventClass : (eventClass = loadClass("com.zenlabex.blipnet.api.event.Event")))
	    });
	    $method_handleIpAddressEvent_1 = (remoteIpAddressEventListenerClass != null ? remoteIpAddressEventListenerClass : (remoteIpAddressEventListenerClass = loadClass("com.zenlabex.blipnet.api.core.RemoteIpAddressEventListener"))).getMethod("handleIpAddressEvent", new Class[] {
		(ipAddressEventClass != null ? ipAddressEventClass : (ipAddressEventClass = loadClass("com.zenlabex.blipnet.api.event.IpAddressEvent")))
	    });
	} catch (java.lang.NoSuchMethodException e) {
	    // Without the reflective form, both methods fall back to newCall with operation numbers
	    // and interfaceHash.
	    useNewInvoke = false;
	}
    }
    
    // constructors
    public IpAddressEventListenerAdapter_Stub() {
	super();
    }
    
    public IpAddressEventListenerAdapter_Stub(RemoteRef ref) {
	super(ref);
    }
    
    /**
     * A missing class becomes NoClassDefFoundError, which the static initializer's catch does not
     * handle, so class initialization fails instead of falling back.
     */
    static Class loadClass(String name) {
	try {
	    return Class.forName(name);
	} catch (ClassNotFoundException e) {
	    throw new NoClassDefFoundError(e.getMessage());
	}
    }
    
    // methods from remote interfaces
    
    // implementation of handleEvent(Event)
    public void handleEvent(Event $param_Event_1) throws RemoteException {
	try {
	    if (useNewInvoke) {
		// The long constant names the method to the receiving side and must match the value that
		// side maps to handleEvent.
		ref.invoke(this, $method_handleEvent_0, new Object[] {
		    $param_Event_1
		}, 1080432711334827621L);
	    } else {
		RemoteCall call = ref.newCall(this, operations, 0, interfaceHash);
		try {
		    ObjectOutput out = call.getOutputStream();
		    out.writeObject($param_Event_1);
		} catch (IOException e) {
		    // MarshalException is a RemoteException, so it passes through the RemoteException
		    // catch below unchanged rather than being wrapped.
		    throw new MarshalException("error marshalling arguments", e);
		}
		ref.invoke(call);
		ref.done(call);
	    }
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    // Only checked exceptions that are neither runtime nor remote reach this point, because
	    // the earlier catch clauses take those first.
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    // implementation of handleIpAddressEvent(IpAddressEvent)
    public void handleIpAddressEvent(IpAddressEvent $param_IpAddressEvent_1) throws RemoteException {
	try {
	    if (useNewInvoke) {
		ref.invoke(this, $method_handleIpAddressEvent_1, new Object[] {
		    $param_IpAddressEvent_1
		}, 3026385341486403447L);
	    } else {
		// Index 1 selects handleIpAddressEvent from operations; the argument is written after
		// newCall and before invoke, the order a RemoteCall requires.
		RemoteCall call = ref.newCall(this, operations, 1, interfaceHash);
		try {
		    ObjectOutput out = call.getOutputStream();
		    out.writeObject($param_IpAddressEvent_1);
		} catch (IOException e) {
		    throw new MarshalException("error marshalling arguments", e);
		}
		ref.invoke(call);
		ref.done(call);
	    }
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
}
