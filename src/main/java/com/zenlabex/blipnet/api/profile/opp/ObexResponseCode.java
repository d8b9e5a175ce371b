/*
 * Wraps one OBEX response code as a mutable int and gives it a readable name, final-bit handling
 * and value equality. The constants name the known codes, and the high bit FINAL (0x80) may be set
 * on top of any of them. toString, isFinal, setFinal and equalsIgnoreFinal therefore all mask or
 * test that bit. equals compares the full int, final bit included, while hashCode hashes the name,
 * which is the same with or without the bit.
 */
package com.zenlabex.blipnet.api.profile.opp;

import java.io.Serializable;

/**
 * {@link com.zenlabex.blipnet.api.profile.opp.ObexResponseCode} is the class defined to describe the response 
 * sent by any OBEX server. A remote OBEX-Server responds to the requests from OBEX client by sending 
 * a response code, which is consistant to the actions being done over the remote terminal. All OBEX 
 * response codes are defined in this class. 
 */
public final class ObexResponseCode implements Serializable
{

	/**
	 * Holds the current code, final bit included; after construction, setFinal is its only
	 * mutator.
	 */
	private int value;
	
	/**
	 * As their names show, the values group by high nibble, from CONTINUE at 0x10 to the database
	 * codes at 0x60, and none of them uses bit 0x80.
	 */
	public final static int CONTINUE         			= 								0x10;
	public final static int OK               			= 								0x20;
	/**
	 * Has the same value as OK, so toString reports "OK, Success" for either and the two constants
	 * are interchangeable in comparisons.
	 */
	public final static int SUCCESS          			= 								0x20;
	public final static int CREATED          			= 								0x21;
	public final static int ACCEPTED         			= 								0x22;
	public final static int NON_AUTHORATIVE_INFORMATION = 								0x23;
	public final static int NO_CONTENT       			= 								0x24;
	public final static int RESET_CONTENT    			= 								0x25;
	public final static int PARTIAL_CONTENT  			= 								0x26;
	public final static int MULTIPLE_CHOICES 			= 								0x30;
	public final static int MOVED_PERMANENTLY			= 								0x31;
	public final static int MOVED_TEMPORARILY			= 								0x32;
	public final static int SEE_OTHER        			= 								0x33;
	public final static int NOT_MODIFIED     			= 								0x34;
	public final static int USE_PROXY        			= 								0x35;
	public final static int BAD_REQUEST      			= 								0x40;
	public final static int UNAUTHORIZED     			= 								0x41;
	public final static int PAYMENT_REQUIRED 			= 								0x42;
	public final static int FORBIDDEN        			= 								0x43;
	public final static int NOT_FOUND        			= 								0x44;
	public final static int METHOD_NOT_ALLOWED			= 								0x45;
	public final static int NOT_ACCEPTABLE   			= 								0x46;
	public final static int PROXY_AUTHENTICATION_REQUIRED = 							0x47;
	public final static int REQUEST_TIME_OUT 			= 								0x48;
	public final static int CONFLICT         			= 								0x49;
	public final static int GONE             			= 								0x4A;
	public final static int LENGTH_REQUIRED  			= 								0x4B;
	public final static int PRECONDITION_FAILED 		= 								0x4C;
	public final static int REQUESTED_ENTITY_TOO_LARGE	= 								0x4D;
	public final static int REQUEST_URL_TOO_LARGE       = 								0x4E;
	public final static int UNSUPPORTED_MEDIA_TYPE      = 								0x4F;
	public final static int INTERNAL_SERVER_ERROR       = 								0x50;
	public final static int NOT_IMPLEMENTED  			= 								0x51;
	public final static int BAD_GATEWAY      			= 								0x52;
	public final static int SERVICE_UNAVAILABLE			= 								0x53;
	public final static int GATEWAY_TIMEOUT  			= 								0x54;
	public final static int HTTP_VERSION_NOT_SUPPORTED 	= 								0x55;
	public final static int DATABASE_FULL              	= 								0x60;
	public final static int DATABASE_LOCKED            	= 								0x61;
	/**
	 * Is a flag bit rather than a code and is OR-ed into the others; for example, NOT_FOUND 0x44 |
	 * FINAL = 0xC4.
	 */
	public final static int FINAL						= 								0x80;

