package com.zenlabex.blipnet.api.profile.ftp;

import com.zenlabex.blipnet.api.bluetooth.BluetoothAddress;
import com.zenlabex.blipnet.api.event.TerminalEvent;

import java.io.File;

/**
 * {@link com.zenlabex.blipnet.api.profile.ftp.FtpServerEvent} is an interface defining FTP server related events. 
 * Here is the special set of events defined by the {@link FtpServerEvent}
 *
 */
public interface FtpServerEvent extends TerminalEvent
{

	/**
	 * FTP server codes start at 1100, apart from the client's 1000-1014 range; OBJECT_DELETED here
	 * is 1102, not the client's 1011.
	 */
	final static int OBJECT_CREATED 								= 1100;
	final static int OBJECT_PULLED 									= 1101;
	final static int OBJECT_DELETED 								= 1102;

	public BluetoothAddress getTerminalID();

	public String getMimeType();

	public String getObjectName();

	public File getPath();

	public long getObjectSize();

}
