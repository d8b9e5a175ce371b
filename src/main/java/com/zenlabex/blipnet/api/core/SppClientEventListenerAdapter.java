package com.zenlabex.blipnet.api.core;

import com.zenlabex.blipnet.api.event.Event;
import com.zenlabex.blipnet.api.profile.spp.SppClientEvent;
import com.zenlabex.blipnet.api.profile.spp.SppClientEventListener;

import java.rmi.RemoteException;

/**
 * A class that implements RemoteSppClientEventListener, providing remote
 * access to SppClientEventListener classes, using RMI.
 */
public final class SppClientEventListenerAdapter extends AbstractEventListenerAdapter
implements RemoteSppClientEventListener
{
    private SppClientEventListener listener;
    
    /**
     * Constructs a new SppClientEventListenerAdapter.
     *
     * @param listener A reference to the local listener to be notified of events.
     */
    public SppClientEventListenerAdapter(SppClientEventListener listener) throws RemoteException {
        super("SppClientEventListener");
        this.listener = listener;
    }
    
    /**
     * Notifies interesting SppClientEventListeners of a new event.
     *
     * @param e The Event that has occurred.
     */
    public void handleEvent(Event e) {
        // Uses the same inherited handleGeneralEvent as handleSppClientEvent, so both remote entry
        // points treat an event alike.
        handleGeneralEvent(e);
    }
    
    /**
     * Notifies interesting SppClientEventListeners of a new SppClientEvent.
     *
     * @param e The SppClientEvent that has occurred.
     */
    public void handleSppClientEvent(SppClientEvent e) {
        // The narrower parameter type changes nothing here. The event is handled exactly as if it
        // came through handleEvent.
        handleGeneralEvent(e);
        
    }
    
    
    /**
     * Notifies the listener of the event.
     *
     * @param e The Event to notify the listener of.
     */
    protected void notifyListener(Event e) {
        // Only SppClientEvent instances are passed on. Other Event types, and null, fail the
        // instanceof test and are ignored without error.
        if (e instanceof SppClientEvent) {
            listener.handleSppClientEvent((SppClientEvent)e);
        }
    }
    
}
