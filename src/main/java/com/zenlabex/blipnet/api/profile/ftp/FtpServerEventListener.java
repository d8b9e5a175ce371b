package com.zenlabex.blipnet.api.profile.ftp;

/**
 * {@link com.zenlabex.blipnet.api.profile.ftp.FtpServerEventListener} is an interface for listeners for FTP server events. 
 * A server listener is expected to implement this interface in order to handle FTP server originated events. Some 
 * possible events associated with an FTP server are; OBJECT_CREATED, OBJECT_PULLED, OBJECT_DELETED.
 */
public interface FtpServerEventListener
{
	/**
	 * Receives the three FtpServerEvent codes, 1100 to 1102, which differ from the FtpClientEvent
	 * codes.
	 */
	void handleFtpServerEvent( FtpServerEvent event );
}
