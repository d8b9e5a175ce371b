package com.zenlabex.blipnet.api.core;

import com.zenlabex.blipnet.api.event.Event;
import com.zenlabex.blipnet.api.profile.opp.OppServerEvent;
import com.zenlabex.blipnet.api.profile.opp.OppServerEventListener;

import java.rmi.RemoteException;

/**
 * Adapter for a local OppServerEventListener. Both remote entry points go through
 * handleGeneralEvent, so their events are handled the same way.
 */
public final class OppServerEventListenerAdapter extends AbstractEventListenerAdapter
    implements RemoteOppServerEventListener {

    private OppServerEventListener listener;

    public OppServerEventListenerAdapter(OppServerEventListener l) throws RemoteException {
	super("OppServerEventListener");
	listener = l;
    }

    @Override
    protected void notifyListener(Event event) {
    	// Only OppServerEvent instances reach the listener. Any other event type arriving through
    	// handleEvent is dropped here.
    	if (event instanceof OppServerEvent) {
            listener.handleOppServerEvent( (OppServerEvent)event );
	}
    }

    // --- RemoteBlipServerEventListener methods ---

    public void handleEvent(Event event) {
		// Use our super class method to make sure all events
		// are treated in the same way.
	handleGeneralEvent(event);
	}

    // --- RemoteOppServerEventListener methods ---

    public void handleOppServerEvent(OppServerEvent event) {
		// Use our super class method to make sure all events
		// are treated in the same way.
	handleGeneralEvent(event);
    }
}
