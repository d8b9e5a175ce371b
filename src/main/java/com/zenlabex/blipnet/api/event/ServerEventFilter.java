package com.zenlabex.blipnet.api.event;

import com.zenlabex.blipnet.api.bluetooth.BluetoothAddress;

/**
 * A special {@link EventFilter} that can filter events based on which BlipNode
 * the events were generated from.  This filter is strictly used for filtering
 * based on events, terminals, and BlipNodes; it is not for filtering particular
 * fields in these events.
 */
public class ServerEventFilter extends EventFilter
{
	/**
	 * Creates a new ServerEventFilter with three lists that indicate the event,
	 * and source filters.
	 * @param events A list of event IDs to filter by, or null.
	 * @param blipNodes A list of BlipNode IDs to filter by or null.
	 * @param terminals A list of terminal IDs to filter by or null.
	 */
	public ServerEventFilter( int[] events, BluetoothAddress[] blipNodes,
			BluetoothAddress[] terminals )
	{
		// The superclass copies the event and terminal lists. The BlipNode list is copied here the
		// same way, so a null argument leaves the field null.
		super(events, terminals);

		if( blipNodes != null )
		{
			blipNodeIDs = new BluetoothAddress[blipNodes.length];
			System.arraycopy( blipNodes, 0, blipNodeIDs, 0, blipNodes.length );
		}
	}

	/**
	 * @return An array of the BlipNode IDs to filter by.
	 */
	public BluetoothAddress[] getBlipNodeIDs()
	{
		// Null is returned as it is. Otherwise a new copy is returned, so callers cannot change
		// the stored BlipNode list.
		if(blipNodeIDs == null)
			return blipNodeIDs;
		
		BluetoothAddress[] blipNodes = new BluetoothAddress[blipNodeIDs.length];
		System.arraycopy(blipNodeIDs, 0, blipNodes, 0, blipNodes.length);

		return blipNodes;
	}

	/**
	 * Assigned only in the constructor, and only when a BlipNode list was given. Otherwise it
	 * stays null.
	 */
	private BluetoothAddress[] blipNodeIDs;
}
