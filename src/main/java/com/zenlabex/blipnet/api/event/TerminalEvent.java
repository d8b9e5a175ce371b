package com.zenlabex.blipnet.api.event;

import com.zenlabex.blipnet.api.bluetooth.BluetoothAddress;

/**
 * Base interface for all events associated with a terminal.
 */
public interface TerminalEvent extends Event
{
	/**
	 * @return the unique ID of the event from the event type, source and
	 * terminal ID.
	 */
	public BluetoothAddress getTerminalID();
}
