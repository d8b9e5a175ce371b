package com.zenlabex.blipnet.api.profile.opp;

/**
 * {@link com.zenlabex.blipnet.api.profile.opp.OppServerEventListener} is an interface for listeners for OPP server events. 
 * A server listener is expected to implement this interface in order to handle OBEX server originated events. Some 
 * possible events associated with an OPP server are; CLIENT_PUSH_RECEIVED, BUSINESS_CARD_PULLED.
 */
public interface OppServerEventListener
{
	/**
	 * Receives CLIENT_PUSH_RECEIVED and BUSINESS_CARD_PULLED, the only two OppServerEvent codes.
	 */
	void handleOppServerEvent( OppServerEvent event );
}
