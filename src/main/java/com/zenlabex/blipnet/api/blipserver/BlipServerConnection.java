package com.zenlabex.blipnet.api.blipserver;

import com.zenlabex.blipnet.api.blipnode.BlipNodeHandle;
import com.zenlabex.blipnet.api.bluetooth.BluetoothAddress;
import com.zenlabex.blipnet.api.bluetooth.Link;
import com.zenlabex.blipnet.api.event.BlipNodeEventListener;
import com.zenlabex.blipnet.api.event.ConnectionEventListener;
import com.zenlabex.blipnet.api.event.DynamicEventFilter;
import com.zenlabex.blipnet.api.event.InquiryEventListener;
import com.zenlabex.blipnet.api.event.IpAddressEventListener;
import com.zenlabex.blipnet.api.event.ServerEventFilter;
import com.zenlabex.blipnet.api.event.SessionEventListener;
import com.zenlabex.blipnet.api.profile.ftp.FtpServerEventListener;
import com.zenlabex.blipnet.api.profile.opp.OppClientEventListener;
import com.zenlabex.blipnet.api.profile.opp.OppServerEventListener;
import com.zenlabex.blipnet.api.profile.sdp.SdpEventListener;
import com.zenlabex.blipnet.api.zones.ZoneHandler;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Represents a connection to a BlipServer instance
 */
public interface BlipServerConnection {
    /**
     * Returns the BlipNode handle for the BlipNode identified by the BT address provided in the parameters
     * @param bluetoothAddress Bluetooth address of the searched BlipNode
     * @return The BlipNode Handle associated with the address
     * @throws BlipServerConnectionException Local error
     */
    BlipNodeHandle getBlipNodeHandle(BluetoothAddress bluetoothAddress) throws BlipServerConnectionException;

    /**
     * Releases a previously retrieved blip node handle
     * @param bluetoothAddress The address of the node to release
     * @throws BlipServerConnectionException Local error
     */
    void releaseBlipNodeHandle(BluetoothAddress bluetoothAddress) throws BlipServerConnectionException;

    /**
     * Returns the names of all available BlipNode groups
     * @return The names of all available BlipNode groups
     * @throws BlipServerConnectionException Local error
     */
    String[] getBlipNodeGroupNames() throws BlipServerConnectionException;

    /**
     * Returns the names of all available BlipNode configuration groups
     * @return String array of configuration group names
     * @throws BlipServerConnectionException 
     */
    String[] getBlipNodeConfigurationGroupNames() throws BlipServerConnectionException;

    /**
     * Returns a list of BlipNode handles of all BlipNodes contained in the group whose group name matches the given parameter
     * @param blipNodeGroupName The name of the group which defines the collection to be returned
     * @param blipNodeConfigurationGroupName The name of the configuration group to which the BlipNodes should match
     * @param pendingConfigChangesOnly will filter the list so that only nodes with pending configuration changes will be included
     * @param noParent if set to '<code>true</code>' only BlipNodes that are wired or masters are returned
     * @return an array of matching BlipNode handles, where each object represents a blipNode
     * @throws BlipServerConnectionException Local error
     */
    BlipNodeHandle[] getBlipNodeHandles(String blipNodeGroupName, String blipNodeConfigurationGroupName, boolean pendingConfigChangesOnly, boolean noParent) throws BlipServerConnectionException;

    /**
     * Adds the derived class instance on which this method is called to the global server event handling
     * @param eventListener An implementation of the blipnode event listener interface
     * @throws BlipServerConnectionException Local error
     */
    void addBlipNodeEventListener(BlipNodeEventListener eventListener) throws BlipServerConnectionException;

    /**
     * Adds the derived class instance on which this method is called to the global server event handling
     * @param eventListener An implementation of the blipnode event listener interface
     * @param filter An event filter object calling object
     * @return The new filter instance which can be used to modify the filtering applied to the server event listener
     * @throws BlipServerConnectionException 
     */
    DynamicEventFilter addBlipNodeEventListener(BlipNodeEventListener eventListener, ServerEventFilter filter) throws BlipServerConnectionException;

    /**
     * Removes the derived class instance from the global server events handling
     * @param eventListener An implementation of the blipnode event listener interface
     * @throws BlipServerConnectionException Local error
     */
    void removeBlipNodeEventListener(BlipNodeEventListener eventListener) throws BlipServerConnectionException;

    /**
     * Adds the derived class instance on which this method is called to the global server event handling
     * @param eventListener The derived class instance on which this method is called
     * @throws BlipServerConnectionException Local error
     */
    void addConnectionEventListener(ConnectionEventListener eventListener) throws BlipServerConnectionException;
    
    /**
     * Adds the derived class instance on which this method is called to the global server event handling
     * @param eventListener The derived class instance on which this method is called
     * @param filter The filter object to be used with the listener object
     * @return The created filter instance which can be used to modify filtering configuration 
     * @throws BlipServerConnectionException Local error
     */
    DynamicEventFilter addConnectionEventListener(ConnectionEventListener eventListener, ServerEventFilter filter) throws BlipServerConnectionException;

