package com.zenlabex.blipnet.api.profile;

import com.zenlabex.blipnet.api.blipserver.BlipServerException;

/**
 * {@link com.zenlabex.blipnet.api.profile.ProfileException} is a generic profile exception class, 
 * to be used as base class for all profile exception classes.
 */
public class ProfileException extends BlipServerException
{

	/**
	 * Base of FtpException and OppException, so catching ProfileException covers failures from
	 * both profiles.
	 */
	public ProfileException()
	{
		super();
	}

	public ProfileException( String msg )
	{
		super( msg );
	}

	public ProfileException( String message, Throwable cause )
	{
		super( message, cause );
	}

	public ProfileException( Throwable cause )
	{
		super( cause );
	}

}
