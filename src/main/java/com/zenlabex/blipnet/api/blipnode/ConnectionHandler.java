package com.zenlabex.blipnet.api.blipnode;

import com.zenlabex.blipnet.api.blipserver.BlipServerConnectionException;
import com.zenlabex.blipnet.api.bluetooth.BluetoothAddress;
import com.zenlabex.blipnet.api.bluetooth.Link;
import com.zenlabex.blipnet.api.event.ConnectionEventListener;
import com.zenlabex.blipnet.api.event.DynamicEventFilter;
import com.zenlabex.blipnet.api.event.EventFilter;

/**
 * Link connection operations. Used for manging Bluetooth links to remote terminals.
 *
 * @see ConnectData
 * @see BlipNodeHandle
 */
@SuppressWarnings("UnusedDeclaration")
public interface ConnectionHandler {

	 /**
	  * Adds a {@link com.zenlabex.blipnet.api.event.ConnectionEventListener}. When the specified Bluetooth link changes state a event is fired
	  * informing all connection listeners about the state change.
	  * <p>If the specified user has already added a Bluetooth link listener - a new listener is created. If
	  * this method is invoked with the same listener - call is ignored. It is not allowed to add the same listener twice.
	  * </p>
	  *
	  * @param createdListener	The link event listener
	  * @throws BlipServerConnectionException If a connection problem occurs
	  *
	  * @see com.zenlabex.blipnet.api.event.ConnectionEventListener
	  * @see ConnectionHandler#addEventListener(ConnectionEventListener, EventFilter)
	  */
	 public void addEventListener(ConnectionEventListener createdListener) throws BlipServerConnectionException;

	/**
	  * Adds a {@link com.zenlabex.blipnet.api.event.ConnectionEventListener} with the specified {@link EventFilter}. When the specified Bluetooth link changes state a event is fired
	  * informing all connection listeners about the state change.
	  * <p>If the specified user has already added a link event listener - a new listener is NOT created and null is
	  * returned. If this method is invoked with the same listener - call is ignored. Each listener is unique in combination with the Blip user.
	  * It is not allowed to add the same listener twice.
	  * </p>
	  * <p>The {@link com.zenlabex.blipnet.api.event.EventFilter} lets the user specify
	  * which messages should actually be received by the user.
	  * </p>
	  * <p>The user may dynamically influence the filter by using the returned {@link DynamicEventFilter}
	  * </p>
	  *
	  * @param createdListener	 The Bluetooth event listener
	  * @param eventFilter		 A {@link com.zenlabex.blipnet.api.event.EventFilter}
	  * @return					 A {@link com.zenlabex.blipnet.api.event.DynamicEventFilter} or {@code null} if specified listener has already an
	  * 				   			 event filter associated.
	  * @throws  			  	 BlipServerConnectionException If a connection problem occurs
	  *
	  * @see EventFilter, DynamicEventFilter
	  * @see ConnectionEventListener
	  * @see ConnectionHandler
	  */
	 public DynamicEventFilter addEventListener(ConnectionEventListener createdListener,
				 EventFilter eventFilter) throws BlipServerConnectionException;

	/**
	 * Removes the specified {@link com.zenlabex.blipnet.api.event.ConnectionEventListener} if available. The listener must be added using 
	 * {@link ConnectionHandler#addEventListener(ConnectionEventListener)} before removing it. If the specified
	 * listener is not registered the method has no effect.
	 *
	 * @param createdListener Event listener component which should be removed
	 * @throws BlipServerConnectionException If a connection problem occurs
	 *
	 * @see ConnectionHandler#addEventListener(ConnectionEventListener)
	 */
	 public void removeEventListener(ConnectionEventListener createdListener) throws BlipServerConnectionException;