    /**
     * Removes the derived class instance from the global server event handling
     * @param eventListener The derived class instance on which this method is called
     * @throws BlipServerConnectionException Local error
     */
    void removeConnectionEventListener(ConnectionEventListener eventListener) throws BlipServerConnectionException;

    /**
     * Adds the derived class instance on which this method is called to the global server event handling
     * @param eventListener An implementation of the session event listener interface
     * @throws BlipServerConnectionException Local error
     */
    void addSessionEventListener(SessionEventListener eventListener) throws BlipServerConnectionException;

    /**
     * Adds the derived class instance on which this method is called to the global server event handling
     * @param eventListener An implementation of the session event listener interface
     * @param filter An event filter object to define the filtering for the object's events
     * @return En event filter instance
     * @throws BlipServerConnectionException Local error
     */
    DynamicEventFilter addSessionEventListener(SessionEventListener eventListener, ServerEventFilter filter) throws BlipServerConnectionException;

    /**
     * Removes the derived class instance from the global server event handling
     * @param eventListener An implementation of the session event listener interface
     * @throws BlipServerConnectionException Local error
     */
    void removeSessionEventListener(SessionEventListener eventListener) throws BlipServerConnectionException;

    /**
     * Adds the derived class instance on which this method is called to the global server event handling
     * @param eventListener An implementation of the SDP event listener interface
     * @throws BlipServerConnectionException Local error
     */
    void addSdpEventListener(SdpEventListener eventListener) throws BlipServerConnectionException;

    /**
     * Adds the derived class instance on which this method is called to the global server event handling
     * @param eventListener An implementation of the SDP event listener interface
     * @param filter An event filter object to define the filtering for the object's events
     * @return En event filter instance
     * @throws BlipServerConnectionException Local error
     */
    DynamicEventFilter addSdpEventListener(SdpEventListener eventListener, ServerEventFilter filter) throws BlipServerConnectionException;

    /**
     * Removes the derived class instance from the global server event handling
     * @param eventListener The derived class instance on which this method is called
     * @throws BlipServerConnectionException Local error
     */
    void removeSdpEventListener(SdpEventListener eventListener) throws BlipServerConnectionException;

    /**
     * Adds an inquiry event listener
     * @param eventListener The event listener to act on inquiry events from nodes
     * @throws BlipServerConnectionException 
     */
    void addInquiryEventListener(InquiryEventListener eventListener) throws BlipServerConnectionException;

    /**
     * Adds an inquiry event listener
     * @param eventListener The event listener to act on inquiry events from nodes
     * @param filter The filter instance that will be assigned to this object
     * @return The assigned filter instance that allows to modify the filters for the added event listener
     * @throws BlipServerConnectionException 
     */
    DynamicEventFilter addInquiryEventListener(InquiryEventListener eventListener, ServerEventFilter filter) throws BlipServerConnectionException;

    /**
     * Removes an inquiry event listener from the event listener list
     * @param eventListener The event listener to be removed
     * @throws BlipServerConnectionException 
     */
    void removeInquiryEventListener(InquiryEventListener eventListener) throws BlipServerConnectionException;

    /**
     * Adds the derived class instance on which this method is called to the global server event handling
     * @param eventListener An implementation of the opp event listener interface
     * @throws BlipServerConnectionException Local error
     */
    void addOppServerEventListener(OppServerEventListener eventListener) throws BlipServerConnectionException;

    /**
     * Adds the derived class instance on which this method is called to the global server event handling
     * @param eventListener An implementation of the opp event listener interface
     * @param filter An event filter object to define the filtering for the object's events
     * @return En event filter instance
     * @throws BlipServerConnectionException Local error
     */
    DynamicEventFilter addOppServerEventListener(OppServerEventListener eventListener, ServerEventFilter filter) throws BlipServerConnectionException;

    /**
     * Adds the derived class instance on which this method is called to the global server event handling
     * @param eventListener An implementation of the opp client event listener interface
     * @throws BlipServerConnectionException Local error
     */
    void addOppClientEventListener(OppClientEventListener eventListener) throws BlipServerConnectionException;

    /**
     * Adds the derived class instance on which this method is called to the global server event handling
     * @param eventListener An implementation of the opp client event listener interface
     * @param filter An event filter object to define the filtering for the object's events
     * @return En event filter instance
     * @throws BlipServerConnectionException Local error
     */
    DynamicEventFilter addOppClientEventListener(OppClientEventListener eventListener, ServerEventFilter filter) throws BlipServerConnectionException;

    /**
     * Removes the derived class instance from the global server event handling
     * @param eventListener The derived class instance on which this method is called
     * @throws BlipServerConnectionException Local error
     */
    void removeOppServerEventListener(OppServerEventListener eventListener) throws BlipServerConnectionException;

