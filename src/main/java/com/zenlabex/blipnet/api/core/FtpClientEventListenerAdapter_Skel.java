/*
 * Server-side dispatcher that unpacks RMI calls for an FtpClientEventListenerAdapter and runs the
 * matching method on it. dispatch first settles the operation number: a negative opnum means a
 * per-method hash was sent, and that hash is mapped to index 0 or 1; otherwise the caller's
 * interface hash must match. It then reads the one event argument, releases the input stream,
 * calls the adapter and opens an empty normal-result stream. The operation table and interface
 * hash have to stay in step with FtpClientEventListenerAdapter_Stub.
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
 * RMI skeleton for {@link FtpClientEventListenerAdapter}.
 *
 * @see     com.zenlabex.blipnet.api.core.RemoteFtpClientEventListener
 * @see     com.zenlabex.blipnet.api.core.FtpClientEventListenerAdapter_Stub
 * @see     com.zenlabex.blipnet.api.core.FtpClientEventListenerAdapter
 */
public final class FtpClientEventListenerAdapter_Skel
    implements Skeleton
{
    private static final Operation[] operations = {
	new Operation("void handleEvent(com.zenlabex.blipnet.api.event.Event)"),
        new Operation("void handleFtpClientEvent(com.zenlabex.blipnet.api.profile.ftp.FtpClientEvent)")
    };
    
    private static final long interfaceHash = 6819548018360191483L;
    
    /**
     * Returns a copy, so callers cannot reorder the shared table that opnum indexes.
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
        // Example: with a negative opnum and hash 2410791377475631797L, the value the stub passes
        // for handleFtpClientEvent, the call becomes operation 1. An unknown hash is refused.
        if (opnum < 0) {
	    if (hash == 1080432711334827621L) {
	        opnum = 0;
	    } else if (hash == 2410791377475631797L) {
	        opnum = 1;
	    } else {
	        throw new UnmarshalException("invalid method hash");
	    }
	} else {
	    if (hash != interfaceHash)
	        throw new SkeletonMismatchException("interface hash mismatch");
        }
        // The cast throws ClassCastException if the exported object is not this adapter type.
        FtpClientEventListenerAdapter server = (FtpClientEventListenerAdapter) obj;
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
		    // Runs even when reading fails, so the stream is released before an UnmarshalException
		    // propagates and before the adapter method is called.
		    theCall.releaseInputStream();
                }
		server.handleEvent(arg);
		try {
		    // true marks a normal return. Nothing is written after it because the method returns
		    // void.
		    theCall.getResultStream(true);
		} catch (java.io.IOException e) {
		    throw new MarshalException("error marshalling return", e);
		}
	    }
	    break;
	case 1:
        // void handleFtpClientEvent(com.zenlabex.blipnet.api.profile.ftp.FtpClientEvent)
	    {
	        com.zenlabex.blipnet.api.profile.ftp.FtpClientEvent arg;
		try {
		    java.io.ObjectInput in = theCall.getInputStream();
		    arg = (com.zenlabex.blipnet.api.profile.ftp.FtpClientEvent) in.readObject();
		} catch (java.io.IOException e) {
		    throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
		} catch (java.lang.ClassNotFoundException e) {
		    throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
		} finally {
		    theCall.releaseInputStream();
                }
		server.handleFtpClientEvent(arg);
		try {
		    theCall.getResultStream(true);
		} catch (java.io.IOException e) {
		    throw new MarshalException("error marshalling return", e);
		}
	    }
	    break;
        default:
	    // Refuses any opnum other than 0 or 1, even one that passed the interface hash check.
	    throw new UnmarshalException("invalid method number");
	}
    }
}
