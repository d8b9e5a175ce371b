package com.zenlabex.blipnet.api.profile.opp;

import com.zenlabex.blipnet.api.bluetooth.BluetoothAddress;
import com.zenlabex.blipnet.api.event.TerminalEvent;

/**
 * {@link com.zenlabex.blipnet.api.profile.opp.ObexProgressEvent} is associated to the OPP or FTP events, 
 * requiring to be notified of the progresses in OBEX operation. It can be used to track the progress 
 * for any Object transfer. See {@link ObexProgressListener} for further 
 * details.
 */
public interface ObexProgressEvent extends TerminalEvent
{

	/**
	 * This is the only progress code. It covers GET and PUT alike, despite its name. Size and
	 * bytes completed are int, so compute percentages in long.
	 */
	final static int OBEX_PUSH_PROGRESS 				= 500;

	/**
	 * Returns the remote terminal address associated with the operation. 
	 */
	public BluetoothAddress getTerminalID();

	/**
	 * Returns the Object Description (Name) associated with the OBEX operation. 
	 */
	public String getObexName();

	/**
	 * Returns the complete size of the Object associated with the OBEX operation. 
	 */
	public int getObjectSize();

	/**
	 * Returns the current number of bytes received or transmitted for the OBEX operation. 
	 */
	public int getBytesCompleted();

	public boolean equals( Object o );
	public int hashCode();

}
