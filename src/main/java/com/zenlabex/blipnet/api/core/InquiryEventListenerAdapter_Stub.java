/*
 * Client proxy for RemoteInquiryEventListener that forwards handleEvent and handleInquiryEvent
 * through the inherited RemoteRef ref. Class initialization decides whether both calls use
 * RemoteRef's reflective invoke with a cached Method and hash, or the RemoteCall path that writes
 * the argument by hand. The hashes and operation order match InquiryEventListenerAdapter_Skel,
 * which decodes these calls on the receiving side.
 */
package com.zenlabex.blipnet.api.core;

import com.zenlabex.blipnet.api.event.Event;
import com.zenlabex.blipnet.api.event.InquiryEvent;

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

public final class InquiryEventListenerAdapter_Stub
extends RemoteStub
implements RemoteInquiryEventListener, Remote
{
    private static final long serialVersionUID = 2;
    
    /**
     * True only when RemoteRef.invoke(Remote, Method, Object[], long) and both listener methods
     * were found. Any NoSuchMethodException leaves it false, and the Method fields are then never
     * read.
     */
    private static boolean useNewInvoke;
    private static Method $method_handleEvent_0;
    private static Method $method_handleInquiryEvent_1;

    // cached class lookups used by the static initializer
    static Class<?> remoteRefClass;
    static Class<?> remoteClass;
    static Class<?> methodClass;
    static Class<?> objectArrayClass;
    static Class<?> blipServerEventListenerClass;
    static Class<?> eventClass;
    static Class<?> inquiryEventListenerClass;
    static Class<?> inquiryEventClass;
    
    static {
	try {
	    // Builds the signature of the four-argument RemoteRef.invoke; the Object array type is
	    // named in JVM form. The getMethod result is used only as an existence check.
	    Class<?> [] parameterTypes = new Class<?>[] { remoteClass != null ? remoteClass : (remoteClass = loadClass("java.rmi.Remote")), methodClass != null ? methodClass : (methodClass = loadClass("java.lang.reflect.Method")), objectArrayClass != null ? objectArrayClass : (objectArrayClass = loadClass("[Ljava.lang.Object;")), long.class };
	    (remoteRefClass != null ? remoteRefClass : (remoteRefClass = loadClass("java.rmi.server.RemoteRef")))
		.getMethod("invoke", parameterTypes);
	    useNewInvoke = true;
	    Class<?> [] params = new Class<?>[1];
	    params[0] = eventClass != null ? eventClass : (eventClass = loadClass("com.zenlabex.blipnet.api.event.Event"));
	    // handleEvent is resolved on RemoteBlipServerEventListener, while handleInquiryEvent below
	    // is resolved on RemoteInquiryEventListener.
	    $method_handleEvent_0 = (blipServerEventListenerClass != null ? blipServerEventListenerClass : (blipServerEventListenerClass = loadClass("com.zenlabex.blipnet.api.core.RemoteBlipServerEventListener")))
		.getMethod("handleEvent", params);
	    params = new Class<?>[1];
	    params[0] = inquiryEventClass != null ? inquiryEventClass : (inquiryEventClass = loadClass("com.zenlabex.blipnet.api.event.InquiryEvent"));
	    $method_handleInquiryEvent_1 = (inquiryEventListenerClass != null ? inquiryEventListenerClass : (inquiryEventListenerClass = loadClass("com.zenlabex.blipnet.api.core.RemoteInquiryEventListener")))
		.getMethod("handleInquiryEvent", params);
	} catch (NoSuchMethodException e) {
	    // Both methods then fall back to the operation-index path. Class-loading failures escape
	    // as NoClassDefFoundError instead of reaching this catch.
	    useNewInvoke = false;
	}
    }
    
    // constructors
    public InquiryEventListenerAdapter_Stub() {
	super();
    }

    public InquiryEventListenerAdapter_Stub(RemoteRef ref) {
	super(ref);
    }
    
    /**
     * Wraps Class.forName so a missing class becomes an unchecked error carrying the original
     * message.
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
		// The skeleton maps hash 1080432711334827621L to operation 0, handleEvent.
		ref.invoke(this, $method_handleEvent_0, new Object[] {e}, 1080432711334827621L);
	    } else {
		// Index 0 must line up with the skeleton's operation table, and interfaceHash must equal
		// the skeleton's or the call is refused.
		RemoteCall call = ref.newCall(this, operations, 0, interfaceHash);
		try {
		    ObjectOutput out = call.getOutputStream();
		    out.writeObject(e);
		} catch (IOException ex) {
		    // Argument-writing failures become MarshalException, with the cause kept.
		    throw new MarshalException("error marshalling arguments", ex);
		}
		ref.invoke(call);
		// Called only after invoke returns normally; a thrown exception skips it.
		ref.done(call);
	    }
	} catch (RuntimeException ex) {
	    // Unchecked and remote exceptions are rethrown as they are. Other checked exceptions from
	    // the RemoteRef calls become UnexpectedException to fit the throws clause.
	    throw ex;
	} catch (RemoteException ex) {
	    throw ex;
	} catch (Exception ex) {
	    throw new UnexpectedException("undeclared checked exception", ex);
	}
    }

    // implementation of handleInquiryEvent(InquiryEvent)
    public void handleInquiryEvent(InquiryEvent e)
	throws RemoteException
    {
	try {
	    if (useNewInvoke) {
		// The skeleton maps hash -3782250913318609196L to operation 1, handleInquiryEvent.
		ref.invoke(this, $method_handleInquiryEvent_1, new Object[] {e}, -3782250913318609196L);
	    } else {
		// Index 1 selects handleInquiryEvent on the receiving side.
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
	new Operation("void handleInquiryEvent(com.zenlabex.blipnet.api.event.InquiryEvent)")
    };
    
    /**
     * Equal to InquiryEventListenerAdapter_Skel.interfaceHash; a mismatch makes that skeleton
     * throw SkeletonMismatchException.
     */
    private static final long interfaceHash = 3970348923422350091L;
}
