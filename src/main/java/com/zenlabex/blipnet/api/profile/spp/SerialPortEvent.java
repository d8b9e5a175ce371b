package com.zenlabex.blipnet.api.profile.spp;

import java.io.Serializable;

/**
 * SerialPortEvent is generated when the serial port receives data, when the serial port has
 * emptied its output buffer or when the output buffer contents have been received by the remote
 * device.
 */
public interface SerialPortEvent extends Serializable {
    /**
     * Signals that the serial port has received data.
     */
    public static final int DATA_AVAILABLE = 0;

    /**
     * Signals that the serial port has emptied its output buffer.
     */
    public static final int OUTPUT_BUFFER_EMPTY = 1;

    /**
     * Signals that the data been sent from the output buffer has been received by the remote device.
     */
    public static final int WRITE_PROGRESS = 2;

    /**
     * gets the type of even represented by this SerialPortEvent object
     *
     * @return the event type.
     * @see #DATA_AVAILABLE
     * @see #OUTPUT_BUFFER_EMPTY
     * @see #WRITE_PROGRESS
     */
    public int getEventType();

    /**
     * Retrieve the number of bytes sent.
     * <p/>
     * This method is meant for the WRITE_PROGRESS event.
     *
     * @return The number of bytes written
     */
    public long getBytesSent();
}