	/**
	 * Establish a Bluetooth link with this BlipNode using the supplied {@link ConnectData} object.
	 *
	 * <p>It is not allowed to establish multiple links to the same terminal. If a link exists to the terminal specified in the
	 * supplied {@link ConnectData} object an {@link com.zenlabex.blipnet.api.blipnode.AlreadyConnectedException} is thrown.
	 * </p>
	 * <p>When a Bluetooth link is established it may be used for data transfer etc. using a Session object.
	 * </p>
	 * <p>If the specified service cannot be found the link is established to the generic level only.
	 * The Bluetooth services of the remote device/terminal may only be determined using SDP.
	 * </p>
	 * <p>If the specified pageData does not contain an BluetoothRadio address or the item is set to {@code null} the default BluetoothRadio (first in list)
	 * on the BlipNode is selected.
	 * </p>
	 *
	 * @param connectData	 A {@link ConnectData} object
	 * @throws BlipServerConnectionException 	If a connection problem occurs
	 * @throws BlipNodeNotConnectedException 	If this BlipNode is not connected
	 * @throws com.zenlabex.blipnet.api.blipnode.TerminalAccessException	If access to the terminal was denied (e.g. device black listed)
	 * @throws AlreadyConnectedException	  	If already a link to the specified terminal exists
	 *
	 * @see ConnectData
	 * @see AlreadyConnectedException
	 */
	 public void establishLink(ConnectData connectData) throws BlipServerConnectionException, BlipNodeNotConnectedException, TerminalAccessException, AlreadyConnectedException;

	 /**
	  * Sets the measurement settings for either the adaptive frequency hopping, or link quality, and  to the specified Bluetooth connection.
	  * <p>Settings could only be changed successfully if the specified Bluetooth connection does not have any sessions.
	  * </p>
	  *
	  * @param connectData A {@link ConnectData} object
	  * @throws BlipServerConnectionException 	If a connection problem occurs
	  * @throws BlipNodeNotConnectedException 	If this BlipNode is not connected
	  * @throws com.zenlabex.blipnet.api.blipnode.TerminalNotConnectedException  If the specified terminal is not connected (realize that the true Bluetooth address of a given terminal can possibly look a little different than the address reported over SPP or Wi-Fi)
	  *
	  * @see com.zenlabex.blipnet.api.blipnode.TerminalEvent
	  * @see ConnectData
	  */
	 public void setLinkMeasurementSettings(ConnectData connectData) throws BlipServerConnectionException, BlipNodeNotConnectedException, TerminalNotConnectedException;

	/**
	 * Disconnect the Bluetooth link to the specified terminal.
	 *
	 * <p> If the attempt to access the Bluetooth link to the specified terminal is denied because a session is active to the
	 * specified terminal an exception is thrown by the implementing BlipServer.
	 * </p>
	 *
	 * @param terminalID		  The terminal address (see note in introduction regarding terminal addresses)
	 * @throws BlipServerConnectionException 		If a connection problem occurs
	 * @throws BlipNodeNotConnectedException 		If this BlipNode is not connected
	 * @throws TerminalNotConnectedException 	If the specified terminal is not connected (realize that the true Bluetooth address of a given terminal can possibly look a little different than the address reported over SPP or Wi-Fi)
	 */
	 public void disconnectLink(BluetoothAddress terminalID) throws BlipServerConnectionException, TerminalNotConnectedException, BlipNodeNotConnectedException;

	 /**
	  * Disconnect the Bluetooth link to the specified terminal.
	  *
	  * <p> If the attempt to access the Bluetooth link to the specified terminal is denied because a session is active to the
	  * specified terminal an exception is thrown by the implementing BlipServer unless the force flag is true.
	  * </p>
	  *
	  * @param terminalID		  The terminal address (see note in introduction regarding terminal addresses)
	  * @param force			  If this flag is true the link will be disconnected regardless of existing sessions
	  * @throws BlipServerConnectionException 		If a connection problem occurs
	  * @throws TerminalNotConnectedException 	If the specified terminal is not connected (realize that the true Bluetooth address of a given terminal can possibly look a little different than the address reported over SPP or Wi-Fi)
	  * @throws BlipNodeNotConnectedException 		If this BlipNode is not connected
	  */
	 public void disconnectLink(BluetoothAddress terminalID, boolean force) throws BlipServerConnectionException, TerminalNotConnectedException, BlipNodeNotConnectedException;


	/**
	 * Returns an array with the active Bluetooth ACL- and SCO-links. When a link is created/disconnected a
	 * Bluetooth terminal event is fired from the BlipServer.
	 * <p>
	 * An array of length 0 is returned if no links exist.
	 * </p>
	 *
	 * @return Array of active Bluetooth symmetrical connections, and array of length 0 if no links exists
	 * @throws BlipServerConnectionException If a connection problem occurs

	 * @see Link
	 */
	 public Link[] getActiveLinks() throws BlipServerConnectionException;
}
