package com.zenlabex.blipnet.api.event;

/**
 * This interface will allow applications to listen for events generated
 * when terminals are assigned IP Addressess.  These events will only be 
 * generated if the terminal's profile (LAP) has been configured to use 
 * IP, and the DHCP Server has been set to "server" mode.
 * @see #handleIpAddressEvent(IpAddressEvent)
 */
public interface IpAddressEventListener
{
	/**
	 * This function is called when an {@link IpAddressEvent} is generated.
	 * @param aEvt
	 * 		The IP Address event
	 */
	public void handleIpAddressEvent(IpAddressEvent aEvt);
}
