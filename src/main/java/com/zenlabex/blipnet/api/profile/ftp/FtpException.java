package com.zenlabex.blipnet.api.profile.ftp;

import com.zenlabex.blipnet.api.profile.ProfileException;

/**
 * {@link com.zenlabex.blipnet.api.profile.ftp.FtpException} is a special class defined to handle 
 * Exceptions with the FTP Profile. This needs to be handled by the user in order to have a control on 
 * the application behavior.
 */
public class FtpException extends ProfileException
{

	/**
	 * Thrown by FtpClientHandler methods. As a ProfileException subclass, it is also caught by
	 * handlers written for ProfileException.
	 */
	public FtpException()
	{
		super();
	}

	public FtpException( String msg )
	{
		super( msg );
	}

	public FtpException( String message, Throwable cause )
	{
		super( message, cause );
	}

	public FtpException( Throwable cause )
	{
		super( cause );
	}

}
