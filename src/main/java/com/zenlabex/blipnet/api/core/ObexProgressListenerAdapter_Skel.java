/*
 * Server-side dispatcher for the exported ObexProgressListenerAdapter. It reads the
 * ObexProgressEvent argument from an incoming call, invokes newProgress on the target and reports
 * a normal return. Only one operation exists, so only operation number 0 and one method hash are
 * accepted.
 */
package com.zenlabex.blipnet.api.core;

import com.zenlabex.blipnet.api.profile.opp.ObexProgressEvent;

import java.io.IOException;
import java.io.ObjectInput;
import java.rmi.MarshalException;
import java.rmi.Remote;
import java.rmi.UnmarshalException;
import java.rmi.server.Operation;
import java.rmi.server.RemoteCall;
import java.rmi.server.Skeleton;
import java.rmi.server.SkeletonMismatchException;

public final class ObexProgressListenerAdapter_Skel implements Skeleton {
    private static final Operation[] operations = {
        new Operation("void newProgress(com.zenlabex.blipnet.api.profile.opp.ObexProgressEvent)")
    };
    
    private static final long interfaceHash = -3906910778602620618L;
    
    public void dispatch(Remote obj, RemoteCall call, int opnum, long hash)
	throws Exception
    {
	// A negative opnum means the caller named the method by hash instead of by number; the one
	// known hash maps to operation 0 and any other is rejected.
	if (opnum < 0) {
	    if (hash == 8356868268964258905L) {
		opnum = 0;
	    } else {
		throw new UnmarshalException("invalid method hash");
	    }
	} else {
	    if (hash != interfaceHash)
		throw new SkeletonMismatchException("interface hash mismatch");
	}
	
	ObexProgressListenerAdapter server = (ObexProgressListenerAdapter) obj;
	switch (opnum) {
	case 0:			// newProgress(ObexProgressEvent)
	{
	    ObexProgressEvent $param_ObexProgressEvent_1;
	    try {
		ObjectInput in = call.getInputStream();
		$param_ObexProgressEvent_1 = (ObexProgressEvent) in.readObject();
	    } catch (IOException e) {
		throw new UnmarshalException("error unmarshalling arguments", e);
	    } catch (java.lang.ClassNotFoundException e) {
		throw new UnmarshalException("error unmarshalling arguments", e);
	    } finally {
		// Released in finally, so the input stream is freed whether or not reading the argument
		// fails.
		call.releaseInputStream();
	    }
	    server.newProgress($param_ObexProgressEvent_1);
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

    public Operation[] getOperations() {
	// A copy is returned so callers cannot alter the shared static table.
	return operations.clone();
    }
}
