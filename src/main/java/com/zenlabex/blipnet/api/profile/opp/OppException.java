package com.zenlabex.blipnet.api.profile.opp;

import com.zenlabex.blipnet.api.profile.ProfileException;

/**
 * {@link com.zenlabex.blipnet.api.profile.opp.OppException} is a special class defined to handle 
 * Exceptions with the OPP Profile. This needs to be handled by the user in order to have a control on 
 * the application behavior.
 */
public class OppException extends ProfileException
{

	/**
	 * Thrown by OppClientHandler methods. It extends ProfileException, so callers can catch OPP
	 * and FTP failures together.
	 */
	public OppException()
	{
		super();
	}

	public OppException( String msg )
	{
		super( msg );
	}

	public OppException( String message, Throwable cause )
	{
		super( message, cause );
	}

	public OppException( Throwable cause )
	{
		super( cause );
	}

}
