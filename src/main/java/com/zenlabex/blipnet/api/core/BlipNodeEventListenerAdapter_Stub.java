/*
 * Client-side proxy that forwards handleBlipNodeEvent and handleEvent to a remote
 * BlipNodeEventListenerAdapter. Class initialization picks one of two transports. If RemoteRef
 * offers invoke with a Method, an argument array and a method hash, each call goes through that
 * with the cached Method. Otherwise a RemoteCall is built from the operation index and
 * interfaceHash, the argument is written, and the call is invoked and then finished. Both paths
 * match what BlipNodeEventListenerAdapter_Skel expects.
 */
package com.zenlabex.blipnet.api.core;

import com.zenlabex.blipnet.api.event.BlipNodeEvent;
import com.zenlabex.blipnet.api.event.Event;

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

/**
 * Client-side stub for the RemoteBlipNodeEventListener.  All calls are sent over the wire to the remote
 * BlipNodeEventListenerAdapter.
 */
public final class BlipNodeEventListenerAdapter_Stub extends RemoteStub implements RemoteBlipNodeEventListener, Remote {
    private static final Operation[] operations = {
            new Operation("void handleBlipNodeEvent(com.zenlabex.blipnet.api.event.BlipNodeEvent)"),
            new Operation("void handleEvent(com.zenlabex.blipnet.api.event.Event)")
    };

    /**
     * Set once by the static initializer and read on every call to choose the transport.
     */
    private static boolean useNewInvoke;
    private static Method $method_handleBlipNodeEvent_0;
    private static Method $method_handleEvent_1;
    private static final long interfaceHash = 6971434609869560610L;

    static {
        try {
            Class<?> clazz = loadClass("java.rmi.server.RemoteRef");
            // This only checks that the invoke overload exists. A NoSuchMethodException here or in
            // the lookups below leaves useNewInvoke false.
            clazz.getMethod("invoke", loadClass("java.rmi.Remote"), loadClass("java.lang.reflect.Method"), loadClass("[Ljava.lang.Object;"), Long.TYPE);

            useNewInvoke = true;

            Class<?> remoteObjectInterfaceClazz = loadClass("com.zenlabex.blipnet.api.core.RemoteBlipNodeEventListener");
            $method_handleBlipNodeEvent_0 = remoteObjectInterfaceClazz.getMethod("handleBlipNodeEvent", loadClass("com.zenlabex.blipnet.api.event.BlipNodeEvent"));
            // handleEvent is looked up on RemoteBlipServerEventListener, so that interface must
            // declare it with an Event parameter.
            remoteObjectInterfaceClazz = loadClass("com.zenlabex.blipnet.api.core.RemoteBlipServerEventListener");
            $method_handleEvent_1 = remoteObjectInterfaceClazz.getMethod("handleEvent", loadClass("com.zenlabex.blipnet.api.event.Event"));
        } catch (NoSuchMethodException ex) {
            useNewInvoke = false;
        }

    }

    /**
     * A missing class becomes NoClassDefFoundError, which fails initialization of the stub class
     * rather than falling back to the other path.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    private static final long serialVersionUID = 2;

    public BlipNodeEventListenerAdapter_Stub() {
    }

    public BlipNodeEventListenerAdapter_Stub(RemoteRef ref) {
        super(ref);
    }

    public void handleBlipNodeEvent(BlipNodeEvent $param_BlipNodeEvent_1) throws RemoteException {
        try {
            // On this path the long argument is the method hash that the skeleton maps to
            // operation 0.
            if (useNewInvoke) {
                //noinspection PrimitiveArrayArgumentCannotBeCoercedToObject
                ref.invoke(this, $method_handleBlipNodeEvent_0, new Object[]{$param_BlipNodeEvent_1}, -2551040087942884409L);
            } else {
                // Legacy path: operation 0 plus interfaceHash, which the skeleton checks when
                // opnum is non-negative.
                RemoteCall call = ref.newCall(this, operations, 0, interfaceHash);
                try {
                    //noinspection UnnecessaryLocalVariable
                    ObjectOutput out = call.getOutputStream();
                    out.writeObject($param_BlipNodeEvent_1);
                } catch (IOException $ex) {
                    throw new MarshalException("error marshalling arguments", $ex);
                }

                ref.invoke(call);
                // done is reached only after invoke returns normally, and lets the reference clean
                // up the connection.
                ref.done(call);
            }
        } catch (RuntimeException $ex) {
            throw $ex;
        } catch (RemoteException $ex) {
            throw $ex;
        } catch (Exception $ex) {
            // RuntimeException and RemoteException pass through unchanged; any other checked
            // exception from the transport is wrapped in UnexpectedException to fit the throws
            // clause.
            throw new UnexpectedException("undeclared checked exception", $ex);
        }
    }

    public void handleEvent(Event $param_Event_1) throws RemoteException {
        try {
            // Same flow as handleBlipNodeEvent, with operation 1 and the handleEvent method hash.
            if (useNewInvoke) {
                //noinspection PrimitiveArrayArgumentCannotBeCoercedToObject
                ref.invoke(this, $method_handleEvent_1, new Object[]{$param_Event_1}, 1080432711334827621L);
            } else {
                RemoteCall call = ref.newCall(this, operations, 1, interfaceHash);
                try {
                    //noinspection UnnecessaryLocalVariable
                    ObjectOutput out = call.getOutputStream();
                    out.writeObject($param_Event_1);
                } catch (IOException $ex) {
                    throw new MarshalException("error marshalling arguments", $ex);
                }

                ref.invoke(call);
                ref.done(call);
            }
        } catch (RuntimeException $ex) {
            throw $ex;
        } catch (RemoteException $ex) {
            throw $ex;
        } catch (Exception $ex) {
            throw new UnexpectedException("undeclared checked exception", $ex);
        }
    }
}
