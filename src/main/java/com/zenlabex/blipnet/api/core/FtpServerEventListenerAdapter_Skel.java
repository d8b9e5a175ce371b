/*
 * Server-side dispatcher that turns RMI calls into calls on an FtpServerEventListenerAdapter.
 * dispatch first fixes the operation: a negative opnum is replaced by the index that its method
 * hash selects, and a non-negative one is accepted only with the matching interface hash. Each
 * case reads one event, releases the input stream, calls the adapter and opens a normal-result
 * stream with no payload. Operation order and hashes must agree with whatever stub sends calls
 * here.
 */
package com.zenlabex.blipnet.api.core;

import java.rmi.MarshalException;
import java.rmi.Remote;
import java.rmi.UnmarshalException;
import java.rmi.server.Operation;
import java.rmi.server.RemoteCall;
import java.rmi.server.Skeleton;
import java.rmi.server.SkeletonMismatchException;

/**
 * RMI skeleton for {@link FtpServerEventListenerAdapter}.
 *
 * @see     com.zenlabex.blipnet.api.core.RemoteFtpServerEventListener
 * @see     com.zenlabex.blipnet.api.core.FtpServerEventListenerAdapter
 */
public final class FtpServerEventListenerAdapter_Skel
    implements Skeleton
{
    /**
     * Index 0 is handleEvent and index 1 is handleFtpServerEvent, matching the cases in dispatch.
     */
    private static final Operation[] operations = {
	new Operation("void handleEvent(com.zenlabex.blipnet.api.event.Event)"),
        new Operation("void handleFtpServerEvent(com.zenlabex.blipnet.api.profile.ftp.FtpServerEvent)")
    };
    
    /**
     * Compared only when opnum is non-negative; a different value means the caller was built
     * against another operation list.
     */
    private static final long interfaceHash = -737248419397014771L;
    
    /**
     * A copy is returned so the shared table keeps its order.
     */
    public Operation[] getOperations() {
	return operations.clone();
    }
    
    public void dispatch(Remote obj,
		     RemoteCall theCall,
		     int opnum,
		     long hash)
	throws java.lang.Exception
    {
        // Example: a negative opnum with hash -8313792459578765405L selects operation 1,
        // handleFtpServerEvent, and 1080432711334827621L selects operation 0. Any other hash is
        // refused.
        if (opnum < 0) {
	    if (hash == 1080432711334827621L) {
	        opnum = 0;
	    } else if (hash == -8313792459578765405L) {
	        opnum = 1;
	    } else {
	        throw new UnmarshalException("invalid method hash");
	    }
	} else {
	    if (hash != interfaceHash)
	        throw new SkeletonMismatchException("interface hash mismatch");
        }
        // Throws ClassCastException if the exported object is some other type.
        FtpServerEventListenerAdapter server = (FtpServerEventListenerAdapter) obj;
	switch (opnum) {
	case 0:
            // void handleEvent(com.zenlabex.blipnet.api.event.Event)
            {
                com.zenlabex.blipnet.api.event.Event arg;
                try {
                    java.io.ObjectInput in = theCall.getInputStream();
                    arg = (com.zenlabex.blipnet.api.event.Event) in.readObject();
                } catch (java.io.IOException e) {
                    throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
                } catch (java.lang.ClassNotFoundException e) {
                    throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
                } finally {
                    // Releasing in finally frees the stream whether or not unmarshalling
                    // succeeded, and does so before the adapter runs.
                    theCall.releaseInputStream();
                }
                server.handleEvent(arg);
                try {
                    // Opening the result stream with true reports a normal void return to the
                    // caller.
                    theCall.getResultStream(true);
                } catch (java.io.IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
            }
            break;
	case 1:
        // void handleFtpServerEvent(com.zenlabex.blipnet.api.profile.ftp.FtpServerEvent)
	    {
	        com.zenlabex.blipnet.api.profile.ftp.FtpServerEvent arg;
		try {
		    java.io.ObjectInput in = theCall.getInputStream();
		    arg = (com.zenlabex.blipnet.api.profile.ftp.FtpServerEvent) in.readObject();
		} catch (java.io.IOException e) {
		    throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
		} catch (java.lang.ClassNotFoundException e) {
		    throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
		} finally {
		    theCall.releaseInputStream();
                }
		server.handleFtpServerEvent(arg);
		try {
		    theCall.getResultStream(true);
		} catch (java.io.IOException e) {
		    throw new MarshalException("error marshalling return", e);
		}
	    }
	    break;
        default:
	    // Reached for any opnum outside 0 and 1.
	    throw new UnmarshalException("invalid method number");
	}
    }
}
