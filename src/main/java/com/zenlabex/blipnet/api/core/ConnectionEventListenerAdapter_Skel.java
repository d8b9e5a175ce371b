/*
 * Server side of RMI calls to a ConnectionEventListenerAdapter. dispatch turns the incoming
 * operation number or method hash into one of two methods, reads the single argument from the
 * call, calls the adapter and then opens an empty normal result. Its operation order and hash
 * checks follow the same scheme as the BlipNode skeleton, with its own interface hash and
 * handleConnectionEvent hash.
 */
package com.zenlabex.blipnet.api.core;

import com.zenlabex.blipnet.api.event.ConnectionEvent;
import com.zenlabex.blipnet.api.event.Event;

import java.io.IOException;
import java.io.ObjectInput;
import java.rmi.MarshalException;
import java.rmi.Remote;
import java.rmi.UnmarshalException;
import java.rmi.server.Operation;
import java.rmi.server.RemoteCall;
import java.rmi.server.Skeleton;
import java.rmi.server.SkeletonMismatchException;

/**
 * Server-side skeleton for the RemoteConnectionEventListener.  All calls are forwarded to the underlying
 * ConnectionEventListenerAdapter, after being received off the wire.
 */
public final class ConnectionEventListenerAdapter_Skel implements Skeleton {
    /**
     * The array position is the operation number: 0 for handleConnectionEvent and 1 for
     * handleEvent.
     */
    private static final Operation[] operations = { 
	new Operation("void handleConnectionEvent(com.zenlabex.blipnet.api.event.ConnectionEvent)"),
	new Operation("void handleEvent(com.zenlabex.blipnet.api.event.Event)")
    };
    
    private static final long interfaceHash = -7177239262518375311L;

    /**
     * A negative opnum means the method is named by its hash and is mapped to 0 or 1. Any other
     * opnum is taken as the index, and then hash must equal interfaceHash or
     * SkeletonMismatchException is thrown.
     */
    public void dispatch(java.rmi.Remote obj, RemoteCall call, int opnum, long hash) throws Exception {
        if (opnum < 0) {
            if (hash == -5055729857262391851L) {
                opnum = 0;
            } else {
                // The same method hash value the BlipNode skeleton accepts for handleEvent.
                if (hash == 1080432711334827621L) {
                    opnum = 1;
                } else {
                    throw new UnmarshalException("invalid method hash");
                }
            }
        } else {
            if (hash != interfaceHash) {
                throw new SkeletonMismatchException("interface hash mismatch");
            }
        }


        // The exported object must be a ConnectionEventListenerAdapter, or the cast throws
        // ClassCastException.
        ConnectionEventListenerAdapter server = (ConnectionEventListenerAdapter) obj;
	switch (opnum) {
	    case 0:
		// obj.handleConnectionEvent(com.zenlabex.blipnet.api.event.ConnectionEvent)
                ConnectionEvent $param_ConnectionEvent_1;
                try {
                    //noinspection UnnecessaryLocalVariable
                    ObjectInput inputStream = call.getInputStream();
                    $param_ConnectionEvent_1 = (ConnectionEvent)inputStream.readObject();
                } catch (IOException $ex) {
                    throw new UnmarshalException("error unmarshalling arguments", $ex);
                } catch (ClassNotFoundException $ex) {
                    throw new UnmarshalException("error unmarshalling arguments", $ex);
                } finally {
                    // Released on success and on failure, before the adapter is called.
                    call.releaseInputStream();
                }


                // Only queues the event, so the remote caller is not held up by the listener.
                server.handleConnectionEvent($param_ConnectionEvent_1);
                try {
                    // true marks a normal return; a void method writes no value after it.
                    call.getResultStream(true);
                } catch (IOException $ex) {
                    throw new MarshalException("error marshalling return", $ex);
                }

                break;

            case 1:
                // obj.handleEvent(com.zenlabex.blipnet.api.event.Event)
                com.zenlabex.blipnet.api.event.Event $param_Event_1;
                try {
                    //noinspection UnnecessaryLocalVariable
                    ObjectInput inputStream = call.getInputStream();
                    $param_Event_1 = (Event)inputStream.readObject();
                } catch (IOException $ex) {
                    throw new UnmarshalException("error unmarshalling arguments", $ex);
                } catch (ClassNotFoundException $ex) {
                    throw new UnmarshalException("error unmarshalling arguments", $ex);
                } finally {
                    call.releaseInputStream();
                }
		

		server.handleEvent($param_Event_1);
		try {
                    call.getResultStream(true);
		} catch (IOException $ex) {
                    throw new MarshalException("error marshalling return", $ex);
		}
		
		break;

	    default:
                // Any operation number other than 0 or 1 is rejected.
                throw new UnmarshalException("invalid method number");
	}
    }

    public Operation[] getOperations() {
	// A copy keeps the shared static table from being changed by callers.
	return operations.clone();
    }
}
