package com.zenlabex.blipnet.api.core;

import com.zenlabex.blipnet.api.event.Event;
import com.zenlabex.blipnet.api.event.IpAddressEvent;
import com.zenlabex.blipnet.api.event.IpAddressEventListener;

import java.rmi.RemoteException;

/**
 * Remote adapter that forwards IP address events to a local
 * <code>IpAddressEventListener</code>.
 * @see com.zenlabex.blipnet.api.event.IpAddressEventListener
 */
public final class IpAddressEventListenerAdapter
		extends AbstractEventListenerAdapter
		implements RemoteIpAddressEventListener
{
	/**
	 * Not checked for null; a null listener fails only when an IpAddressEvent is delivered.
	 */
	private IpAddressEventListener listener;

	/**
	 * Constructs a new instance that wraps the specified
	 * <code>IpAddressEventListener</code>.
	 * @param listener the <code>IpAddressEventListener</code> being wrapped by
	 * this adapter.
	 * @throws java.rmi.RemoteException if an error occurs during export.
	 */
	public IpAddressEventListenerAdapter(IpAddressEventListener listener)
		throws RemoteException
	{
		super("IPAddressEventListener");
		this.listener = listener;
	}

	/**
	 * Notifies the attached <code>IpAddressEventListener</code> of the given
	 * <code>Event</code>.
	 * @param event the <code>Event</code> to be processed.
	 */
	public void handleEvent(Event event)
	{
		// Both remote entry points share handleGeneralEvent, so they are treated alike.
		handleGeneralEvent(event);
	}

	/**
	 * Notifies the attached <code>IpAddressEventListener</code> of the given
	 * <code>IpAddressEvent</code>.
	 * @param event the <code>IpAddressEvent</code> to be sent to the listener.
	 */
	public void handleIpAddressEvent(IpAddressEvent event)
	{
		handleGeneralEvent(event);
	}

	/**
	 * Sends the given event to the underlying listener if it is an instance of
	 * <code>IpAddressEvent</code>.
	 * @param event the <code>Event</code> to be sent to the listener.
	 */
	@Override
	protected void notifyListener(Event event)
	{
		// Other event types are discarded silently, so a plain Event reaches the listener only if
		// it is an IpAddressEvent.
		if (event instanceof IpAddressEvent)
		{
			listener.handleIpAddressEvent((IpAddressEvent)event);
		}
	}
}
