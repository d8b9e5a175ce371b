/*
 * Stand-in for the BlipServer (not the real server): the remote handle of one BlipNode of the
 * settings file. No BlipNode device stands behind it.
 */
package com.zenlabex.blipnet.standin;

import com.zenlabex.blipnet.api.blipnode.BlipNodeNotConnectedException;
import com.zenlabex.blipnet.api.blipnode.BlipNodeSettings;
import com.zenlabex.blipnet.api.blipnode.ConnectData;
import com.zenlabex.blipnet.api.blipnode.InquiryData;
import com.zenlabex.blipnet.api.blipserver.LicenseException;
import com.zenlabex.blipnet.api.bluetooth.BluetoothAddress;
import com.zenlabex.blipnet.api.bluetooth.Link;
import com.zenlabex.blipnet.api.bluetooth.UUID;
import com.zenlabex.blipnet.api.bluetooth.cod.GenericClassOfDevice;
import com.zenlabex.blipnet.api.core.BlipNode;
import com.zenlabex.blipnet.api.core.BlipServerEventFilter;
import com.zenlabex.blipnet.api.core.RemoteBlipServerEventListener;
import com.zenlabex.blipnet.api.core.RemoteObexProgressListener;
import com.zenlabex.blipnet.api.core.blipnode.BlipNodeLock;
import com.zenlabex.blipnet.api.core.blipnode.RemoteBlipNodeHandle;
import com.zenlabex.blipnet.api.core.blipserver.AccessToken;
import com.zenlabex.blipnet.api.event.DynamicEventFilter;
import com.zenlabex.blipnet.api.profile.opp.pushobjects.ObexPushObject;
import com.zenlabex.blipnet.api.profile.sdp.AttributeID;
import com.zenlabex.blipnet.api.profile.spp.SppException;
import com.zenlabex.blipnet.api.profile.spp.SppServerEvent;
import com.zenlabex.blipnet.api.profile.spp.SppService;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.HashMap;
import java.util.Map;

/**
 * Answers from the node's settings and the SPP service registered on it. No lock can be taken,
 * since lock() lies behind the licence, so the node is never locked and has no user.
 */
final class NodeHandleStandIn extends UnicastRemoteObject implements RemoteBlipNodeHandle {

    private final BlipServerStandIn server;
    private final BluetoothAddress blipNodeID;
    /** The BlipNode getter values read from the settings. */
    final Map<String, Object> values;
    private final BluetoothAddress wirelessParent;
    private SppService sppService;

    NodeHandleStandIn(BlipServerStandIn server, BluetoothAddress blipNodeID, Map<String, Object> values,
            BluetoothAddress wirelessParent) throws RemoteException {
        super();
        this.server = server;
        this.blipNodeID = blipNodeID;
        this.values = values;
        this.wirelessParent = wirelessParent;
    }

    public BluetoothAddress getBlipNodeID() {
        return blipNodeID;
    }

    public void release(AccessToken token) {
    }

    public boolean isLocked() {
        return false;
    }

    public boolean isConnected() {
        return (Boolean) values.get("BlipNodeConnected");
    }

    public DynamicEventFilter addEventListener(AccessToken token, RemoteBlipServerEventListener listener,
            BlipServerEventFilter filter) throws RemoteException {
        return server.addEventListener(listener, filter);
    }

    public void removeEventListener(AccessToken token, RemoteBlipServerEventListener listener) {
        server.removeEventListener(listener);
    }

    public void registerSppServer(AccessToken token, SppService service) {
        synchronized (this) {
            sppService = service;
        }
        server.fireEvent(SppServerEvent.class, SppServerEvent.SERVICE_REGISTERED, blipNodeID, null,
                Map.of("Message", service.getServiceName()));
    }

    public void deregisterSppServer(AccessToken token) throws SppException {
        SppService service = takeSppService();
        server.fireEvent(SppServerEvent.class, SppServerEvent.SERVICE_DEREGISTERED, blipNodeID, null,
                Map.of("Message", service.getServiceName()));
    }

    private synchronized SppService takeSppService() throws SppException {
        SppService service = registeredSppService();
        sppService = null;
        return service;
    }

