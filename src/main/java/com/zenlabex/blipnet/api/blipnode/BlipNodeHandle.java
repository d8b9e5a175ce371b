package com.zenlabex.blipnet.api.blipnode;

import com.zenlabex.blipnet.api.blipserver.BlipServerConnectionException;
import com.zenlabex.blipnet.api.bluetooth.BluetoothAddress;
import com.zenlabex.blipnet.api.bluetooth.Session;
import com.zenlabex.blipnet.api.event.BlipNodeEventListener;
import com.zenlabex.blipnet.api.event.DynamicEventFilter;
import com.zenlabex.blipnet.api.event.EventFilter;
import com.zenlabex.blipnet.api.event.IpAddressEventListener;
import com.zenlabex.blipnet.api.event.SessionEventListener;
import com.zenlabex.blipnet.api.profile.ProfileException;
import com.zenlabex.blipnet.api.profile.ProfileHandler;
import com.zenlabex.blipnet.api.profile.ftp.FtpClientHandler;
import com.zenlabex.blipnet.api.profile.opp.OppClientHandler;
import com.zenlabex.blipnet.api.profile.pan.PanNapHandler;
import com.zenlabex.blipnet.api.profile.sdp.SdpHandler;
import com.zenlabex.blipnet.api.profile.spp.SppClientHandler;
import com.zenlabex.blipnet.api.profile.spp.SppServerHandler;

/**
 * Used for accessing BlipNode specific resources
 *
 * @see BlipNodePool
 * @see com.zenlabex.blipnet.api.blipnode.BlipNodePool#lockSpecificBlipNode
 */

@SuppressWarnings("UnusedDeclaration")

public interface BlipNodeHandle {

	/**
	 * Returns the address of the BlipNode corresponding to this handle.
	 *
	 * @return The BlipNode address
	 */
	BluetoothAddress getBlipNodeID();

	/**
	 * Releases this BlipNode handle, making the BlipNode available to other users.
	 * <p>
	 * After releasing this handle none of the other handle methods can be used.<br />
	 * Note: To avoid locking further handles too many times only release resources when the application closes.
	 * </p>
	 *
	 * @throws BlipServerConnectionException If a connection problem occurs
	 */
	void release() throws BlipServerConnectionException;

	/**
	 * Locks this BlipNode handle. Using this method is optional but will ensure successful execution of other methods.
	 * <p>
	 * Using this method is recommended, but optional. Other methods will implicitely lock the handle upon execution, potentially
	 * throwing exceptions in the process. Explicit locking allows locking to take place at an earlier stage and therefore to avoid
	 * setup-, design- and implementation problems related to implicit locking. Furthermore, explicit locking allows for more
	 * convenient error handling.
	 * </p>
	 * <p>
	 * The handle is released upon close (exiting application) resulting in free resources.<br>
	 * Users are recommended to keep the handle locked for their entire application runtime. It is also recommended to lock handles
	 * as early as possible in the application start-up.<br>
	 * If the specified handle is already locked then the method should raise an exception.
	 * </p>
	 *
	 * @throws BlipServerConnectionException If a connection problem occurs
	 * @throws BlipNodeHandleInUseException  If the specified BlipNode is in use by another user
	 *
	 * @see #isLocked()
	 * @see #release
	 */
	void lock() throws BlipServerConnectionException, BlipNodeHandleInUseException;

	/**
	 * Checks if this BlipNode handle is locked.
	 * <p>Once a BlipNode handle has been locked it stays locked until release is called or the connection to the BlipServer is lost.<br>
	 * If a BlipNode handle has been released and associated to another BlipServer the returned value will also be false.
	 * </p>
	 *
	 * @return {@code true} if the locked false otherwise
	 * @throws BlipServerConnectionException If a connection problem occurs
	 *
	 * @see #lock()
	 * @see #release
	 */
	boolean isLocked() throws BlipServerConnectionException;

	/**
	 * Checks if this BlipNode is currently connected.
	 * <p>If the BlipNode is not connected then the returned values of {@link #getBlipNodeIP()} and {@link #getBlipNodeGroupConfigurationName()} are undefined.</p>
	 *
	 * @return {@code true} if the BlipNode is connected and {@code false} otherwise
	 * @throws BlipServerConnectionException If a connection problem occurs
	 */
	boolean isBlipNodeConnected() throws BlipServerConnectionException;

