package com.zenlabex.blipnet.api.core;

import com.zenlabex.blipnet.api.event.Event;
import com.zenlabex.blipnet.api.profile.ftp.FtpServerEvent;
import com.zenlabex.blipnet.api.profile.ftp.FtpServerEventListener;

import java.rmi.RemoteException;

/**
 * Remote adapter that forwards FTP server events to a local listener.
 *
 * @see     com.zenlabex.blipnet.api.core.RemoteFtpServerEventListener
 * @see     com.zenlabex.blipnet.api.core.FtpServerEventListenerAdapter_Skel
 */
public final class FtpServerEventListenerAdapter
    extends AbstractEventListenerAdapter
    implements RemoteFtpServerEventListener
{
    /**
     * Instance of {@link com.zenlabex.blipnet.api.profile.ftp.FtpServerEventListener}.
     */
    private FtpServerEventListener listener;
    
    /**
     * Constructs a {@code FtpServerEventListenerAdapter}.
     */
    public FtpServerEventListenerAdapter(FtpServerEventListener listener) throws RemoteException {
        super("FtpServerEventListener");
        // The listener is not checked; a null listener throws NullPointerException only in
        // notifyListener, once an FtpServerEvent arrives.
        this.listener = listener;
    }
    
    /**
     * Notifies the listener with an event.
     */
    @Override
    protected void notifyListener(Event evt) {
        // Events that are not FtpServerEvent are ignored.
        if (evt instanceof FtpServerEvent) {
            listener.handleFtpServerEvent((FtpServerEvent) evt);
        }
    }

    /**
     * Handles an event.
     *
     * @param	evt     An event to handle
     */
    public void handleEvent(Event evt) {
        // Both entry points end in the type check of notifyListener; unlike the FTP client
        // adapter, they declare no RemoteException.
        handleGeneralEvent(evt);
    }
    
    /**
     * Handles an FTP server event.
     *
     * @param	evt     An FTP server event to handle
     */
    public void handleFtpServerEvent(FtpServerEvent evt) {
        handleGeneralEvent(evt);
    }
}
