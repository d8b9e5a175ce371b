package com.zenlabex.blipnet.api.core;

import com.zenlabex.blipnet.api.event.Event;
import com.zenlabex.blipnet.api.event.SessionEvent;
import com.zenlabex.blipnet.api.event.SessionEventListener;

import java.rmi.RemoteException;

/**
 * A class that implements RemoteSessionEventListener.
 * 
 * This class provides remote access to SessionEventListener classes, using RMI. 
 */
public final class SessionEventListenerAdapter extends AbstractEventListenerAdapter implements RemoteSessionEventListener
{
	private SessionEventListener listener;
	
	/**
	 * Constructs a new SessionEventListenerAdapter.
	 * 
	 * @param listener A reference to the local listener to be notified of events.
	 */
	public SessionEventListenerAdapter(SessionEventListener listener) throws RemoteException 
	{
		super("SessionEventListener");
		this.listener = listener;
	}
	
	
	/**
	 * Notifies the listener of the event.
	 * 
	 * @param e The Event to notify the listener of.
	 */
	protected void notifyListener(Event e)
	{
		// Only SessionEvent instances reach the listener. Any other Event, and null, fail the
		// instanceof test and are dropped without error.
		if (e instanceof SessionEvent) listener.handleSessionEvent((SessionEvent)e);
	}
	
	
	/**
	 * Notifies interesting SessionEventListeners of a new event.
	 *
	 * @param e The Event that has occurred.
	 */
	public void handleEvent(Event e)
	{
		// Takes the same path as handleSessionEvent, so which remote entry point was used does not
		// change how an event is handled.
		handleGeneralEvent(e);
	}


	/**
	 * Notifies interesting SessionEventListeners of a new SessionEvent.
	 *
	 * @param e The SessionEvent that has occurred.
	 */
	public void handleSessionEvent(SessionEvent e)
	{
		handleGeneralEvent(e);
	}
}
