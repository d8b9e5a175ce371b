/*
 * Client-side proxy for a remote OPP client event listener: each call to handleEvent or
 * handleObexEvent is forwarded through the inherited RemoteRef to the exported object. Its
 * operation numbers, method hashes and interfaceHash match those
 * OppClientEventListenerAdapter_Skel accepts. The static initializer checks once whether RemoteRef
 * has invoke(Remote, Method, Object[], long) and, if so, caches both reflected methods; otherwise
 * calls use newCall. Runtime and remote exceptions propagate unchanged, and other checked
 * exceptions become UnexpectedException.
 */
package com.zenlabex.blipnet.api.core;

import com.zenlabex.blipnet.api.event.Event;
import com.zenlabex.blipnet.api.profile.opp.OppClientEvent;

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

public final class OppClientEventListenerAdapter_Stub 
    extends RemoteStub
    implements RemoteOppClientEventListener, Remote
{
    /**
     * Index order must match the skeleton's switch: 0 for handleEvent and 1 for handleObexEvent.
     */
    private static final Operation[] operations = {
	new Operation("void handleEvent(com.zenlabex.blipnet.api.event.Event)"),
	new Operation("void handleObexEvent(com.zenlabex.blipnet.api.profile.opp.OppClientEvent)")
    };
    
    private static final long interfaceHash = -8406296088779605473L;
    
    /**
     * Stubs are serialized when passed to clients, so this fixes the class's serial version.
     */
    private static final long serialVersionUID = 2;
    
    private static boolean useNewInvoke;
    private static Method $method_handleEvent_0;
    private static Method $method_handleObexEvent_1;
    
    // classes looked up lazily through loadClass
    static Class remoteRefClass;
    static Class remoteClass;
    static Class methodClass;
    static Class objectArrayClass;
    static Class remoteBlipServerEventListenerClass;
    static Class eventClass;
    static Class remoteOppClientEventListenerClass;
    static Class oppClientEventClass;
    
    static {
	try {
	    // the reflective invoke form is used only if RemoteRef provides it
	    (remoteRefClass != null ? remoteRefClass : (remoteRefClass = loadClass("java.rmi.server.RemoteRef"))).getMethod("invoke", new Class[] {
		(remoteClass != null ? remoteClass : (remoteClass = loadClass("java.rmi.Remote"))), methodClass != null ? methodClass : (methodClass = loadClass("java.lang.reflect.Method")), (objectArrayClass != null ? objectArrayClass : (objectArrayClass = loadClass("[Ljava.lang.Object;"))), long.class
	    });
	    // Set before the lookups, so a NoSuchMethodException from either getMethod below still
	    // lands in the catch and resets it to false.
	    useNewInvoke = true;
	    $method_handleEvent_0 = (remoteBlipServerEventListenerClass != null ? remoteBlipServerEventListenerClass : (remoteBlipServerEventListenerClass = loadClass("com.zenlabex.blipnet.api.core.RemoteBlipServerEventListener"))).getMethod("handleEvent", new Class[] {
		(eventClass != null ? eventClass : (eventClass = loadClass("com.zenlabex.blipnet.api.event.Event")))
	    });
	    $method_handleObexEvent_1 = (remoteOppClientEventListenerClass != null ? remoteOppClientEventListenerClass : (remoteOppClientEventListenerClass = loadClass("com.zenlabex.blipnet.api.core.RemoteOppClientEventListener"))).getMethod("handleObexEvent", new Class[] {
		(oppClientEventClass != null ? oppClientEventClass : (oppClientEventClass = loadClass("com.zenlabex.blipnet.api.profile.opp.OppClientEvent")))
	    });
	} catch (java.lang.NoSuchMethodException e) {
	    useNewInvoke = false;
	}
    }
    
    // constructors
    public OppClientEventListenerAdapter_Stub() {
	super();
    }
    
    public OppClientEventListenerAdapter_Stub(RemoteRef ref) {
	super(ref);
    }
    
    /**
     * A missing class surfaces as NoClassDefFoundError, which escapes the static initializer's
     * catch and fails class initialization.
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
		// OppClientEventListenerAdapter_Skel maps this hash to operation 0, so the two values must
		// stay in step.
		ref.invoke(this, $method_handleEvent_0, new Object[] {
		    $param_Event_1
		}, 1080432711334827621L);
	    } else {
		RemoteCall call = ref.newCall(this, operations, 0, interfaceHash);
		try {
		    ObjectOutput out = call.getOutputStream();
		    out.writeObject($param_Event_1);
		} catch (IOException e) {
		    // As a RemoteException, this passes through the RemoteException catch below without
		    // being wrapped.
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
	    // Reached only by checked exceptions that are neither runtime nor remote, because the
	    // earlier catch clauses take those first.
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    // implementation of handleObexEvent(OppClientEvent)
    public void handleObexEvent(OppClientEvent $param_OppClientEvent_1) throws RemoteException {
	try {
	    if (useNewInvoke) {
		// The skeleton maps this hash to operation 1, handleObexEvent.
		ref.invoke(this, $method_handleObexEvent_1, new Object[] {
		    $param_OppClientEvent_1
		}, 2264039972669479738L);
	    } else {
		// Index 1 selects handleObexEvent; after newCall, the argument must be written before
		// invoke, then done releases the call.
		RemoteCall call = ref.newCall(this, operations, 1, interfaceHash);
		try {
		    ObjectOutput out = call.getOutputStream();
		    out.writeObject($param_OppClientEvent_1);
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
