package com.zenlabex.blipnet.api.core;

import com.zenlabex.blipnet.api.event.Event;
import com.zenlabex.blipnet.api.profile.sdp.SdpEvent;
import com.zenlabex.blipnet.api.profile.sdp.SdpEventListener;

import java.rmi.RemoteException;

/**
 * A class that implements RemoteSdpEventListener.
 * 
 * This class provides remote access to SdpEventListener classes, using RMI. 
 */
public final class SdpEventListenerAdapter extends AbstractEventListenerAdapter implements RemoteSdpEventListener
{
	private SdpEventListener listener;
	
	/**
	 * Constructs a new SdpEventListenerAdapter.
	 * 
	 * @param listener A reference to the local listener to be notified of events.
	 */
	public SdpEventListenerAdapter(SdpEventListener listener) throws RemoteException 
	{
		super("SdpEventListener");
		this.listener = listener;
	}
	
	
	/**
	 * Notifies the listener of the event.
	 * 
	 * @param e The Event to notify the listener of.
	 */
	protected void notifyListener(Event e)
	{
		if (e instanceof SdpEvent) listener.handleSdpEvent((SdpEvent)e);
	}
	
	
	/**
	 * Notifies interesting SdpEventListeners of a new event.
	 *
	 * @param e The Event that has occurred.
	 */
	public void handleEvent(Event e)
	{
		handleGeneralEvent(e);
	}


	/**
	 * Notifies interesting SdpEventListeners of a new SdpEvent.
	 *
	 * @param e The SdpEvent that has occurred.
	 */
	public void handleSdpEvent(SdpEvent e)
	{
		handleGeneralEvent(e);
	}
}
