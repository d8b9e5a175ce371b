/*
 * Receives BlipNode events over RMI and delivers them to one local BlipNodeEventListener. Both
 * remote entry points only queue the event, and the inherited worker thread calls notifyListener
 * later.
 */
package com.zenlabex.blipnet.api.core;

import com.zenlabex.blipnet.api.event.BlipNodeEvent;
import com.zenlabex.blipnet.api.event.BlipNodeEventListener;
import com.zenlabex.blipnet.api.event.Event;

import java.rmi.RemoteException;

/**
 * This class is the BlipNodeEventListener Adapter, used to trigger a registered BlipNodeEventListener.
 * It is exported using the standard UnicastRemoteObjects mechanism
 */
public final class BlipNodeEventListenerAdapter extends AbstractEventListenerAdapter implements RemoteBlipNodeEventListener {

    private BlipNodeEventListener listener;

    public BlipNodeEventListenerAdapter(BlipNodeEventListener listener) throws RemoteException {
        super("BlipNodeEventListener");
        this.listener = listener;
    }

    /**
     * Runs on the worker thread. Anything that is not a BlipNodeEvent, such as a plain Event
     * passed to handleEvent, is queued but never reaches the listener.
     */
    protected void notifyListener(Event event) {
        if (event instanceof BlipNodeEvent) {
            listener.handleBlipNodeEvent((BlipNodeEvent) event);
        }
    }

    public void handleEvent(Event event) {
        handleGeneralEvent(event);
    }

    public void handleBlipNodeEvent(BlipNodeEvent event) {
        handleGeneralEvent(event);
    }

}
