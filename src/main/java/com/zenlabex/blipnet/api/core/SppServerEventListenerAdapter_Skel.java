/*
 * Server-side dispatcher for SppServerEventListenerAdapter. dispatch works out which of the two
 * operations was requested, reads its one argument from the call, runs the method on the adapter
 * and opens an empty normal result. A negative methodNumber marks a hash-keyed request, matched
 * against the same per-method constants the stub sends. A non-negative one must come with the
 * interface hash that the stub also uses.
 */
package com.zenlabex.blipnet.api.core;

import com.zenlabex.blipnet.api.event.Event;
import com.zenlabex.blipnet.api.profile.spp.SppServerEvent;

import java.rmi.Remote;
import java.rmi.server.Operation;
import java.rmi.server.RemoteCall;
import java.rmi.server.Skeleton;

public final class SppServerEventListenerAdapter_Skel implements Skeleton {
    private static final Operation[] operations = new Operation[] {new Operation("void handleEvent(com.zenlabex.blipnet.api.event.Event)"), new Operation("void handleSppServerEvent(com.zenlabex.blipnet.api.profile.spp.SppServerEvent)")};
    private static final long interfaceHash = 8037187872750336025L;

    public void dispatch(Remote remote, RemoteCall call, int methodNumber, long hash) throws Exception {
        // Example: a call carrying -510811353701061300L with a negative number maps to case 1, the
        // same constant the stub passes for handleSppServerEvent; an unknown hash is rejected
        // before any argument is read.
        if (methodNumber < 0) {
            if (hash == 1080432711334827621L) {
                methodNumber = 0;
            } else if (hash == -510811353701061300L) {
                methodNumber = 1;
            } else {
                throw new java.rmi.UnmarshalException("invalid method hash");
            }
        } else {
            if (hash != interfaceHash) {
                throw new java.rmi.server.SkeletonMismatchException("interface hash mismatch");
            }
        }
        // A remote object of any other type makes this cast throw ClassCastException.
        SppServerEventListenerAdapter server = (SppServerEventListenerAdapter)remote;
        switch (methodNumber) {
            case 0: // void handleEvent(com.zenlabex.blipnet.api.event.Event)
            {
                Event $param_Event_1;
                try {
                    java.io.ObjectInput in = call.getInputStream();
                    $param_Event_1 = (Event) in.readObject();
                } catch (java.io.IOException e) {
                    throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
                } catch (java.lang.ClassNotFoundException e) {
                    throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
                } finally {
                    // Releasing in finally frees the input stream even when reading the argument
                    // fails.
                    call.releaseInputStream();
                }
                server.handleEvent($param_Event_1);
                try {
                    // true marks a normal return; the void method writes no value after it.
                    call.getResultStream(true);
                } catch (java.io.IOException e) {
                    throw new java.rmi.MarshalException("error marshalling return", e);
                }
                break;
            }

            case 1: // void handleSppServerEvent(com.zenlabex.blipnet.api.profile.spp.SppServerEvent)
            {
                SppServerEvent $param_SppServerEvent_1;
                try {
                    java.io.ObjectInput in = call.getInputStream();
                    $param_SppServerEvent_1 = (SppServerEvent) in.readObject();
                } catch (java.io.IOException e) {
                    throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
                } catch (java.lang.ClassNotFoundException e) {
                    throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
                } finally {
                    call.releaseInputStream();
                }
                server.handleSppServerEvent($param_SppServerEvent_1);
                try {
                    call.getResultStream(true);
                } catch (java.io.IOException e) {
                    throw new java.rmi.MarshalException("error marshalling return", e);
                }
                break;
            }

            default:
                throw new java.rmi.UnmarshalException("invalid method number");
        }
    }

    public Operation[] getOperations() {
        // Returns a copy so callers cannot alter the shared static array.
        return operations.clone();
    }
}
