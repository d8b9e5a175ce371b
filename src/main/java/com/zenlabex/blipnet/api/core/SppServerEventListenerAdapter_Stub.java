/*
 * Client-side proxy that forwards handleEvent and handleSppServerEvent to a remote
 * SppServerEventListenerAdapter through ref. A static initializer decides once, by reflection,
 * whether calls go through the Method-based invoke with a per-method hash or through newCall with
 * an operation index and the interface hash. Each method sends its single argument and expects no
 * return value. Runtime and remote exceptions propagate unchanged, and other checked exceptions
 * are wrapped in UnexpectedException.
 */
package com.zenlabex.blipnet.api.core;

import java.io.ObjectOutput;
import java.lang.reflect.Method;
import java.rmi.Remote;
import java.rmi.server.Operation;
import java.rmi.server.RemoteCall;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;

public final class SppServerEventListenerAdapter_Stub extends RemoteStub implements RemoteSppServerEventListener, Remote {
    /**
     * Indexes 0 and 1 match the case numbers in SppServerEventListenerAdapter_Skel.dispatch, and
     * interfaceHash equals the skeleton's value, which that dispatcher checks on the index-based
     * path.
     */
    private static final Operation[] operations = new Operation[] {new Operation("void handleEvent(com.zenlabex.blipnet.api.event.Event)"), new Operation("void handleSppServerEvent(com.zenlabex.blipnet.api.profile.spp.SppServerEvent)")};
    private static final long interfaceHash = 8037187872750336025L;

    private static final long serialVersionUID = 2L;

    private static boolean useNewInvoke;
    private static Method $method_handleEvent_0;
    private static Method $method_handleSppServerEvent_1;

    static {
        try {
            // The flag is set true before the Method lookups, so a NoSuchMethodException from any
            // of the three getMethod calls leaves it false.
            java.rmi.server.RemoteRef.class.getMethod("invoke", new Class[] {java.rmi.Remote.class, java.lang.reflect.Method.class, java.lang.Object[].class, long.class});
            useNewInvoke = true;
            $method_handleEvent_0 = com.zenlabex.blipnet.api.core.RemoteBlipServerEventListener.class.getMethod("handleEvent", new Class[] {com.zenlabex.blipnet.api.event.Event.class});
            $method_handleSppServerEvent_1 = com.zenlabex.blipnet.api.core.RemoteSppServerEventListener.class.getMethod("handleSppServerEvent", new Class[] {com.zenlabex.blipnet.api.profile.spp.SppServerEvent.class});
        } catch (java.lang.NoSuchMethodException e) {
            useNewInvoke = false;
        }
    }

    /**
     * Leaves ref unset; RemoteObject restores it when a serialized stub is read back.
     */
    public SppServerEventListenerAdapter_Stub() {}

    public SppServerEventListenerAdapter_Stub(RemoteRef ref) {
        super(ref);
    }

    public void handleEvent(com.zenlabex.blipnet.api.event.Event $param_Event_1) throws java.rmi.RemoteException {
        try {
            if (useNewInvoke) {
                // The skeleton maps this hash to case 0, and maps -510811353701061300L, used
                // below, to case 1.
                ref.invoke(this, $method_handleEvent_0, new Object[] {$param_Event_1}, 1080432711334827621L);
            } else {
                // Older path: write the argument, send with invoke, then let done release the
                // call, since no result is read for a void method.
                RemoteCall call = ref.newCall(this, operations, 0, interfaceHash);
                try {
                    ObjectOutput $out = call.getOutputStream();
                    $out.writeObject($param_Event_1);
                } catch (java.io.IOException e) {
                    throw new java.rmi.MarshalException("error marshalling arguments", e);
                }
                ref.invoke(call);
                ref.done(call);
            }
        } catch (RuntimeException e) {
            throw e;
        } catch (java.rmi.RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new java.rmi.UnexpectedException("undeclared checked exception", e);
        }
    }

    public void handleSppServerEvent(com.zenlabex.blipnet.api.profile.spp.SppServerEvent $param_SppServerEvent_1) throws java.rmi.RemoteException {
        try {
            if (useNewInvoke) {
                ref.invoke(this, $method_handleSppServerEvent_1, new Object[] {$param_SppServerEvent_1}, -510811353701061300L);
            } else {
                RemoteCall call = ref.newCall(this, operations, 1, interfaceHash);
                try {
                    ObjectOutput $out = call.getOutputStream();
                    $out.writeObject($param_SppServerEvent_1);
                } catch (java.io.IOException e) {
                    throw new java.rmi.MarshalException("error marshalling arguments", e);
                }
                ref.invoke(call);
                ref.done(call);
            }
        } catch (RuntimeException e) {
            throw e;
        } catch (java.rmi.RemoteException e) {
            // Caught ahead of Exception so remote failures, including MarshalException, are
            // rethrown unwrapped.
            throw e;
        } catch (Exception e) {
            throw new java.rmi.UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Converts ClassNotFoundException into NoClassDefFoundError, an unchecked error.
     */
    static Class loadClass(String s) {
        try {
            return Class.forName(s);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    static Class remoteRefClass;

    static Class remoteClass;

    static Class methodClass;

    static Class objectArrayClass;

    static Class remoteBlipServerEventListenerClass;

    static Class eventClass;

    static Class remoteSppServerEventListenerClass;

    static Class sppServerEventClass;
}
