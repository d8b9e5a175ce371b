package com.zenlabex.blipnet.api.event;

import com.zenlabex.blipnet.api.bluetooth.BluetoothAddress;

/**
 * Event generated when an IP address has been detected for a terminal.
 */
public interface IpAddressEvent extends TerminalEvent
{
	/**
	 * Indicates a {@link IpAddressDetectedEvent}.
	 */
	public static final int IP_ADDRESS_DETECTED = 700;
	
	/**
	 * Terminal ID of the terminal that this IP address was detected on.
	 * @return
	 * 		The {@link BluetoothAddress} of the terminal that generated 
	 * 		this event, or <code>null</code> if it could not be determined
	 * 		from this event.
	 */
	public BluetoothAddress getTerminalID();
	
	/**
	 * IP Address assigned to the terminal
	 * @return
	 * 		The terminal IP Address that was assigned
	 */
	public String getTerminalIP();
	
	/**
	 * Same as {@linkplain Object#equals(Object)}, but returns only true if both
	 * instances are for the same terminal.
	 * @param aObj Another IpAddressEvent implementing object to compare equality to.
	 * @return <code>true</code> if both objects are for the same terminal.
	 */
	public boolean equals(Object aObj);
}
