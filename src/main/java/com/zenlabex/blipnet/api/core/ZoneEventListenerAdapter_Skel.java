/*
 * Server-side dispatcher for the single operation of ZoneEventListenerAdapter. It resolves the
 * request to operation 0 and reads the ZoneEvent argument, then releases the input stream. It then
 * calls handleZoneEvent, which only queues the event, and opens an empty normal result.
 */
package com.zenlabex.blipnet.api.core;

import com.zenlabex.blipnet.api.zones.ZoneEvent;

import java.rmi.Remote;
import java.rmi.server.Operation;
import java.rmi.server.RemoteCall;
import java.rmi.server.Skeleton;

public final class ZoneEventListenerAdapter_Skel implements Skeleton {
    private static final Operation[] operations = new Operation[] {new Operation("void handleZoneEvent(com.zenlabex.blipnet.api.zones.ZoneEvent)")};
    private static final long interfaceHash = -1929972727647876529L;

    public void dispatch(Remote remote, RemoteCall call, int methodNumber, long hash) throws Exception {
        // A negative methodNumber means the request is identified by method hash, and
        // 5069662388554267221L is the only one accepted; otherwise the number must come with
        // interfaceHash.
        if (methodNumber < 0) {
            if (hash == 5069662388554267221L) {
                methodNumber = 0;
            } else {
                throw new java.rmi.UnmarshalException("invalid method hash");
            }
        } else {
            if (hash != interfaceHash) {
                throw new java.rmi.server.SkeletonMismatchException("interface hash mismatch");
            }
        }
        ZoneEventListenerAdapter server = (ZoneEventListenerAdapter)remote;
        switch (methodNumber) {
            case 0: // void handleZoneEvent(com.zenlabex.blipnet.api.zones.ZoneEvent)
            {
                ZoneEvent $param_ZoneEvent_1;
                try {
                    java.io.ObjectInput in = call.getInputStream();
                    $param_ZoneEvent_1 = (ZoneEvent) in.readObject();
                } catch (java.io.IOException e) {
                    throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
                } catch (java.lang.ClassNotFoundException e) {
                    throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
                } finally {
                    // Released in finally so a failed read still frees the stream.
                    call.releaseInputStream();
                }
                server.handleZoneEvent($param_ZoneEvent_1);
                try {
                    // Opened once handleZoneEvent returns, which happens as soon as the event is
                    // queued, before the listener has run.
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
        // Returns a copy, leaving the shared static array unchanged.
        return operations.clone();
    }
}
