/*
 * Server-side dispatcher for an IpAddressEventListenerAdapter. It resolves the requested
 * operation, reads one event argument from the call, calls handleEvent or handleIpAddressEvent,
 * then signals a normal void return. A negative opnum means the method hash chooses the operation;
 * otherwise opnum is used after interfaceHash is verified.
 */
package com.zenlabex.blipnet.api.core;

import com.zenlabex.blipnet.api.event.Event;
import com.zenlabex.blipnet.api.event.IpAddressEvent;

import java.io.IOException;
import java.io.ObjectInput;
import java.rmi.MarshalException;
import java.rmi.Remote;
import java.rmi.UnmarshalException;
import java.rmi.server.Operation;
import java.rmi.server.RemoteCall;
import java.rmi.server.Skeleton;
import java.rmi.server.SkeletonMismatchException;

public final class IpAddressEventListenerAdapter_Skel implements Skeleton {
    private static final Operation[] operations = {
	new Operation("void handleEvent(com.zenlabex.blipnet.api.event.Event)"),
	new Operation("void handleIpAddressEvent(com.zenlabex.blipnet.api.event.IpAddressEvent)")
    };
    
    private static final long interfaceHash = -1186361985970949444L;
    
    /**
     * A clone is returned so the static operation table stays unchanged.
     */
    public Operation[] getOperations() {
	return operations.clone();
    }
    
    public void dispatch(Remote obj, RemoteCall call, int opnum, long hash)
	throws Exception {
	// For example, opnum -1 with hash 3026385341486403447L becomes 1, handleIpAddressEvent;
	// 1080432711334827621L becomes 0. Unknown hashes throw UnmarshalException.
	if (opnum < 0) {
	    if (hash == 1080432711334827621L) {
		opnum = 0;
	    } else if (hash == 3026385341486403447L) {
		opnum = 1;
	    } else {
		throw new UnmarshalException("invalid method hash");
	    }
	} else {
	    // Protects the opnum index from a caller built against a different operation list.
	    if (hash != interfaceHash)
		throw new SkeletonMismatchException("interface hash mismatch");
	}
	
	// The cast throws ClassCastException if obj is not this adapter type.
	IpAddressEventListenerAdapter server = (IpAddressEventListenerAdapter) obj;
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
		// Always released, even after a read failure, and before the adapter is called.
		call.releaseInputStream();
	    }
	    server.handleEvent(event);
	    try {
		// Opens the result stream as a normal return; the void method writes no value. Exceptions
		// from the adapter call propagate before this.
		call.getResultStream(true);
	    } catch (IOException e) {
		throw new MarshalException("error marshalling return", e);
	    }
	    break;
	}
	case 1:
	{
	    IpAddressEvent event;
	    try {
		ObjectInput in = call.getInputStream();
		event = (IpAddressEvent) in.readObject();
	    } catch (IOException e) {
		throw new UnmarshalException("error unmarshalling arguments", e);
	    } catch (ClassNotFoundException e) {
		throw new UnmarshalException("error unmarshalling arguments", e);
	    } finally {
		call.releaseInputStream();
	    }
	    server.handleIpAddressEvent(event);
	    try {
		call.getResultStream(true);
	    } catch (IOException e) {
		throw new MarshalException("error marshalling return", e);
	    }
	    break;
	}
	default:
	    // Any opnum other than 0 or 1 ends here.
	    throw new UnmarshalException("invalid method number");
	}
    }
}
