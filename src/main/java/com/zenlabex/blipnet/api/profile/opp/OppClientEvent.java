/*
 * Declares the int codes for the kinds of OPP client event, 400 to 409, and the accessors a
 * listener reads from such an event, including the fragment data and the isCachedInBlipNode flag.
 */
package com.zenlabex.blipnet.api.profile.opp;

import com.zenlabex.blipnet.api.bluetooth.BluetoothAddress;
import com.zenlabex.blipnet.api.event.TerminalEvent;

/**
 * {@link com.zenlabex.blipnet.api.profile.opp.OppClientEvent} is an interface defining OPP client related events.
 */
public interface OppClientEvent extends TerminalEvent
{

	/**
	 * Push and business-card outcomes come as adjacent completed/failed pairs, such as 400/401 for
	 * a push. For service names, 406 pairs with 408, while 407 and 409 stand alone.
	 */
	final static int OBEX_PUSH_COMPLETED 					= 400;
	final static int OBEX_PUSH_FAILED        				= 401;

	final static int OBEX_BUSINESS_CARD_PULL_COMPLETED		= 402;
	final static int OBEX_BUSINESS_CARD_PULL_FAILED    		= 403;

	final static int OBEX_BUSINESS_CARD_EXCHANGE_COMPLETED 	= 404;
	final static int OBEX_BUSINESS_CARD_EXCHANGE_FAILED 	= 405;

	final static int OBEX_CLIENT_AVAILABLE_SERVICENAMES 	= 406;

	final static int OBJECT_FRAGMENT_RECEIVED 				= 407;

	final static int OBEX_CLIENT_AVAILABLE_SERVICENAMES_FAILED 	= 408;

	final static int OBEX_PUSH_ACCEPTED						= 409;

	public BluetoothAddress getTerminalID();

	public String getMimeType();

	public String getObexName();

	/**
	 * Returns a raw int; wrapping it in ObexResponseCode gives its name and final bit.
	 */
	public int getObexResponseCode();

	public String[] getServiceNameArray();

	public long getObjectSize();

	public byte[] getObjectFragment();

	public boolean isLastFragment();

	public boolean isCachedInBlipNode();
	
	public int getCause();

	public boolean equals( Object o );

}
