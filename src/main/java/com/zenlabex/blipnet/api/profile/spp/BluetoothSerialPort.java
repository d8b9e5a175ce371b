package com.zenlabex.blipnet.api.profile.spp;

import com.zenlabex.blipnet.api.blipserver.BlipServerConnectionException;

import java.io.Serializable;

/**
 * A interface defining the Bluetooth serial port functionality.
 */
public interface BluetoothSerialPort extends Serializable {
    /**
     * Adds a listener to this serial port.
     *
     * @param newListener a SerialPortEventListener ready to receive SerialPortEvents.
     * @throws BlipServerConnectionException if something goes wrong
     * @see SerialPortEvent#DATA_AVAILABLE
     * @see SerialPortEvent#OUTPUT_BUFFER_EMPTY
     * @see SerialPortEvent#WRITE_PROGRESS
     */
    public void addEventListener(SerialPortEventListener newListener)
        throws BlipServerConnectionException;

    /**
     * Removes the listener from this serial port.
     *
     * @throws BlipServerConnectionException if something goes wrong
     * @see #addEventListener
     */
    public void removeEventListener() throws BlipServerConnectionException;

    /**
     * Retrieves a SppInputStream that can be used to retrieve data made available on the serial
     * port.
     *
     * @return an InputStream for retrieving data received on this serial port
     * @throws BlipServerConnectionException if something goes wrong
     */
    public SppInputStream getInputStream()
        throws BlipServerConnectionException;

    /**
     * Retrieves an SppOutputStream that can be used to send data out through this serial port.
     *
     * @return an OutputStream for sending data through this serial port
     * @throws BlipServerConnectionException if something goes wrong
     */
    public SppOutputStream getOutputStream()
        throws BlipServerConnectionException;
}
