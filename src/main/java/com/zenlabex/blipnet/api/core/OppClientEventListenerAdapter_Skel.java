/*
 * Server-side dispatcher for the exported OppClientEventListenerAdapter. It resolves the requested
 * operation, reads the single event argument from the call, invokes handleEvent or handleObexEvent
 * on the target and reports a normal return. Operations are numbered by their position in
 * operations: 0 is handleEvent and 1 is handleObexEvent, matching the stub's table.
 */
package com.zenlabex.blipnet.api.core;

import com.zenlabex.blipnet.api.event.Event;
import com.zenlabex.blipnet.api.profile.opp.OppClientEvent;

import java.io.IOException;
import java.io.ObjectInput;
import java.rmi.MarshalException;
import java.rmi.Remote;
import java.rmi.UnmarshalException;
import java.rmi.server.Operation;
import java.rmi.server.RemoteCall;
import java.rmi.server.Skeleton;
import java.rmi.server.SkeletonMismatchException;

public final class OppClientEventListenerAdapter_Skel implements Skeleton {
    private static final Operation[] operations = {
	new Operation("void handleEvent(com.zenlabex.blipnet.api.event.Event)"),
	new Operation("void handleObexEvent(com.zenlabex.blipnet.api.profile.opp.OppClientEvent)")
    };
    
    private static final long interfaceHash = -8406296088779605473L;
    
    public void dispatch(Remote obj, RemoteCall call, int opnum, long hash)
	throws Exception
    {
	// Hash-based calls carry a negative opnum. These two hashes are the ones
	// OppClientEventListenerAdapter_Stub sends for handleEvent and handleObexEvent, so they map to
	// 0 and 1, and any other hash is rejected.
	if (opnum < 0) {
	    if (hash == 1080432711334827621L) {
		opnum = 0;
	    } else if (hash == 2264039972669479738L) {
		opnum = 1;
	    } else {
		throw new UnmarshalException("invalid method hash");
	    }
	} else {
	    // Number-based calls must carry interfaceHash, the same value the stub passes to newCall.
	    if (hash != interfaceHash)
		throw new SkeletonMismatchException("interface hash mismatch");
	}
	
	// The cast throws ClassCastException if this skeleton receives a call for a different object
	// type.
	OppClientEventListenerAdapter server = (OppClientEventListenerAdapter) obj;
	switch (opnum) {
	case 0:			// handleEvent(Event)
	{
	    Event $param_Event_1;
	    try {
		ObjectInput in = call.getInputStream();
		$param_Event_1 = (Event) in.readObject();
	    } catch (IOException e) {
		throw new UnmarshalException("error unmarshalling arguments", e);
	    } catch (java.lang.ClassNotFoundException e) {
		throw new UnmarshalException("error unmarshalling arguments", e);
	    } finally {
		// Freed in finally so the stream is released even when unmarshalling the argument throws.
		call.releaseInputStream();
	    }
	    server.handleEvent($param_Event_1);
	    try {
		// Passing true marks a normal return; nothing more is written because the method is void.
		call.getResultStream(true);
	    } catch (IOException e) {
		throw new MarshalException("error marshalling return", e);
	    }
	    break;
	}
	
	case 1:			// handleObexEvent(OppClientEvent)
	{
	    OppClientEvent $param_OppClientEvent_1;
	    try {
		ObjectInput in = call.getInputStream();
		$param_OppClientEvent_1 = (OppClientEvent) in.readObject();
	    } catch (IOException e) {
		throw new UnmarshalException("error unmarshalling arguments", e);
	    } catch (java.lang.ClassNotFoundException e) {
		throw new UnmarshalException("error unmarshalling arguments", e);
	    } finally {
		call.releaseInputStream();
	    }
	    server.handleObexEvent($param_OppClientEvent_1);
	    try {
		call.getResultStream(true);
	    } catch (IOException e) {
		throw new MarshalException("error marshalling return", e);
	    }
	    break;
	}
	
	default:
	    throw new UnmarshalException("invalid method number");
	}
    }

    /**
     * A copy is returned so callers cannot change the shared static table.
     */
    public Operation[] getOperations() {
	return operations.clone();
    }
}
