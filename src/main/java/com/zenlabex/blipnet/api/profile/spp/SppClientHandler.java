package com.zenlabex.blipnet.api.profile.spp;

import com.zenlabex.blipnet.api.blipnode.ConnectData;
import com.zenlabex.blipnet.api.blipserver.BlipServerConnectionException;
import com.zenlabex.blipnet.api.bluetooth.BluetoothAddress;
import com.zenlabex.blipnet.api.event.DynamicEventFilter;
import com.zenlabex.blipnet.api.event.EventFilter;
import com.zenlabex.blipnet.api.profile.ProfileException;
import com.zenlabex.blipnet.api.profile.ProfileHandler;

/**
 * Every operation is asynchronous and returns nothing, so results arrive only as SppClientEvent
 * callbacks to registered listeners. searchServices ends in SPP_CLIENT_AVAILABLE_SERVICENAMES,
 * with names from getServiceNameArray, or in SPP_CLIENT_AVAILABLE_SERVICENAMES_FAILED.
 * establishSession ends in SERIAL_PORT_READY, whose getSerialPort gives the streams, or in
 * SERIAL_PORT_FAILED. A later SERIAL_PORT_CLOSED reports the end of the port. The dial-up methods
 * declare the broader ProfileException instead of SppException, so callers catching only
 * SppException miss some of their failures. A dial-up session is removed by terminal address, not
 * by ConnectData. The address therefore identifies one session per remote terminal. The
 * two-argument addEventListener applies its filter on the server and returns a handle to it.
 */
public interface SppClientHandler extends ProfileHandler {

    /**
     * Adds an event listener to the {@link SppClientHandler}.
     * <p/>
     * New {@link SppClientEvent}s will be delivered to the specified
     * {@link SppClientEventListener}.
     *
     * @param l an event listener
     * @throws BlipServerConnectionException if something goes wrong
     * @see SppClientHandler
     */
    public void addEventListener(SppClientEventListener l)
        throws BlipServerConnectionException;

    /**
     * Adds an event listener to the {@link SppClientHandler} and registers a dynamic
     * event filter on the server side.
     * <p/>
     * The listener will be called when the {@link SppClientHandler} receives a
     * {@link SppClientEvent}. Any returned data send back from the
     * BlipServer is filtered by the specified dynamic event filter.
     *
     * @param l           an event listener
     * @param eventFilter a dynamic event filter
     * @return a handle to the dynamic event filter
     * @throws BlipServerConnectionException if something goes wrong
     * @see DynamicEventFilter
     */
    public DynamicEventFilter addEventListener(SppClientEventListener l, EventFilter eventFilter)
        throws BlipServerConnectionException;

    /**
     * Removes the specified event listener from the {@link SppClientHandler}.
     *
     * @param l an event listener
     * @throws BlipServerConnectionException if something goes wrong
     * @see SppClientHandler
     */
    public void removeEventListener(SppClientEventListener l)
        throws BlipServerConnectionException;

    /**
     * Performs an "available servicenames" operation on a remote device on
     * behalf of the {@link ConnectData} specified.
     * <p/>
     * After the server has finished searching for servicenames offered by the
     * remote device, a
     * {@link SppClientEvent#SPP_CLIENT_AVAILABLE_SERVICENAMES} event will be
     * fired.
     *
     * @param cd the parameter block describing the request
     * @throws BlipServerConnectionException if the connection to the remote Bluetooth device fails
     * @throws SppException                  if something goes wrong
     * @see SppClientEvent#getServiceNameArray
     */
    public void searchServices(ConnectData cd)
        throws BlipServerConnectionException, SppException;

    /**
     * Establishes a connection to the remote device using the SPP port
     * specified in the {@link ConnectData} description.
     * <p/>
     * The server will fire a {@link SppClientEvent#SERIAL_PORT_READY} or
     * {@link SppClientEvent#SERIAL_PORT_FAILED} event after the connection is established
     * or the set-up failed.
     *
     * @param cd the parameter block
     * @throws BlipServerConnectionException if the connection to the remote Bluetooth device fails
     * @throws SppException                  if something goes wrong
     * @see SppClientEvent#SPP_CLIENT_AVAILABLE_SERVICENAMES
     * @see SppClientEvent#SERIAL_PORT_READY
     * @see SppClientEvent#SERIAL_PORT_FAILED
     */
    public void establishSession(ConnectData cd)
        throws BlipServerConnectionException, SppException;

    /**
     * Establishes a dial-up network connection using the SPP port specified in the {@link ConnectData}.
     *
     * @param cd the parameter block specifying the phone number to use
     * @throws BlipServerConnectionException if the connection to the remote Bluetooth device fails
     * @throws ProfileException
     */
    public void establishDunClientSession(ConnectData cd)
        throws BlipServerConnectionException, ProfileException;

    /**
     * This method removes a dialup networking session associated with the remote terminal uniquely
     * identified by the <i>terminalID</i>.
     *
     * @param terminalID unique id for the terminal involved in the dialup networking session
     * @throws com.zenlabex.blipnet.api.blipserver.BlipServerConnectionException
     * @throws com.zenlabex.blipnet.api.profile.ProfileException
     */
    public void removeDunClientSession(BluetoothAddress terminalID)
        throws BlipServerConnectionException, ProfileException;
}
