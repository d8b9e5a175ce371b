package com.zenlabex.blipnet.api.blipserver;

import com.zenlabex.blipnet.api.bluetooth.BaseBandInfo;
import com.zenlabex.blipnet.api.bluetooth.BluetoothAddress;
import com.zenlabex.blipnet.api.bluetooth.Link;
import com.zenlabex.blipnet.api.bluetooth.UUID;
import com.zenlabex.blipnet.api.bluetooth.cod.GenericClassOfDevice;

import java.util.Date;

/**
 * Interface to read details about terminal connection status
 */
public interface TerminalStatus {
    /**
     * Gets the terminal ID of the status
     * @return The address of the terminal
     */
    BluetoothAddress getTerminalID();
        
    /**
     * Gets the friendly name of the terminal
     * @return Friendly name of the terminal
     */
    String getFriendlyName();

    /**
     * Gets the class of device of the terminal
     * @return Class of the terminal
     */
    GenericClassOfDevice getClassOfDevice();

    /**
     * Gets the array of supported UUIDs
     * @return Array of supported UUIDs
     */
    UUID[] getServiceClassIDs();

    /**
     * Gets the list of active links
     * @return List of active links
     */
    Link[] getActiveLinks();

    /**
     * Gets the connection state
     * @return Whether or not the terminal is connected
     */
    boolean isConnected();

    /**
     * Gets the date the terminal last connected
     * @return Last connected timestamp
     */
    Date getLastConnected();

    /**
     * Gets the IP address of the terminal
     * @return IP address
     */
    String getIpAddress();

    /**
     * Gets additional information about the terminal
     * @return Additional information
     */
    String getAdditionalInfo();

    /**
     * Gets the device code
     * @return Device code
     */
    String getDeviceCode();

    /**
     * Gets the old device code
     * @return Old device code
     */
    String getOldDeviceCode();

    /**
     * Gets the PnP device code
     * @return PnP device code
     */
    String getPnpDeviceCode();
    
    /**
     * Gets base band information
     * @return Base band information
     */
    BaseBandInfo getBasebandInfo();
}
