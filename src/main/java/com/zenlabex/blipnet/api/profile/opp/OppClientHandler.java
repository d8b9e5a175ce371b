package com.zenlabex.blipnet.api.profile.opp;

import com.zenlabex.blipnet.api.blipnode.ConnectData;
import com.zenlabex.blipnet.api.blipserver.BlipServerConnectionException;
import com.zenlabex.blipnet.api.bluetooth.BluetoothAddress;
import com.zenlabex.blipnet.api.event.DynamicEventFilter;
import com.zenlabex.blipnet.api.event.EventFilter;
import com.zenlabex.blipnet.api.profile.ProfileHandler;
import com.zenlabex.blipnet.api.profile.opp.pushobjects.ObexPushObject;

/**
 * The {@link OppClientHandler} provides the required functions to define an OPP 
 * client Session. It also defines functions to perform the general as well as 
 * some special operations like VCARD transferring etc on the remote devices. 
 * The basic idea behind the OBEX Push operation is to provide an endpoint that 
 * can connect to an OBEX server. This keystone thus, enables the OppClient to 
 * navigate, transfer and manipulate objects on the server.
 * The {@link OppClientHandler} class extends the {@link ProfileHandler} class 
 * in order to describe the session that will dedicate the connection with the 
 * remote terminal. It is suggested to carefully define these Sessions especially 
 * in case of HFC (Hardware flow control). These implementations 
 * list some events through the {@link OppClientEvent} interface. For convenience, a corresponding interface is 
 * also defined to handle this specific events. An interested class will implement the interface 
 * {@link OppClientEventListener} and get registered 
 * through the {@link #addEventListener(OppClientEventListener)} API, to indicate that they wish to be notified about 
 * some OPP Client events.
 */
public interface OppClientHandler extends ProfileHandler
{

	/**
	 * Adds a listener to receive OPP client events.
	 * @param listener The {@link OppClientEventListener} associated instance implementing the 
	 * necessary interfaces to receive OPP client events such as OBEX_PUSH_COMPLETED, OBEX_PUSH_FAILED
	 * @throws BlipServerConnectionException in case the connection to the server is found to be 
	 * terminated
	 */
	void addEventListener( OppClientEventListener listener ) throws BlipServerConnectionException;

	/**
	 * Adds a listener to receive OPP client events.
	 * @param listener The {@link OppClientEventListener} associated instance implementing the 
	 * necessary interfaces to receive OPP client events such as OBEX_PUSH_COMPLETED, OBEX_PUSH_FAILED
	 * @param filter {@link EventFilter} to use
	 * @return {@link DynamicEventFilter} created which allows adding and 
	 * removing patterns associated with that filter from within the application. 
	 * The event will only be sent to the sender of the patterns. A handle to the 
	 * {@link DynamicEventFilter} needs to be kept within the application in case it is required 
	 * to add or remove patterns
	 * @throws BlipServerConnectionException in case the connection to the server is found to be 
	 * terminated
	 */
	DynamicEventFilter addEventListener( OppClientEventListener listener, EventFilter filter ) throws BlipServerConnectionException;

	/**
	 * Removes a listener to receive on OPP client events.
	 * @param listener The {@link OppClientEventListener} associated instance implementing the 
	 * necessary interfaces to receive OPP client events such as OBEX_PUSH_COMPLETED, OBEX_PUSH_FAILED
	 * @throws BlipServerConnectionException in case the connection to the server is found to be 
	 * terminated
	 */
	void removeEventListener( OppClientEventListener listener ) throws BlipServerConnectionException;

	/**
	 * This method will push an Object to the specified remote terminal when the 
	 * appropriate service is available. A OBEX_PUSH_COMPLETED event will be generated 
	 * or a OBEX_PUSH_FAILED event will be generated.<br/>
	 * @param connectData A {@link ConnectData} instance describing the connection for a specific session.
	 * @param object A {@link ObexPushObject} to be pushed
	 * @throws BlipServerConnectionException in case there is a connection problem with 
	 * BlipServer
	 * @throws OppException in case of any other problems associated 
	 * with the profile such as non-availability of the profile on the remote terminal
	 */
	void push( ConnectData connectData, ObexPushObject object ) throws BlipServerConnectionException, OppException;

