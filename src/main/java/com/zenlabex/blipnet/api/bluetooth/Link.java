package com.zenlabex.blipnet.api.bluetooth;

import java.io.Serializable;

/**
 * Interface describing a Bluetooth Link.
 * Provides accessors to the BlipNode ID and the BlipTerminal identifier, and provides a function to check whether
 * specific session types are active on the link.
 */
public interface Link extends Serializable {
	/**
	 * Tests whether a specific session is active on a BlipTerminal.
	 * @param sessionType the session type to test for.
	 * @return true if the session type is active on the BlipTerminal, otherwise false.
     */
	public boolean isSessionActive(long sessionType);

	/**
	 * Returns the sessions that are currently active on the BlipTerminal.
	 * @return the sessions which are active on the BlipTerminal.
     */
	public Session[] getActiveSessions();


	/**
	 * Retrieves the hardware address of the BlipNode of a link.
	 * @return the BlipNode ID.
     */
	public BluetoothAddress getBlipNodeID();


	/**
	 * Returns the hardware address of the Bluetooth hardware on the BlipTerminal.
	 * @return the terminal identifier.
     */
	public BluetoothAddress getTerminalID();

	/**
	 * Redeclaring these does not force implementations to override them, since every class
	 * inherits them from Object.
	 */
	public boolean equals(Object o);

	public String toString();
}
