package com.zenlabex.blipnet.api.profile.spp;

import com.zenlabex.blipnet.api.bluetooth.BluetoothAddress;
import com.zenlabex.blipnet.api.event.TerminalEvent;

/**
 * SERIAL_PORT_READY and SERIAL_PORT_CLOSED have different values here (1200, 1204) than in
 * SppClientEvent (600, 604). Always compare against the constant of the matching interface.
 * getSerialPort is meaningful on SERIAL_PORT_READY. The registration events report the outcome of
 * SppServerHandler.registerSppServer and deregisterSppServer.
 */
public interface SppServerEvent extends TerminalEvent {
    /**
     * An SPP server event signalling that a SPP serial port stream is available.
     *
     * @see SppService
     */
    public static final int SERIAL_PORT_READY = 1200;

    /**
     * An SPP server event signalling that an SPP service has been registered.
     *
     * @see SppService
     */
    public static final int SERVICE_REGISTERED = 1201;

    /**
     * An SPP server event signalling that an attempt to register an SPP service has failed.
     *
     * @see SppService
     */
    public static final int SERVICE_REGISTRATION_FAILED = 1202;

    /**
     * An SPP server event signalling that an SPP service has been deregistered.
     *
     * @see SppService
     */
    public static final int SERVICE_DEREGISTERED = 1203;

    /**
     * An SPP server event signalling that a BluetoothSerialPort stream has been closed.
     *
     * @see BluetoothSerialPort
     */
    public static final int SERIAL_PORT_CLOSED = 1204;

    /**
     * Retrieve the Bluetooth device address of the remote terminal.
     *
     * @return the address of the remote Bluetooth device
     */
    public BluetoothAddress getTerminalID();

    /**
     * Retrieves the cause of the event.
     *
     * @return the cause value
     */
    public int getCause();

    /**
     * Retrieve a {@link BluetoothSerialPort} that can be used to send data to, and receive data from
     * SPP serial port.
     *
     * @return a {@link BluetoothSerialPort}
     * @see BluetoothSerialPort#addEventListener
     * @see BluetoothSerialPort#getInputStream
     * @see BluetoothSerialPort#getOutputStream
     */
    public BluetoothSerialPort getSerialPort();

    /**
     * Compares this object with the specified object for equality.
     *
     * @param o the Object to compare.
     * @return true if the objects are equal; false otherwise.
     */
    public boolean equals(Object o);
}
