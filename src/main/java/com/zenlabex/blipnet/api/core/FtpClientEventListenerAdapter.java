package com.zenlabex.blipnet.api.core;

import com.zenlabex.blipnet.api.event.Event;
import com.zenlabex.blipnet.api.profile.ftp.FtpClientEvent;
import com.zenlabex.blipnet.api.profile.ftp.FtpClientEventListener;

import java.rmi.RemoteException;

/**
 * Remote adapter that forwards FTP client events to a local listener.
 *
 * @see     com.zenlabex.blipnet.api.core.RemoteFtpClientEventListener
 * @see     com.zenlabex.blipnet.api.core.FtpClientEventListenerAdapter_Stub
 * @see     com.zenlabex.blipnet.api.core.FtpClientEventListenerAdapter_Skel
 */
public final class FtpClientEventListenerAdapter
	extends AbstractEventListenerAdapter
    	implements RemoteFtpClientEventListener
{
    /**
     * Instance of {@link com.zenlabex.blipnet.api.profile.ftp.FtpClientEventListener}.
     */
    private FtpClientEventListener listener;
    
    /**
     * Constructs an {@code FtpClientEventListenerAdapter}.
     */
    public FtpClientEventListenerAdapter(FtpClientEventListener listener) throws RemoteException {
        super("FtpClientEventListener");
        // The listener is not checked here; a null listener is accepted and throws
        // NullPointerException only in notifyListener, once an FtpClientEvent arrives.
        this.listener = listener;
    }
    
    /**
     * Handles an event.
     *
     * @param	evt     An event to handle
     */
    public void handleEvent(Event evt) throws RemoteException {
        // handleEvent and handleFtpClientEvent both go through handleGeneralEvent, so the type
        // filter lives only in notifyListener.
        handleGeneralEvent(evt);
    }
        
    /**
     * Notifies the listener with an event.
     */
    @Override
    protected void notifyListener(Event evt) {
        // Events of any other type are dropped without notice.
        if (evt instanceof FtpClientEvent) {
            listener.handleFtpClientEvent((FtpClientEvent) evt);
        }
    }

    /**
     * Handles an FTP client event.
     *
     * @param	evt     An FTP client event to handle
     */
    public void handleFtpClientEvent(FtpClientEvent evt) throws RemoteException {
        handleGeneralEvent(evt);
    }
}
