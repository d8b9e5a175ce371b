package com.zenlabex.blipnet.api.profile.spp;

import com.zenlabex.blipnet.api.bluetooth.BluetoothAddress;
import com.zenlabex.blipnet.api.event.TerminalEvent;

/**
 * An event that is generated as a result of a method invocation on an SppClientHandler.
 *
 * @see SppClientHandler
 */
public interface SppClientEvent extends TerminalEvent {
    /**
     * An SPP event signalling that the serial port is ready for use.
     *
     * @see #getSerialPort
     */

    public static final int SERIAL_PORT_READY = 600;

    /**
     * An SPP event signalling that a search for SPP servers has finished.
     *
     * @see #getServiceNameArray
     */

    public static final int SPP_CLIENT_AVAILABLE_SERVICENAMES = 601;

    /**
     * An SPP event signalling that a search for SPP servers has failed.
     *
     * @see #getCause
     */

    public static final int SPP_CLIENT_AVAILABLE_SERVICENAMES_FAILED = 602;

    /**
     * An SPP event signalling that the serial port has failed.
     *
     * @see #getCause
     */
    public static final int SERIAL_PORT_FAILED = 603;

    /**
     * An SPP event signalling that the serial port has been closed.
     *
     * @see #getCause
     */
    public static final int SERIAL_PORT_CLOSED = 604;

    /**
     * Retrieve the Bluetooth device address of the remote terminal.
     *
     * @return the address of the remote Bluetooth device
     */
    public BluetoothAddress getTerminalID();

    /**
     * Returns the cause of the failure.
     *
     * @return the cause value
     */
    public int getCause();

    /**
     * Retrieve an array with SPP service names.
     * <p/>
     * Delivered with a SPP_CLIENT_AVAILABLE_SERVICENAMES event.
     *
     * @return an array of Strings with the service names
     * @see SppClientHandler#searchServices
     */
    public String[] getServiceNameArray();

    /**
     * Retrieve a {@link BluetoothSerialPort} that can be used to set up communication.
     * <p/>
     * The {@link BluetoothSerialPort} provides streams that can be accessed to read and write
     * data from/to the remote device.
     *
     * @return a {@link BluetoothSerialPort} ready for use
     * @see BluetoothSerialPort
     * @see BluetoothSerialPort#getInputStream
     * @see BluetoothSerialPort#getOutputStream
     */
    public BluetoothSerialPort getSerialPort();

    /**
     * Compares this object with the specified object for equality.
     *
     * @param o the Object to compare.
     * @return true if the objects are equal, false otherwise.
     */
    public boolean equals(Object o);
}
