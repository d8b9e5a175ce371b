/*
 * Client-side proxy that forwards connection events and generic events to a remote listener over
 * Java RMI. A static initializer checks once whether RemoteRef offers the reflective invoke method
 * and, if it does, caches the two interface Method objects. Each call then takes one of two paths.
 * It either passes that Method with a per-method hash to invoke, or it opens a call by operation
 * index and interface hash, writes the single argument, invokes and releases the call. Any checked
 * exception other than RemoteException is wrapped in UnexpectedException, so callers see only
 * RemoteException or runtime exceptions.
 */
package com.zenlabex.blipnet.api.core;

import com.zenlabex.blipnet.api.event.ConnectionEvent;
import com.zenlabex.blipnet.api.event.Event;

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
 * RMI stub for {@link ConnectionEventListenerAdapter}.
 *
 * @see     com.zenlabex.blipnet.api.core.RemoteConnectionEventListener
 * @see     com.zenlabex.blipnet.api.core.ConnectionEventListenerAdapter
 */
public final class ConnectionEventListenerAdapter_Stub
    extends RemoteStub
    implements RemoteConnectionEventListener, Remote
{
    /**
     * The array index is the operation number sent on the fallback path: 0 for
     * handleConnectionEvent and 1 for handleEvent. The receiving skeleton must list the operations
     * in the same order.
     */
    private static final Operation[] operations = {
        new Operation("void handleConnectionEvent(com.zenlabex.blipnet.api.event.ConnectionEvent)"),
        new Operation("void handleEvent(com.zenlabex.blipnet.api.event.Event)")
    };
    
    /**
     * Sent with every fallback call. A skeleton refuses the call when its own interface hash
     * differs, so this value must change together with the operations list.
     */
    private static final long interfaceHash = -7177239262518375311L;

    private static final long serialVersionUID = 2;
    
    /**
     * Set only by the static initializer. When it is false the two Method fields below may be null
     * and are not read.
     */
    private static boolean useNewInvoke;
    private static java.lang.reflect.Method $method_handleConnectionEvent_0;
    private static java.lang.reflect.Method $method_handleEvent_1;
    
    // Uses the method-based RemoteRef.invoke when the runtime provides it
    static {
	try {
	    RemoteRef.class.getMethod("invoke", new Class[] {Remote.class, Method.class, Object[].class, long.class});
	    useNewInvoke = true;
	    $method_handleConnectionEvent_0 = RemoteConnectionEventListener.class.getMethod("handleConnectionEvent", new Class[] {ConnectionEvent.class});
	    $method_handleEvent_1 = RemoteBlipServerEventListener.class.getMethod("handleEvent", new Class[] {Event.class});
	} catch (java.lang.NoSuchMethodException e) {
	    // Also reached when either interface lookup fails after the probe succeeded, which
	    // overrides the earlier true. The fallback path is therefore used whenever any of the
	    // three lookups fails.
	    useNewInvoke = false;
	}
    }
    
    /** Constructs a stub without a remote reference. */
    public ConnectionEventListenerAdapter_Stub() { }
    
    /**
     * Constructs a remote stub object for the specified remote reference.
     */
    public ConnectionEventListenerAdapter_Stub(RemoteRef ref) { super(ref); }

    /**
     * Handles the given connection event.
     *
     * @param	event An event to handle
     */
    public void handleConnectionEvent(ConnectionEvent event) throws RemoteException
    {
	try {
	    if (useNewInvoke) {
		// The long argument picks the method on the receiving side. handleEvent in this stub
		// passes 1080432711334827621L, the same value the FTP skeletons map to operation 0.
		ref.invoke(this, $method_handleConnectionEvent_0, new java.lang.Object[] {event}, -5055729857262391851L);
	    } else {
		RemoteCall call = ref.newCall(this, operations, 0, interfaceHash);
		try {
		    ObjectOutput out = call.getOutputStream();
		    out.writeObject(event);
		} catch (java.io.IOException e) {
		    throw new MarshalException("error marshalling arguments", e);
		}
		// done runs only if invoke returns normally; an exception from invoke skips it and goes to
		// the handlers below.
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
     * Handles the given event.
     *
     * @param	event An event to handle
     */
    public void handleEvent(Event event) throws RemoteException
    {
	try {
	    if (useNewInvoke) {
		ref.invoke(this, $method_handleEvent_1, new java.lang.Object[] {event}, 1080432711334827621L);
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
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
}