    /**
     * Removes the derived class instance from the global server event handling
     * @param eventListener The derived class instance on which this method is called
     * @throws BlipServerConnectionException Local error
     */
    void removeOppClientEventListener(OppClientEventListener eventListener) throws BlipServerConnectionException;

    /**
     * Adds the derived class instance on which this method is called to the global server event handling
     * @param eventListener An implementation of the ftp server event listener interface
     * @throws BlipServerConnectionException Local error
     */
    void addFtpServerEventListener(FtpServerEventListener eventListener) throws BlipServerConnectionException;

    /**
     * Adds the derived class instance on which this method is called to the global server event handling
     * @param eventListener An implementation of the ftp server event listener interface
     * @param filter An event filter object to define the filtering for the object's events
     * @return En event filter instance
     * @throws BlipServerConnectionException Local error
     */
    DynamicEventFilter addFtpServerEventListener(FtpServerEventListener eventListener, ServerEventFilter filter) throws BlipServerConnectionException;

    /**
     * Removes the derived class instance from the global server event handling
     * @param eventListener An implementation of the ftp server event listener interface
     * @throws BlipServerConnectionException Local error
     */
    void removeFtpServerEventListener(FtpServerEventListener eventListener) throws BlipServerConnectionException;

    /**
     * Adds the derived class instance on which this method is called to the global server event handling
     * @param eventListener An implementation of the ip address event listener interface
     * @throws BlipServerConnectionException Local error
     */
    void addIpAddressEventListener(IpAddressEventListener eventListener) throws BlipServerConnectionException;

    /**
     * Adds the derived class instance on which this method is called to the global server event handling
     * @param eventListener An implementation of the ip address event listener interface
     * @param filter An event filter object to define the filtering for the object's events
     * @return En event filter instance
     * @throws BlipServerConnectionException Local error
     */
    DynamicEventFilter addIpAddressEventListener(IpAddressEventListener eventListener, ServerEventFilter filter) throws BlipServerConnectionException;

    /**
     * Removes the derived class instance from the global server event handling
     * @param eventListener An implementation of the ip address event listener interface
     * @throws BlipServerConnectionException Local error
     */
    void removeIpAddressEventListener(IpAddressEventListener eventListener) throws BlipServerConnectionException;

    /**
     * Use this method to format a file as OBEX object
     * @param file java.io.File of the object
     * @return A byte array representing the OBEX object
     * @throws BlipServerConnectionException Local error
     * @throws java.io.FileNotFoundException The specified file cannot be found
     */
    byte[] getObexObject(File file) throws BlipServerConnectionException, FileNotFoundException;

    /**
     * Returns the storage root folder for the OPP services
     * @return The directory on which the OPP related services will operate
     * @throws BlipServerConnectionException Local protocol error
     */
    File getOppStorageRootFolder() throws BlipServerConnectionException;

    /**
     * Returns the storage root folder for the FTP services
     * @return The directory on which the FTP related services will operate
     * @throws BlipServerConnectionException Local protocol error
     */
    File getFtpStorageRootFolder() throws BlipServerConnectionException;

    /**
     * Returns an array of all currently active Bluetooth terminals for the server
     * @return An array of BluetoothAddresses
     * @throws BlipServerConnectionException Local communication error
     */
    BluetoothAddress[] getConnectedTerminals() throws BlipServerConnectionException;

    /**
     * Returns the active links for the given Bluetooth address
     * @param terminalAddress Desired target connection
     * @return Array of Link objects describing open Bluetooth connections
     * @throws BlipServerConnectionException Local communication error
     */
    Link[] getTerminalLinks(BluetoothAddress terminalAddress) throws BlipServerConnectionException;

    /**
     * Returns the Bluetooth address of the BlipNode the given terminal is connected to
     *
     * @param cellAddress Bluetooth address of the terminal
     *
     * @return Bluetooth address of associated BlipNode
     *
     * @throws BlipServerConnectionException Local communication error
     **/
    BluetoothAddress getConnectedBlipNode(BluetoothAddress cellAddress) throws BlipServerConnectionException;

    /**
     * Returns a summary of terminal info and state
     *
     * @param terminalAddress Bluetooth address of terminal
     *
     * @return TerminalStatus structure containing terminal info
     *
     * @throws BlipServerConnectionException
     */
    TerminalStatus getTerminalStatus(BluetoothAddress terminalAddress) throws BlipServerConnectionException;
    
    /**
     * Returns a zone handler object to control zones for the current server connection
     *
     * @return ZoneHandler instance
     */
    ZoneHandler getZoneHandler();

    /**
     * Returns the name of the BlipServer
     * @return String The host name of the BlipServer
     *
     * @throws BlipServerConnectionException
     */
    String getBlipServerName() throws BlipServerConnectionException;
}