	/**
	 * Any int is accepted; values that match no case, such as 0 or 0x1FF, print as "Invalid OBEX
	 * response".
	 */
	public ObexResponseCode( int value )
	{
		this.value = value;
	}

	/**
	 * Returns the stored value as is, final bit included; for example, NOT_FOUND gives 0xC4 after
	 * setFinal(true).
	 */
	public int intValue()
	{
		return this.value;
	}

	/**
	 * Returns "true" in case this object represents a "final" response code,
	 * "false" otherwise.
	 * 
	 * @return <code>true</code> if the "final" bit is set
	 */
	public boolean isFinal()
	{
		// Tests bit 0x80 alone, so 0xC4 and 0x80 are final and 0x44 is not.
		return ( value & FINAL ) == FINAL;
	}

	public void setFinal( boolean isFinal )
	{
		if( isFinal )
		{
			// Setting a bit that is already set leaves the value unchanged, so 0xC4 stays 0xC4.
			value = value | FINAL;
		}
		else
		{
			// Clears only bit 0x80, so 0xC4 becomes 0x44, and a bare FINAL (0x80) becomes 0, which
			// prints as invalid.
			value = value & ~FINAL;
		}
	}

	public String toString()
	{
		// Each code is listed both with and without the final bit so that both forms map to one
		// name; for example, 0x44 and 0xC4 both return "Not found".
		switch( value )
		{
			case CONTINUE	 					: 
			case CONTINUE | FINAL				: 	return "Continue";

			case OK    							:
			case OK | FINAL  					: 	return "OK, Success";

			case CREATED 						:
			case CREATED | FINAL 				: 	return "Created";

			case ACCEPTED 						:
			case ACCEPTED | FINAL 				: 	return "Accepted";

			case NON_AUTHORATIVE_INFORMATION 	: 
			case NON_AUTHORATIVE_INFORMATION | FINAL: return "Non-authorative information"; 

			case NO_CONTENT						: 
			case NO_CONTENT | FINAL				: 	return "No content";

			case RESET_CONTENT					: 
			case RESET_CONTENT | FINAL 			: 	return "Reset content";

			case PARTIAL_CONTENT				: 
			case PARTIAL_CONTENT | FINAL 		: 	return "Partial content";

			case MULTIPLE_CHOICES 				: 
			case MULTIPLE_CHOICES | FINAL 		: 	return "Multiple choices";

			case MOVED_PERMANENTLY				: 
			case MOVED_PERMANENTLY | FINAL		: 	return "Moved permanently";

			case MOVED_TEMPORARILY				: 
			case MOVED_TEMPORARILY |FINAL 		: 	return "Moved temporarily";

			case SEE_OTHER						: 
			case SEE_OTHER | FINAL 				: 	return "See other";

			case NOT_MODIFIED					: 
			case NOT_MODIFIED | FINAL  			: 	return "Not modified";

			case USE_PROXY 						:
			case USE_PROXY | FINAL 				: 	return "Use proxy";

			case BAD_REQUEST					: 
			case BAD_REQUEST | FINAL			: 	return "Bad request";

			case UNAUTHORIZED					: 
			case UNAUTHORIZED | FINAL 			: 	return "Unauthorized";

			case PAYMENT_REQUIRED				: 
			case PAYMENT_REQUIRED | FINAL		: 	return "Payment required";

			case FORBIDDEN						: 
			case FORBIDDEN | FINAL				: 	return "Forbidden";

			case NOT_FOUND						: 
			case NOT_FOUND | FINAL 				: 	return "Not found";

			case METHOD_NOT_ALLOWED 			: 
			case METHOD_NOT_ALLOWED | FINAL		: 	return "Method not allowed";

			case NOT_ACCEPTABLE 				: 
			case NOT_ACCEPTABLE | FINAL 		: 	return "Not acceptable";

			case PROXY_AUTHENTICATION_REQUIRED	: 
			case PROXY_AUTHENTICATION_REQUIRED | FINAL 
				: 	return "Proxy authentication required";

			case REQUEST_TIME_OUT				: 
			case REQUEST_TIME_OUT | FINAL 		: 	return "Request time out";

			case CONFLICT						: 
			case CONFLICT | FINAL 				: 	return "Conflict";

			case GONE							: 
			case GONE | FINAL 					: 	return "Gone";

			case LENGTH_REQUIRED 				: 
			case LENGTH_REQUIRED | FINAL		: 	return "Length required";

			case PRECONDITION_FAILED 			: 
			case PRECONDITION_FAILED | FINAL	: 	return "Precondition failed";

			case REQUESTED_ENTITY_TOO_LARGE		: 
			case REQUESTED_ENTITY_TOO_LARGE | FINAL 
				: 	return "Requested entity too large";

			case REQUEST_URL_TOO_LARGE			: 
			case REQUEST_URL_TOO_LARGE | FINAL 	: 	return "Request URL too large";

			case UNSUPPORTED_MEDIA_TYPE			: 
			case UNSUPPORTED_MEDIA_TYPE | FINAL 
				: 	return "Unsupported media type";

			case INTERNAL_SERVER_ERROR			: 
			case INTERNAL_SERVER_ERROR | FINAL 	: 	return "Internal server error";

			case NOT_IMPLEMENTED				: 
			case NOT_IMPLEMENTED | FINAL 		: 	return "Not implemented";

			case BAD_GATEWAY					: 
			case BAD_GATEWAY | FINAL 			: 	return "Bad gateway";

			case SERVICE_UNAVAILABLE			: 
			case SERVICE_UNAVAILABLE | FINAL 	: 	return "Service unavailable";

			case GATEWAY_TIMEOUT				: 
			case GATEWAY_TIMEOUT | FINAL 		: 	return "Gateway timeout";

			case HTTP_VERSION_NOT_SUPPORTED		: 
			case HTTP_VERSION_NOT_SUPPORTED | FINAL
				: 	return "HTTP version not supported";

			case DATABASE_FULL						:
			case DATABASE_FULL | FINAL				:	return "Database full";

			case DATABASE_LOCKED							: 
			case DATABASE_LOCKED | FINAL					: 	return "Database locked";

			// Names a bare final bit that has no code below it.
			case FINAL							: 	return "Final";
		}

		// Is reached for any value not listed, including values with bits above 0xFF.
		return "Invalid OBEX response";
	}

