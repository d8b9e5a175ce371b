package com.zenlabex.blipnet.api.core;

import com.zenlabex.blipnet.api.event.Event;
import com.zenlabex.blipnet.api.event.InquiryEvent;
import com.zenlabex.blipnet.api.event.InquiryEventListener;

import java.rmi.RemoteException;

/**
 * Remote adapter that forwards inquiry events to a local
 * <code>InquiryEventListener</code>.
 * @see com.zenlabex.blipnet.api.event.InquiryEventListener
 */
public final class InquiryEventListenerAdapter
	extends AbstractEventListenerAdapter
	implements RemoteInquiryEventListener
{
	/**
	 * Never null-checked; a null listener fails only once an InquiryEvent arrives.
	 */
	private InquiryEventListener listener;

	/**
	 * Constructs a new instance that wraps the specified
	 * <code>InquiryEventListener</code>.
	 * @param listener the <code>InquiryEventListener</code> being wrapped by
	 * this adapter.
	 * @throws java.rmi.RemoteException if an error occurs during export.
	 */
	public InquiryEventListenerAdapter(InquiryEventListener listener)
		throws RemoteException
	{
		super("InquiryEventListener");
		this.listener = listener;
	}

	/**
	 * Sends the given event to the underlying listener if it is an instance of
	 * <code>InquiryEvent</code>.
	 * @param event the <code>Event</code> to be sent to the listener.
	 */
	@Override
	protected void notifyListener(Event event)
	{
		// Events of any other type are dropped without notice, so a plain Event sent through
		// handleEvent reaches the listener only if it is an InquiryEvent.
		if (event instanceof InquiryEvent)
		{
			listener.handleInquiryEvent((InquiryEvent)event);
		}
	}

	/**
	 * Notifies the attached <code>InquiryEventListener</code> of the given
	 * <code>InquiryEvent</code>.
	 * @param event the <code>InquiryEvent</code> to be sent to the listener.
	 */
	public void handleInquiryEvent(InquiryEvent event)
	{
		// Both remote entry points take the same handleGeneralEvent path.
		handleGeneralEvent(event);
	}

	/**
	 * Notifies the attached <code>InquiryEventListener</code> of the given
	 * <code>Event</code>.
	 * @param event the <code>Event</code> to be processed.
	 * @throws java.rmi.RemoteException if an error occurs.
	 */
	public void  handleEvent(Event event)
		throws RemoteException
	{
		handleGeneralEvent(event);
	}
}
