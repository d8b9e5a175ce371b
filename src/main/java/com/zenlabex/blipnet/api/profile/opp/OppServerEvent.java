package com.zenlabex.blipnet.api.profile.opp;

import com.zenlabex.blipnet.api.bluetooth.BluetoothAddress;
import com.zenlabex.blipnet.api.event.TerminalEvent;

import java.io.File;

/**
 * {@link com.zenlabex.blipnet.api.profile.opp.OppServerEvent} is an interface defining OPP server related events. 
 * Here is the special set of events defined by the {@link OppServerEvent}
 */
public interface OppServerEvent extends TerminalEvent
{

	/**
	 * OPP server codes are 900 and 901, kept apart from the OPP client range 400-409 and the FTP
	 * ranges.
	 */
	final static int CLIENT_PUSH_RECEIVED 							= 900;
	final static int BUSINESS_CARD_PULLED 							= 901;

	public BluetoothAddress getTerminalID();

	public String getTerminalFriendlyName();

	public String getMimeType();

	public File getPath();

	public String getObjectName();

	public long getObjectSize();

	public boolean equals( Object o );

}
