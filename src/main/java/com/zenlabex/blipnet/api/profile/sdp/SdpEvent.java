package com.zenlabex.blipnet.api.profile.sdp;

import com.zenlabex.blipnet.api.bluetooth.BluetoothAddress;
import com.zenlabex.blipnet.api.event.TerminalEvent;

/**
 * Each event type fills only some getters. SERVICE_SEARCH_RESULT (1300) carries getServiceRecords
 * and DEVICE_TYPE_DETECTED (1302) carries getDeviceTypeDescriptor. The two failure types, 1301 and
 * 1303, carry getCause. Callers should switch on the event type before reading a type-specific
 * getter. These codes sit in their own range, apart from the SPP client (600-604) and server
 * (1200-1204) event codes.
 */
public interface SdpEvent extends TerminalEvent {

    /**
     * An SDP event signaling that the an SDP search or browse was successfully completed.
     *
     * @see TerminalEvent#getTerminalID
     * @see ServiceRecord
     * @see #getServiceRecords
     */
    public static final int SERVICE_SEARCH_RESULT = 1300;

    /**
     * An SDP event signaling that the an SDP search or browse failed.
     *
     * @see TerminalEvent#getTerminalID
     * @see #getCause
     */
    public static final int SERVICE_SEARCH_FAILED = 1301;

    /**
     * An SDP event signaling that a device type detection was successfully completed.
     *
     * @see TerminalEvent#getTerminalID
     * @see DeviceTypeDescriptor
     * @see #getDeviceTypeDescriptor
     */
    public static final int DEVICE_TYPE_DETECTED = 1302;

    /**
     * An SDP event signaling that the device type detection failed.
     *
     * @see TerminalEvent#getTerminalID
     * @see #getCause
     */
    public static final int DEVICE_TYPE_DETECT_FAILED = 1303;

    /**
     * Retrieve the friendly name of the terminal that originated the event.
     *
     * @return the friendly name of the originating terminal
     */
    public String getTerminalFriendlyName();

    /**
     * Retrieve the Bluetooth device address of the terminal that originated the event.
     *
     * @return the address of the originating Bluetooth terminal
     */
    public BluetoothAddress getTerminalID();

    /**
     * Retrieve the list of service records that matched the search criteria.
     * <p/>
     * This method is only relevant when running service discovery.
     * @return an array of service records
     * @see #getDeviceTypeDescriptor
     */
    public ServiceRecord[] getServiceRecords();


    /**
     * Retrieve the device type descriptor extracted during device type detection.
     *
     * @return the device type descriptor for the remote device
     * @see #getServiceRecords
     */
    public DeviceTypeDescriptor getDeviceTypeDescriptor();

    /**
     * Retrieve the cause of the failure.
     *
     * @return the cause value
     */
    public int getCause();

    /**
     * Compares this object with the specified object for equality.
     *
     * @param o the Object to compare.
     * @return true if the objects are equal; false otherwise.
     */
    public boolean equals(Object o);
}
