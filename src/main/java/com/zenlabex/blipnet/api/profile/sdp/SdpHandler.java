package com.zenlabex.blipnet.api.profile.sdp;

import com.zenlabex.blipnet.api.blipnode.ConnectData;
import com.zenlabex.blipnet.api.blipserver.BlipServerConnectionException;
import com.zenlabex.blipnet.api.bluetooth.UUID;
import com.zenlabex.blipnet.api.event.DynamicEventFilter;
import com.zenlabex.blipnet.api.event.EventFilter;

/**
 * browseServices, searchServices and detectDeviceType all return void. Their outcome arrives only
 * as an SdpEvent delivered to registered listeners. Searches and browses end in
 * SERVICE_SEARCH_RESULT or SERVICE_SEARCH_FAILED. Detection ends in DEVICE_TYPE_DETECTED or
 * DEVICE_TYPE_DETECT_FAILED. Register a listener before starting an operation so that its result
 * is received. The two-argument addEventListener filters events on the server side and returns a
 * DynamicEventFilter handle for that filter. A connection failure surfaces as
 * BlipServerConnectionException and an SDP failure as SdpException, so callers handle the two
 * separately.
 */
public interface SdpHandler {

    /**
     * Adds an event listener.
     * <p/>
     * The listener will be called when a {@link SdpEvent} is received. The
     * {@link SdpEvent} will contain information detailing the result of a SDP query.
     *
     * @param l an {@link SdpEventListener}, ready to receive events
     * @throws BlipServerConnectionException if something goes wrong
     */
    public void addEventListener(SdpEventListener l) throws BlipServerConnectionException;

    /**
     * Adds an event listener and registers a dynamic event filter on
     * the server side. Any returned data send back from the BlipServer is filtered by the specified event filter.
     *
     * @param l           an {@link SdpEventListener} ready to receive events
     * @param eventFilter the event filter to attach to the event listener
     * @return a handle to the current dynamic event filter
     * @throws BlipServerConnectionException if something goes wrong
     */
    public DynamicEventFilter addEventListener(SdpEventListener l, EventFilter eventFilter)
        throws BlipServerConnectionException;

    /**
     * Removes the specified event listener.
     *
     * @param l an {@link SdpEventListener}
     * @throws BlipServerConnectionException if something goes wrong
     */
    public void removeEventListener(SdpEventListener l) throws BlipServerConnectionException;

    /**
     * Performs an SDP browse operation on the remote device specified by a {@link ConnectData}.
     *
     * @param cd                a {@link ConnectData} describing the remote Bluetooth device
     * @throws BlipServerConnectionException if something goes wrong with the connection to
     *                                       the BLIPserver
     * @throws SdpException if something goes wrong with the SDP handling
     */
    public void browseServices(ConnectData cd) throws BlipServerConnectionException, SdpException;

    /**
     * Performs an SDP service discovery operation on the remote device specified by a {@link ConnectData}.
     * The operation searches for services matching one of the {@link UUID}s specified in the request
     *
     * @param cd                a {@link ConnectData} describing the remote Bluetooth device
     * @param searchPattern     an array containing {@link UUID}s used for the search pattern
     * @param attributeIDs      an array of {@link AttributeID}s
     *                          to request in the search result
     * @throws BlipServerConnectionException if something goes wrong with the connection to the BLIPserver
     * @throws SdpException if something goes wrong with the SDP handling
     */
    public void searchServices(ConnectData cd, UUID[] searchPattern, AttributeID[] attributeIDs)
        throws BlipServerConnectionException, SdpException;

    /**
     * Performs a device type detection on the remote device specified by a {@link ConnectData}.
     *
     * @param cd                a {@link ConnectData} describing the remote Bluetooth device
     * @throws BlipServerConnectionException if something goes wrong with the connection to the BLIPserver
     * @throws SdpException if something goes wrong with the SDP handling
     */
    public void detectDeviceType(ConnectData cd)
        throws BlipServerConnectionException, SdpException;


}
