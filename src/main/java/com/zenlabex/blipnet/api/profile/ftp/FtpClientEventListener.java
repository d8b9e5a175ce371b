package com.zenlabex.blipnet.api.profile.ftp;

/**
 * {@link FtpClientEventListener} is an interface for listeners for FTP client events. 
 * Classes interested in handling the FTP client events must implement this interface.
 */
public interface FtpClientEventListener
{
	/**
	 * One callback carries every FtpClientEvent kind, failures included, so branch on the code.
	 */
	void handleFtpClientEvent( FtpClientEvent event );
}
