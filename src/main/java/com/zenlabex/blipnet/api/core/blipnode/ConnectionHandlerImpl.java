/*
 * Link control for a BlipNode: it registers and removes connection event listeners, establishes
 * and disconnects links, applies link measurement settings and lists active links. Every call goes
 * straight to a BlipNodeHandleAdapter. The class keeps no state besides the adapter reference and
 * adds no checks of its own. Argument handling and every exception a caller sees therefore come
 * from the adapter.
 */
package com.zenlabex.blipnet.api.core.blipnode;

import com.zenlabex.blipnet.api.blipnode.AlreadyConnectedException;
import com.zenlabex.blipnet.api.blipnode.BlipNodeNotConnectedException;
import com.zenlabex.blipnet.api.blipnode.ConnectData;
import com.zenlabex.blipnet.api.blipnode.ConnectionHandler;
import com.zenlabex.blipnet.api.blipnode.TerminalAccessException;
import com.zenlabex.blipnet.api.blipnode.TerminalNotConnectedException;
import com.zenlabex.blipnet.api.blipserver.BlipServerConnectionException;
import com.zenlabex.blipnet.api.bluetooth.BluetoothAddress;
import com.zenlabex.blipnet.api.bluetooth.Link;
import com.zenlabex.blipnet.api.event.ConnectionEventListener;
import com.zenlabex.blipnet.api.event.DynamicEventFilter;
import com.zenlabex.blipnet.api.event.EventFilter;

/**
 * Implementation of the ConnectionHandler interface. It access the client handle
 * for remote communication.
 */
public class ConnectionHandlerImpl implements ConnectionHandler {
    /**
     * Set once in the constructor and never reassigned. Every method dereferences it, so a null
     * adapter makes each call fail with a NullPointerException.
     */
    private BlipNodeHandleAdapter blipnodeHandle;

    /**
     * Creates a new ConnectionHandler
     *
     * @param blipnodeHandle the blipnode handle
     */
    public ConnectionHandlerImpl(BlipNodeHandleAdapter blipnodeHandle) {
        this.blipnodeHandle = blipnodeHandle;
    }

    public void addEventListener(ConnectionEventListener listener) throws BlipServerConnectionException {
        blipnodeHandle.addConnectionEventListener(listener);
    }

    /**
     * Unlike the one-argument overload, this returns the DynamicEventFilter that the adapter
     * produces for this listener and filter pair.
     */
    public DynamicEventFilter addEventListener(ConnectionEventListener listener, EventFilter filter) throws BlipServerConnectionException {
        return blipnodeHandle.addConnectionEventListener(listener, filter);
    }

    public void removeEventListener(ConnectionEventListener listener) throws BlipServerConnectionException {
        blipnodeHandle.removeConnectionEventListener(listener);
    }

    /**
     * ConnectData is passed unchanged. AlreadyConnectedException, TerminalAccessException and
     * BlipNodeNotConnectedException all come from the adapter.
     */
    public void establishLink(ConnectData data) throws BlipServerConnectionException, BlipNodeNotConnectedException, TerminalAccessException, AlreadyConnectedException {
        blipnodeHandle.establishLink(data);
    }

    public void setLinkMeasurementSettings(ConnectData data) throws BlipServerConnectionException, BlipNodeNotConnectedException, TerminalNotConnectedException {
        blipnodeHandle.setLinkMeasurementSettings(data);
    }

    /**
     * Non-forced disconnect. It makes the same adapter call as the two-argument overload with
     * force fixed to false, so disconnectLink(t) behaves exactly like disconnectLink(t, false).
     */
    public void disconnectLink(BluetoothAddress target) throws BlipServerConnectionException, TerminalNotConnectedException, BlipNodeNotConnectedException {
        blipnodeHandle.disconnectLink(target, false);
    }

    public void disconnectLink(BluetoothAddress target, boolean force) throws BlipServerConnectionException, TerminalNotConnectedException, BlipNodeNotConnectedException {
        blipnodeHandle.disconnectLink(target, force);
    }

    /**
     * The array comes from the adapter on each call. Nothing is cached here, so two calls may
     * return different results.
     */
    public Link[] getActiveLinks() throws BlipServerConnectionException {
        return blipnodeHandle.getActiveLinks();
    }
}
