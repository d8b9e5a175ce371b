/*
 * Receives connection events over RMI and delivers them to one local ConnectionEventListener. Each
 * remote entry point only queues the event, and the inherited worker thread calls notifyListener
 * later.
 */
package com.zenlabex.blipnet.api.core;

import com.zenlabex.blipnet.api.event.ConnectionEvent;
import com.zenlabex.blipnet.api.event.ConnectionEventListener;
import com.zenlabex.blipnet.api.event.Event;

import java.rmi.RemoteException;

/**
 * This class is the ConnectionEventListener Adapter, used to trigger a registered ConnectionEventListener.
 * It is exported using the standard UnicastRemoteObjects mechanism
 */
public final class ConnectionEventListenerAdapter extends AbstractEventListenerAdapter implements RemoteConnectionEventListener {

    private ConnectionEventListener listener;

    public ConnectionEventListenerAdapter(ConnectionEventListener listener) throws RemoteException {
        super("ConnectionEventListener");
        this.listener = listener;
    }

    /**
     * Runs on the worker thread. Events that are not ConnectionEvents, such as a plain Event
     * passed to handleEvent, are queued but never reach the listener.
     */
    protected void notifyListener(Event event) {
        if (event instanceof ConnectionEvent) {
            listener.handleConnectionEvent((ConnectionEvent) event);
        }
    }

    public void handleEvent(Event event) {
        handleGeneralEvent(event);
    }

    public void handleConnectionEvent(ConnectionEvent event) {
        handleGeneralEvent(event);
    }

}
