/*
 * Server-side dispatcher for an InquiryEventListenerAdapter. It selects handleEvent or
 * handleInquiryEvent, reads the single event argument from the call, invokes the method, then
 * opens a normal, empty result stream. The operation comes from the method hash when opnum is
 * negative, or from opnum once interfaceHash has been checked.
 */
package com.zenlabex.blipnet.api.core;

import com.zenlabex.blipnet.api.event.Event;
import com.zenlabex.blipnet.api.event.InquiryEvent;

import java.io.IOException;
import java.io.ObjectInput;
import java.rmi.MarshalException;
import java.rmi.Remote;
import java.rmi.UnmarshalException;
import java.rmi.server.Operation;
import java.rmi.server.RemoteCall;
import java.rmi.server.Skeleton;
import java.rmi.server.SkeletonMismatchException;

public final class InquiryEventListenerAdapter_Skel implements Skeleton {
    private static final Operation[] operations = {
	new Operation("void handleEvent(com.zenlabex.blipnet.api.event.Event)"),
	new Operation("void handleInquiryEvent(com.zenlabex.blipnet.api.event.InquiryEvent)")
    };
    
    private static final long interfaceHash = 3970348923422350091L;
    
    /**
     * Returns a copy so that callers cannot change the shared operation table.
     */
    public Operation[] getOperations() {
	return operations.clone();
    }
    
    public void dispatch(Remote obj, RemoteCall call, int opnum, long hash)
	throws Exception {
	// For example, opnum -1 with hash 1080432711334827621L becomes operation 0, handleEvent;
	// -3782250913318609196L, the hash InquiryEventListenerAdapter_Stub sends for
	// handleInquiryEvent, becomes 1. Any other hash is rejected.
	if (opnum < 0) {
	    if (hash == 1080432711334827621L) {
		opnum = 0;
	    } else if (hash == -3782250913318609196L) {
		opnum = 1;
	    } else {
		throw new UnmarshalException("invalid method hash");
	    }
	} else {
	    // A non-negative opnum is used as an index only when the caller's interfaceHash matches
	    // this operation list.
	    if (hash != interfaceHash)
		throw new SkeletonMismatchException("interface hash mismatch");
	}
	
	InquiryEventListenerAdapter server = (InquiryEventListenerAdapter) obj;
	switch (opnum) {
	case 0:
	{
	    Event event;
	    try {
		ObjectInput in = call.getInputStream();
		event = (Event) in.readObject();
	    } catch (IOException e) {
		throw new UnmarshalException("error unmarshalling arguments", e);
	    } catch (ClassNotFoundException e) {
		throw new UnmarshalException("error unmarshalling arguments", e);
	    } finally {
		// Runs in finally, so the input stream is released even when reading fails, and always
		// before the adapter method runs.
		call.releaseInputStream();
	    }
	    server.handleEvent(event);
	    try {
		// true reports a normal return; nothing more is written because the method is void. An
		// exception thrown by handleEvent propagates out of dispatch before this point.
		call.getResultStream(true);
	    } catch (IOException e) {
		throw new MarshalException("error marshalling return", e);
	    }
	    break;
	}
	case 1:
	{
	    InquiryEvent event;
	    try {
		ObjectInput in = call.getInputStream();
		event = (InquiryEvent) in.readObject();
	    } catch (IOException e) {
		throw new UnmarshalException("error unmarshalling arguments", e);
	    } catch (ClassNotFoundException e) {
		throw new UnmarshalException("error unmarshalling arguments", e);
	    } finally {
		call.releaseInputStream();
	    }
	    server.handleInquiryEvent(event);
	    try {
		call.getResultStream(true);
	    } catch (IOException e) {
		throw new MarshalException("error marshalling return", e);
	    }
	    break;
	}
	default:
	    // Reached when opnum is 2 or higher.
	    throw new UnmarshalException("invalid method number");
	}
    }
}