	/**
	 * Returns the IP address of the BlipNode host-side interface if the BlipNode is LAN profile connected.
	 * <p>See {@link #isBlipNodeConnected()} for details regarding BlipNode connection state and IP address availability.</p>
	 *
	 * @return The BlipNode host-side IP address or {@code null} if the BlipNode is not LAN connected
	 * @throws BlipServerConnectionException If a connection problem occurs
	 */
	String getBlipNodeIP() throws BlipServerConnectionException;

	/**
	 * Returns an array of the names of the BlipNode groups which this BlipNode belongs to.
	 * <p>
	 * If the BlipNode does not belong to any groups then an array with length 0 is returned.
	 * </p>
	 *
	 * @return String[] of BlipNode group names (array of length 0 if no groups exists)
	 * @throws BlipServerConnectionException If a connection problem occurs
	 */
	String[] getBlipNodeGroupNames() throws BlipServerConnectionException;

	/**
	 * Returns the name of the BlipNode group configuration which the BlipNode was LAN Profile connected with.
	 * <p>
	 * The configuration name is:<br />
	 * The name of the group configuration which the BlipNode was first connected (LAN Profile) with (and this BlipNode instance is
	 * alive in the BlipNode pool)<br />
	 * - or -<br />
	 * The name of the single last BlipNode group configuration according to the items above provided the BlipNode instance was part
	 * of this BlipNode pool
	 * </p>
	 * <p>
	 * See {@link #isBlipNodeConnected()} for details regarding BlipNode connection state and this value.
	 * </p>
	 * <p>
	 * See {@link BlipNodePoolHandle#releaseNonConnectedBlipNodes()} for an explanation of BlipNode life-time in a BlipNode pool.
	 * </p>
	 *
	 * @return The name of the BlipNode group configuration
	 * @throws BlipServerConnectionException If a connection problem occurs
	 * @see BlipNodePoolHandle#releaseNonConnectedBlipNodes()
	 */
	String getBlipNodeGroupConfigurationName() throws BlipServerConnectionException;

	/**
	 * Returns the user which this BlipNode belongs to.
	 *
	 * @return The user which this BlipNode belongs to
	 * @throws BlipServerConnectionException If a connection problem occurs
	 */
	String getUser() throws BlipServerConnectionException;


	/**
	 * Adds a BlipNode event listener.
	 * <p>
	 * If the specified user has already added a BlipNode event listener - a new listener is not created.
	 * </p>
	 *
	 * @param createdListener	 The listener implementation
	 * @throws BlipServerConnectionException If a connection problem occurs
	 * @see com.zenlabex.blipnet.api.event.BlipNodeEventListener
	 */
	void addBlipNodeEventListener(BlipNodeEventListener createdListener) throws BlipServerConnectionException;

	/**
	 * Add a BlipNode event listener with an event filter.
	 * <p>If the specified user has already created a bluetooth event listener - a new listener is not created and null is
	 * returned.
	 * <p>The {@link com.zenlabex.blipnet.api.event.EventFilter} lets the user specify
	 * which messages should actually be received by the user.
	 * <p>The user may dynamically influence the filter by using the returned {@link com.zenlabex.blipnet.api.event.DynamicEventFilter}
	 *
	 *
	 * @param createdListener	 The listener implementation
	 * @param eventFilter		 A {@link com.zenlabex.blipnet.api.event.EventFilter}
	 * @return					 A {@link com.zenlabex.blipnet.api.event.DynamicEventFilter} or {@code null} if created listener already exists
	 * @throws  			  	 BlipServerConnectionException If a connection problem occurs
	 * @see EventFilter, DynamicEventFilter, BluetoothEventListener
	 */
	DynamicEventFilter addBlipNodeEventListener(BlipNodeEventListener createdListener,
												EventFilter eventFilter) throws BlipServerConnectionException;

	/**
	 * Removes the specified listener.
	 * <p>The listener has to been registered before this method is invoked.
	 * If the listener is not registered then this method has no effect.
	 * </p>
	 *
	 * @param createdListener Event listener component which should be removed
	 * @throws BlipServerConnectionException If a connection problem occurs
	 */
	void removeBlipNodeEventListener(BlipNodeEventListener createdListener) throws BlipServerConnectionException;


	/**
	 * Adds a BlipNode session event listener.
	 *
	 * @param createdListener The listener implementation
	 * @throws BlipServerConnectionException If a connection problem occurs
	 * @see com.zenlabex.blipnet.api.event.SessionEventListener
	 */
	void addSessionEventListener(SessionEventListener createdListener) throws BlipServerConnectionException;

