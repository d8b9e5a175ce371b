/*
 * Adapts a local SppServerEventListener to the remote listener interface. Both remote entry points
 * hand the event to the superclass's handleGeneralEvent, and the notifyListener override passes
 * only SppServerEvent instances to the wrapped listener, dropping other Event types.
 */
package com.zenlabex.blipnet.api.core;

import com.zenlabex.blipnet.api.event.Event;
import com.zenlabex.blipnet.api.profile.spp.SppServerEvent;
import com.zenlabex.blipnet.api.profile.spp.SppServerEventListener;

import java.rmi.RemoteException;

public final class SppServerEventListenerAdapter extends AbstractEventListenerAdapter implements RemoteSppServerEventListener {

    private SppServerEventListener listener;

    public SppServerEventListenerAdapter(SppServerEventListener listener) throws RemoteException {
        super("SppServerEventListener");
        this.listener = listener;
    }

    @Override
    public final void handleEvent(Event event) {
        super.handleGeneralEvent(event);
    }

    @Override
    public final void handleSppServerEvent(SppServerEvent sppServerEvent) {
        super.handleGeneralEvent(sppServerEvent);
    }

    @Override
    protected final void notifyListener(Event event) {
        // A plain Event arriving through handleEvent reaches the listener only if it is in fact an
        // SppServerEvent.
        if (event instanceof SppServerEvent) {
            this.listener.handleSppServerEvent((SppServerEvent) event);
        }
    }
}
