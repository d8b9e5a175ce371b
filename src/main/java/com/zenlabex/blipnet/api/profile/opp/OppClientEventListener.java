package com.zenlabex.blipnet.api.profile.opp;

/**
 * {@link OppClientEventListener} is an interface for listeners for OPP client events. 
 * A client listener is expected to implement this interface in order to handle OBEX Client 
 * related events. Some possible events associated with an OPP client are; OBEX_PUSH_COMPLETED, 
 * OBEX_BUSINESS_CARD_PULL_COMPLETED, OBEX_PUSH_FAILED, etc.
 */
public interface OppClientEventListener
{
	/**
	 * One callback carries every OppClientEvent code, including failures and fragments, so branch
	 * on the code.
	 */
	void handleOppClientEvent( OppClientEvent event );
}