	/**
	 * Add a BlipNode session event listener with an event filter.
	 * <p>If the specified user has already created a bluetooth event listener - a new listener is not created and null is
	 * returned.
	 * <p>The {@link com.zenlabex.blipnet.api.event.EventFilter} lets the user specify
	 * which messages should actually be received by the user.
	 * <p>The user may dynamically influence the filter by using the returned {@link com.zenlabex.blipnet.api.event.DynamicEventFilter}
	 *
	 *
	 * @param createdListener	 The listener implementation
	 * @param eventFilter		 A {@link com.zenlabex.blipnet.api.event.EventFilter}
	 * @return					 A {@link com.zenlabex.blipnet.api.event.DynamicEventFilter} or {@code null} if created listener already exists
	 * @throws  			  	 BlipServerConnectionException If a connection problem occurs
	 * @see EventFilter, DynamicEventFilter, BluetoothEventListener
	 */
	DynamicEventFilter addSessionEventListener(SessionEventListener createdListener,
											   EventFilter eventFilter) throws BlipServerConnectionException;

	/**
	 * Removes the specified BlipNode session event listener.
	 * <p>The listener has to been registered before this method is invoked.
	 * If the listener is not registered then this method has no effect.
	 * </p>
	 *
	 * @param createdListener Event listener component which should be removed
	 * @throws BlipServerConnectionException If a connection problem occurs
	 */
	void removeSessionEventListener(SessionEventListener createdListener) throws BlipServerConnectionException;


	/**
	 * Adds a BlipNode IP address event listener.
	 *
	 * @param createdListener The listener implementation
	 * @throws BlipServerConnectionException If a connection problem occurs
	 * @see IpAddressEventListener
	 */
	void addIpAddressEventListener(IpAddressEventListener createdListener) throws BlipServerConnectionException;

	/**
	 * Add a BlipNode IP address event listener with an event filter.
	 * <p>If the specified user has already created a bluetooth event listener - a new listener is not created and null is
	 * returned.
	 * <p>The {@link com.zenlabex.blipnet.api.event.EventFilter} lets the user specify
	 * which messages should actually be received by the user.
	 * <p>The user may dynamically influence the filter by using the returned {@link com.zenlabex.blipnet.api.event.DynamicEventFilter}
	 *
	 *
	 * @param createdListener  The listener implementation
	 * @param eventFilter	   A {@link com.zenlabex.blipnet.api.event.EventFilter}
	 * @return					   A {@link com.zenlabex.blipnet.api.event.DynamicEventFilter} or {@code null} if created listener already exists
	 * @throws  			   BlipServerConnectionException If a connection problem occurs
	 * @see EventFilter, DynamicEventFilter, BluetoothEventListener
	 */
	DynamicEventFilter addIpAddressEventListener(IpAddressEventListener createdListener,
												 EventFilter eventFilter) throws BlipServerConnectionException;

	/**
	 * Removes the specified BlipNode IP address event listener.
	 * <p>The listener has to been registered before this method is invoked.
	 * If the listener is not registered then this method has no effect.
	 * </p>
	 *
	 * @param createdListener Event listener which should be removed
	 * @throws BlipServerConnectionException If a connection problem occurs
	 */
	void removeIpAddressEventListener(IpAddressEventListener createdListener) throws BlipServerConnectionException;

	/**
	 * Returns a Bluetooth profile handler for the specified profile id.
	 * <p>This method is used for operations concerning the Bluetooth profile layer of the BlipNode.
	 * operations such as persistent profiles - starting, stopping profiles, changing and requesting the status and
	 * BlipNode profile IDs
	 * </p>
	 * <p>
	 * See {@link com.zenlabex.blipnet.api.bluetooth.BluetoothProfiles} for BlipNode supported profiles and profile ids.
	 * </p>
	 *
	 * @param profileId The profile ID
	 * @return			A profile handler or null if a profile handler for the specified profile id is not supported
	 */
	ProfileHandler getProfileHandler(long profileId);

	/**
	 * Returns an Object Push Profile (client) handler.
	 * <p>This method is used for operations concerning the Bluetooth profile layer of the TCI.
	 * Operations such as sending files to other Bluetooth devices using OPP.
	 * </p>
	 *
	 * @return OPP client profile handler or null if OPP client profile handler is not supported
	 */
	OppClientHandler getOppClientHandler();

