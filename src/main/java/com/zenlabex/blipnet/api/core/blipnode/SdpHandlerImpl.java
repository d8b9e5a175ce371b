/*
 * Service discovery for a BlipNode: browsing services, searching with UUID filters and attribute
 * IDs, detecting the device type, and adding or removing SDP event listeners. Every call is
 * forwarded to a BlipNodeHandleAdapter, with only the search arguments reordered on the way.
 */
package com.zenlabex.blipnet.api.core.blipnode;

import com.zenlabex.blipnet.api.blipnode.ConnectData;
import com.zenlabex.blipnet.api.blipserver.BlipServerConnectionException;
import com.zenlabex.blipnet.api.bluetooth.UUID;
import com.zenlabex.blipnet.api.event.DynamicEventFilter;
import com.zenlabex.blipnet.api.event.EventFilter;
import com.zenlabex.blipnet.api.profile.sdp.AttributeID;
import com.zenlabex.blipnet.api.profile.sdp.SdpEventListener;
import com.zenlabex.blipnet.api.profile.sdp.SdpException;
import com.zenlabex.blipnet.api.profile.sdp.SdpHandler;

/**
 * Implementation of the SdpHandler interface. It uses the client handle
 * for remote communication.
 */
public class SdpHandlerImpl implements SdpHandler {
    /**
     * Assigned once in the constructor and dereferenced by every method.
     */
    private BlipNodeHandleAdapter blipnodeHandle;

    /**
     * Creates a new SdpHandler
     *
     * @param blipnodeHandle the blipnode handle
     */
    public SdpHandlerImpl(BlipNodeHandleAdapter blipnodeHandle) {
        this.blipnodeHandle = blipnodeHandle;
    }

    public void addEventListener(SdpEventListener listener) throws BlipServerConnectionException {
        blipnodeHandle.addSdpEventListener(listener);
    }

    /**
     * Returns the DynamicEventFilter produced by the adapter for this listener and filter.
     */
    public DynamicEventFilter addEventListener(SdpEventListener listener, EventFilter filter) throws BlipServerConnectionException {
        return blipnodeHandle.addSdpEventListener(listener, filter);
    }

    public void removeEventListener(SdpEventListener listener) throws BlipServerConnectionException {
        blipnodeHandle.removeSdpEventListener(listener);
    }

    public void browseServices(ConnectData connectData) throws BlipServerConnectionException, SdpException {
        blipnodeHandle.browseServices(connectData);
    }

    /**
     * The arguments are reordered on the way. This method takes filterUuids before
     * searchAttributeIDs, but the adapter expects the attribute IDs first. Passing them in
     * declaration order would put the UUIDs in the attribute slot.
     */
    public void searchServices(ConnectData connectData, UUID[] filterUuids, AttributeID[] searchAttributeIDs) throws BlipServerConnectionException, SdpException {
        blipnodeHandle.searchServices(connectData, searchAttributeIDs, filterUuids);
    }

    /**
     * ConnectData is forwarded unchanged, and SdpException comes from the adapter.
     */
    public void detectDeviceType(ConnectData connectData) throws BlipServerConnectionException, SdpException {
        blipnodeHandle.detectDeviceType(connectData);
    }
}
