/*
 * Bridges remote OPP client events to a local OppClientEventListener. Both remote entry points
 * hand the event to the inherited handleGeneralEvent. The overridden notifyListener passes on only
 * OppClientEvent instances.
 */
package com.zenlabex.blipnet.api.core;

import com.zenlabex.blipnet.api.event.Event;
import com.zenlabex.blipnet.api.profile.opp.OppClientEvent;
import com.zenlabex.blipnet.api.profile.opp.OppClientEventListener;

import java.rmi.RemoteException;

public final class OppClientEventListenerAdapter extends AbstractEventListenerAdapter
    implements RemoteOppClientEventListener {

    private OppClientEventListener listener;

    public OppClientEventListenerAdapter(OppClientEventListener l) throws RemoteException {
	super("OppClientEventListener");
	listener = l;
    }

    @Override
    protected void notifyListener(Event event) {
    	// Events of any other type are dropped without a callback; the listener must be non-null
    	// for an OppClientEvent to be delivered.
    	if (event instanceof OppClientEvent) {
            listener.handleOppClientEvent( (OppClientEvent)event );
	}
    }

    // --- RemoteBlipServerEventListener methods ---

    public void handleEvent(Event event) throws RemoteException {
	handleGeneralEvent(event);
    }

    // --- RemoteOppClientEventListener methods ---

    public void handleObexEvent(OppClientEvent event) throws RemoteException {
	handleGeneralEvent(event);
    }
}
