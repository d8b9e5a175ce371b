package com.zenlabex.blipnet.api.event;

import com.zenlabex.blipnet.api.bluetooth.BluetoothAddress;

import java.io.Serializable;

/**
 * Base class for event filters which are used to reduce the amount of
 * {@link Event} received through an {@link EventListener}.  Subclasses may
 * define additional filtering.
 */
public class EventFilter implements Serializable
{

	/**
	 * Either array may be null when no list was given. An empty array is kept as an empty array,
	 * which is not the same as null.
	 */
	protected int[] eventIDs;
	protected BluetoothAddress[] terminalIDs;

	/**
	 * Creates a new EventFilter with the given event and terminal IDs.
	 * @param events A list of valid {@link Event} IDs, or null.
	 * @param terminals A list of valid {@link TerminalEvent} terminals, or null.
	 */
	public EventFilter(int[] events, BluetoothAddress[] terminals)
	{
		// The caller's arrays are copied so that later changes to them do not alter the filter.
		// The copy is shallow: the BluetoothAddress elements are shared, not cloned.
		if(events != null)
		{
			eventIDs = new int[events.length];
			System.arraycopy(events, 0, eventIDs, 0, events.length);
		}

		if(terminals != null)
		{
			terminalIDs = new BluetoothAddress[terminals.length];
			System.arraycopy(terminals, 0, terminalIDs, 0, terminals.length);
		}
	}

	/**
	 * @return An array with the event IDs to filter with.
	 */
	public int[] getEventIDs()
	{
		// Null stays null. Otherwise each call returns a new copy, so changing the result leaves
		// the filter unchanged.
		if(eventIDs == null)
			return null;
		
		int[] events = new int[eventIDs.length];
		System.arraycopy(eventIDs, 0, events, 0, eventIDs.length);

		return events;
	}

	/**
	 * @return An array of the BluetoothAddress objects with the terminal IDs to
	 * filter with.
	 */
	public BluetoothAddress[] getTerminalIDs()
	{
		if(terminalIDs == null)
			return null;

		BluetoothAddress[] terminals = new BluetoothAddress[terminalIDs.length];
		System.arraycopy(terminalIDs, 0, terminals, 0, terminalIDs.length);

		return terminals;
	}
}
