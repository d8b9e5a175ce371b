/*
 * PAN network access point sessions for a BlipNode. establishSession forwards ConnectData to the
 * adapter's establishPanSession, and removeSession ends the session for a target address. Neither
 * adds checks, and no listener methods are offered.
 */
package com.zenlabex.blipnet.api.core.blipnode;

import com.zenlabex.blipnet.api.blipnode.ConnectData;
import com.zenlabex.blipnet.api.blipserver.BlipServerConnectionException;
import com.zenlabex.blipnet.api.bluetooth.BluetoothAddress;
import com.zenlabex.blipnet.api.bluetooth.Session;
import com.zenlabex.blipnet.api.profile.ProfileException;
import com.zenlabex.blipnet.api.profile.pan.PanException;
import com.zenlabex.blipnet.api.profile.pan.PanNapHandler;

public final class PanNapHandlerImpl implements PanNapHandler {
    /**
     * Package-private rather than private, so other classes in this package can read or reassign
     * it.
     */
    BlipNodeHandleAdapter blipnodeHandle;

    public PanNapHandlerImpl(BlipNodeHandleAdapter blipnodeHandle) {
        this.blipnodeHandle = blipnodeHandle;
    }

    /**
     * PanException and BlipServerConnectionException come from the adapter unchanged.
     */
    public void establishSession(ConnectData connectData) throws BlipServerConnectionException, PanException {
        blipnodeHandle.establishPanSession(connectData);
    }

    public void removeSession(BluetoothAddress target) throws BlipServerConnectionException, ProfileException {
        // PAN_NAP is all that separates this from the FTP and OPP removeSession calls.
        blipnodeHandle.removeSession(target, new Session(Session.PAN_NAP));
    }
}