	/**
	 * This method will push an Object to the specified remote terminal when the 
	 * appropriate service is available. A OBEX_PUSH_COMPLETED event will be generated 
	 * or a OBEX_PUSH_FAILED event will be generated.<br/>
	 * @param connectData A {@link ConnectData} instance describing the connection for a specific session.
	 * @param object A {@link ObexPushObject} to be pushed
	 * @param listener A {@link ObexProgressListener} implementing the progress interfaces to 
	 * receive progress associated with the OBEX Push operation
	 * @throws BlipServerConnectionException in case there is a connection problem with 
	 * BlipServer
	 * @throws OppException in case of any other problems associated 
	 * with the profile such as non-availability of the profile on the remote terminal
	 */
	void push( ConnectData connectData, ObexPushObject object, ObexProgressListener listener ) 
		throws BlipServerConnectionException, OppException;

	/**
	 * This method will push an Object to the specified remote terminal when the 
	 * appropriate service is available. A OBEX_PUSH_COMPLETED event will be generated 
	 * or a OBEX_PUSH_FAILED event will be generated.<br/>
	 * @param connectData A {@link ConnectData} instance describing the connection for a specific session.
	 * @param object A {@link ObexPushObject} to be pushed
	 * @param listener A {@link ObexProgressListener} implementing the progress interfaces to 
	 * receive progress associated with the OBEX Push operation
	 * @param doCache Whether to use the Blipnode cache
	 * @throws BlipServerConnectionException in case there is a connection problem with 
	 * BlipServer
	 * @throws OppException in case of any other problems associated 
	 * with the profile such as non-availability of the profile on the remote terminal
	 */
	void push( ConnectData connectData, ObexPushObject object, ObexProgressListener listener, boolean doCache ) 
		throws BlipServerConnectionException, OppException;

	/**
	 * Sets the Business Card associated with an OPP_Client service. No connectData is required 
	 * for this operation.
	 * @param vCardPath A String describing the name for a  vCard file present on disk 
	 * to be used as Business card.
	 * @throws BlipServerConnectionException in case there is a connection problem with 
	 * BlipServer
	 * @throws OppException in case of any other problems associated 
	 * with the profile such as non-availability of the profile on the remote terminal
	 */
	void setBusinessCard( String vCardPath ) throws BlipServerConnectionException, OppException;

	/**
	 * This method will initiate OBEX Business card-exchange between the local and Remote terminal, when 
	 * the appropriate service is available. An OBEX_BUSINESS_CARD_EXCHANGE_COMPLETED 
	 * or an OBEX_BUSINESS_CARD_EXCHANGE_FAILED event will be generated.<br/>
	 * @param connectData A {@link ConnectData} instance describing the connection for a specific session.
	 * @throws BlipServerConnectionException in case there is a connection problem with 
	 * BlipServer
	 * @throws OppException in case of any other problems associated 
	 * with the profile such as non-availability of the profile on the remote terminal
	 */
	void exchangeBusinessCards( ConnectData connectData ) throws BlipServerConnectionException, OppException;

	/**
	 * This method will initiate OBEX Business card-pull from Remote terminal, when 
	 * the appropriate service is available. An OBEX_BUSINESS_CARD_PULL_COMPLETED 
	 * or an OBEX_BUSINESS_CARD_PULL_FAILED event will be generated.
	 * @param connectData A {@link ConnectData} instance describing the connection for a specific session.
	 * @throws BlipServerConnectionException in case there is a connection problem with 
	 * BlipServer
	 * @throws OppException in case of any other problems associated 
	 * with the profile such as non-availability of the profile on the remote terminal
	 */
	void pullBusinessCard( ConnectData connectData ) throws BlipServerConnectionException, OppException;

	/**
	 * This method will initiate OBEX Business card-push to Remote terminal, when 
	 * the appropriate service is available.<br/>
	 * @param connectData A {@link ConnectData} instance describing the connection for a specific session.
	 * @throws BlipServerConnectionException in case there is a connection problem with 
	 * BlipServer
	 * @throws OppException in case of any other problems associated 
	 * with the profile such as non-availability of the profile on the remote terminal
	 */
	void pushBusinessCard( ConnectData connectData ) throws BlipServerConnectionException, OppException;

	/**
	 * Searches the services offered by the remote terminal described by the given {@link ConnectData}.
	 */
	void searchServices( ConnectData connectData ) throws BlipServerConnectionException, OppException;

	/**
	 * This method will abort the current operation happening on the specified OPP session. 
	 * @param terminalID A {@link BluetoothAddress} instance specifying the address of an Remote terminal for which 
	 * any operation is required to be cancelled
	 * @throws BlipServerConnectionException in case the service Session doesn't exist anymore
	 * @throws OppException in case of any other problems associated 
	 * with the profile such as non-availability of the profile on the remote terminal
	 */
	void abortCurrentOperation( BluetoothAddress terminalID ) throws BlipServerConnectionException, OppException;

}