	/**
	 * Returns a Serial Port Profile (client) handler.
	 * <p>This method is used for operations concerning the Bluetooth profile layer of the TCI.
	 * Operations such as retrieving information about active SPP clients.
	 * </p>
	 *
	 * @return SPP client profile handler or null if SPP client profile handler is not supported
	 */
	SppClientHandler getSppClientHandler();

	/**
	 * Returns a Serial Port Profile (server) handler.
	 * <p>This method is used for operations concerning the Bluetooth profile layer of the TCI.
	 * Operations such as retrieving information about active SPP servers.
	 * </p>
	 *
	 * @return SPP server profile handler or null if SPP server profile handler is not supported
	 */
	SppServerHandler getSppServerHandler();

	/**
	 * Returns a Personal Area Network Network Access Profile handler.
	 * <p>This method is used for operations concerning the Bluetooth profile layer of the TCI.
	 * Operations such as managing Personal Area Network links.
	 * </p>
	 *
	 * @return PAN NAP profile handler or null if PAN NAP profile handler is not supported
	 */
	PanNapHandler getPanNapHandler();

	/**
	 * Returns an inquiry handler.
	 * <p>The inquiry handler can be used to start device inquiries
	 * and to retrieve discovered devices (devices seen during inquiries)
	 * </p>
	 *
	 * @return	An inquiry handler or null if a inquiry handler profile handler is not supported
	 */
	InquiryHandler getInquiryHandler();

	/**
	 * Returns a wireless handler.
	 * <p>The wireless handler can be used to set power levels of the BluetoothRadio
	 * </p>
	 *
	 * @return	An wireless handler or null if a wireless handler is not supported
	 */
	WirelessHandler getWirelessHandler();

	/**
	 * Returns a connection handler.
	 * <p>The connection handler can be used to change settings of established BluetoothConnections
	 * </p>
	 *
	 * @return	An connection handler or null if a connection handler is not supported
	 */
	ConnectionHandler getConnectionHandler();

	/**
	 * Returns an File Transfer Protocol handler.
	 * <p>This method is used for operations concerning the Bluetooth profile layer of the TCI.
	 * Operations such as sending files to other Bluetooth devices using FTP.
	 * </p>
	 *
	 * @return FTP client profile handler or null if FTP client profile handler is not supported
	 */
	FtpClientHandler getFtpClientHandler();

	/**
	 * Returns an SDP handler.
	 * <p>This method is used for operations concerning the Bluetooth profile layer of the TCI.
	 * Operations such as SDP queries.
	 * </p>
	 *
	 * @return SDP handler or null if SDP handler is not supported
	 */
	SdpHandler getSdpHandler();

	// =================================================================================================================
	// =================================================================================================================
	// Session operations
	// =================================================================================================================

	/**
	 * Remove the Bluetooth session between the specified BluetoothAddress and the Session object.
	 * <p>This instructs the BluetoothManager to remove (release) the neccessary handles or resources in order to terminate the
	 * session or sessions.
	 * </p>
	 * <p>Failure return could be that the resource/resources or the service/services wasn't created or that because of unknown
	 * reason the resource/resources are still in use or locked by the BluetoothManager.
	 * </p>
	 * <p>Plases note that this is different from closing a Bluetooth connection - see Close Connection API method.
	 * </p>
	 *
	 * @param address	The Bluetooth address for which the sessions exists
	 * @param session	The Session object
	 * @throws com.zenlabex.blipnet.api.blipserver.BlipServerConnectionException If a connection problem occurs
	 * @throws com.zenlabex.blipnet.api.profile.ProfileException
	 * @throws com.zenlabex.blipnet.api.blipnode.BlipNodeNotConnectedException
	 */
	void removeSession(BluetoothAddress address, Session session) throws BlipServerConnectionException, ProfileException,
			BlipNodeNotConnectedException;


	// =================================================================================================================
	// =================================================================================================================
	// BlipNode settings
	// =================================================================================================================

	/**
	 * Returns all BlipNode settings.
	 *
	 * @return The BlipNode settings
	 * @throws BlipServerConnectionException If a connection problem occurs
	 */
	BlipNodeSettings getBlipNodeSettings() throws BlipServerConnectionException;

	/**
	 * Sets all BlipNode settings.
	 *
	 * @param blipNodeSettings The new BlipNode settings
	 * @throws BlipServerConnectionException If a connection problem occurs
	 */
	void setBlipNodeSettings(BlipNodeSettings blipNodeSettings) throws BlipServerConnectionException;


}
