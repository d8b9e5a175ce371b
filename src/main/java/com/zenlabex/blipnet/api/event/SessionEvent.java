package com.zenlabex.blipnet.api.event;

import com.zenlabex.blipnet.api.bluetooth.BluetoothAddress;

/**
 * This is the base interface for all session events.<br> <br>
 * 
 * Subtypes detailing these events are for {@link SessionCreatedEvent}, 
 * {@link SessionRemovedEvent}, and {@link SessionCreateFailedEvent}.
 */

public interface SessionEvent extends TerminalEvent
{
	/**
	 * Indicates a {@link SessionCreatedEvent}.
	 */
	public static final int SESSION_CREATED = 300;

	/**
	 * Indicates a {@link SessionRemovedEvent}.
	 */
	public static final int SESSION_REMOVED = 301;
	
	/**
	 * Indicate that session created failed.
	 */
	public static final int SESSION_CREATE_FAILED = 302;

	/**
	 * @return the unique ID of the event from the event type, handler, blipnode
	 * and terminal ID.
	 */
	public BluetoothAddress getTerminalID();

	/**
	 * @return The session type identifier of the session involved in this
	 * event.
	 */
	public long getSessionType();
	
	/**
	 * This method will return a constant specifying what caused the event to be
	 * generated.
	 * @return The cause associated with this event.
	 */
	public int getCause();
	
	/**
	 * @return statistics about the session.
	 */
	public SessionStatistics getStatistics();
	
	/**
	 * Uniquely identifies a SessionEvent given the event type (val), source,
	 * blipNode ID and terminal ID.
	 * @param obj the Object that this object is being compared to.
	 * @return true if both objects are equal.
	 */
	@Override
	public boolean equals( Object obj );
	
	/**
	 * @return The time (in milliseconds) that the BlipNode established the
	 * connection with the terminal.
	 */
	public long getSessionEstablishTime();

}