    synchronized SppService registeredSppService() throws SppException {
        if (sppService == null) {
            throw new SppException("No SPP service is registered on BlipNode " + blipNodeID);
        }
        return sppService;
    }

    public BlipNodeSettings getBlipNodeSettings() {
        Map<String, Object> settings = new HashMap<String, Object>();
        settings.put("FriendlyName", values.get("BlipNodeFriendlyName"));
        return Values.of(BlipNodeSettings.class, settings);
    }

    public Link[] getActiveLinks() {
        return server.links(null, blipNodeID);
    }

    public BlipNode getBlipNode() {
        return Values.of(BlipNode.class, new HashMap<String, Object>(values));
    }

    public String getUser() {
        return null;
    }

    /**
     * The command would go to the BlipNode's radio module, which the stand-in does not have.
     */
    public void sendArpCommand(BluetoothAddress target, int command) throws BlipNodeNotConnectedException {
        if (!isConnected()) {
            throw new BlipNodeNotConnectedException("BlipNode " + blipNodeID + " is not connected");
        }
    }

    public boolean isWireless() {
        return wirelessParent != null;
    }

    public BluetoothAddress getWirelessParent() {
        return wirelessParent;
    }

    public BluetoothAddress[] getWirelessChildren() {
        return server.wirelessChildren(blipNodeID);
    }

    /**
     * Stands in for a licence server, which always refuses.
     */
    public void reserveLicense() throws LicenseException {
        throw new LicenseException("No BlipNode licence is available");
    }

    // The library calls each method below only after reserveLicense(), which always refuses, or
    // not at all, so none of them is ever reached.

    public BlipNodeLock lock(AccessToken token) {
        return null;
    }

    public void createOppClientSession(AccessToken token, ConnectData connectData) {
    }

    public void createFtpClientSession(AccessToken token, ConnectData connectData) {
    }

    public void createPanSession(AccessToken token, ConnectData connectData) {
    }

    public void createSppSession(AccessToken token, ConnectData connectData, boolean findService) {
    }

    public void push(AccessToken token, ObexPushObject pushObject, ConnectData connectData) {
    }

    public void push(AccessToken token, ObexPushObject pushObject, ConnectData connectData,
            RemoteObexProgressListener progressListener, boolean firstOnConflict) {
    }

    public void exchangeBusinessCards(AccessToken token, ConnectData connectData) {
    }

    public void pullBusinessCard(AccessToken token, ConnectData connectData) {
    }

    public void pushBusinessCard(AccessToken token, ConnectData connectData) {
    }

    public void ignoreInquiryDetection(AccessToken token, BluetoothAddress target, int ignoredFor) {
    }

    public void establishLink(AccessToken token, ConnectData connectData) {
    }

    public void disconnectLink(AccessToken token, BluetoothAddress target, boolean force) {
    }

    public void removeSession(AccessToken token, BluetoothAddress target, long sessionType) {
    }

    public void setBlipNodeSettings(AccessToken token, BlipNodeSettings settings) {
    }

    public void addInquiryFilter(AccessToken token, GenericClassOfDevice[] cods) {
    }

    public void startInquiry(AccessToken token, InquiryData inquiryData) {
    }

    public void stopInquiry(AccessToken token) {
    }

    public void setBusinessCard(AccessToken token, String vCard) {
    }

    public void ftpGet(AccessToken token, ConnectData connectData, String name, String type,
            RemoteObexProgressListener progressListener) {
    }

    public void ftpPut(AccessToken token, ConnectData connectData, ObexPushObject object,
            RemoteObexProgressListener progressListener) {
    }

    public void ftpSetPath(AccessToken token, ConnectData connectData, String path, boolean forward) {
    }

    public void ftpAbortCurrent(AccessToken token, BluetoothAddress target) {
    }

    public void oppAbortCurrent(AccessToken token, BluetoothAddress target) {
    }

    public void browseServices(AccessToken token, ConnectData connectData) {
    }

    public void searchServices(AccessToken token, ConnectData connectData, AttributeID[] searchAttributeIDs,
            UUID[] filterUUIDs) {
    }

    public void detectDeviceType(AccessToken token, ConnectData connectData) {
    }

    public void setLinkMeasurementSettings(ConnectData connectData) {
    }

    public void sendBlipNodeTestCommand(String testCommand) {
    }
}