	public int hashCode()
	{
		// Hashing the name gives equal objects equal hashes. All unknown values share one hash,
		// and 0x44 and 0xC4 hash alike even though equals tells them apart.
		return toString().hashCode();
	}

	public boolean equals( Object obj )
	{
		// Only another ObexResponseCode can be equal; a null or an object of another type returns
		// false.
		if( ( null != obj ) && ( obj instanceof ObexResponseCode ) )
		{
			// Compares the full value, so NOT_FOUND with and without the final bit are not equal;
			// equalsIgnoreFinal treats them as equal.
			if( ( (ObexResponseCode)obj ).intValue() == this.intValue() )
			{
				return true;
			}
		}

		return false;
	}

	/**
	 * Returns "true" in case this object equals to the given object, ignoring
	 * the "final" bit.
	 * 
	 * @param obj The object to compare to
	 * @return <code>true</code> in case the values (and types) of both object
	 * match, ignoring the "final" bit.
	 */
	public boolean equalsIgnoreFinal( Object obj )
	{
		if( null != obj && obj instanceof ObexResponseCode )
		{
			// Masks bit 0x80 out of both sides, so 0x44 and 0xC4 compare equal while 0x44 and 0x43
			// do not.
			return ( ( this.intValue() & ~FINAL ) == ( ( (ObexResponseCode)obj ).intValue() & ~FINAL ) );
		}

		return false;
	}

}
