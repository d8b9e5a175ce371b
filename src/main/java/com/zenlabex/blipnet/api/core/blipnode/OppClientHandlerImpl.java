/*
 * Object Push client operations on a BlipNode, forwarded to a BlipNodeHandleAdapter: listener
 * registration, pushing objects, setting and exchanging business cards, session setup and removal,
 * and aborting a transfer. Most methods pass their arguments straight through. The push overloads
 * fill in defaults, and searchServices edits the caller's ConnectData before the session call.
 */
package com.zenlabex.blipnet.api.core.blipnode;

import com.zenlabex.blipnet.api.blipnode.ConnectData;
import com.zenlabex.blipnet.api.blipserver.BlipServerConnectionException;
import com.zenlabex.blipnet.api.bluetooth.BluetoothAddress;
import com.zenlabex.blipnet.api.bluetooth.Session;
import com.zenlabex.blipnet.api.event.DynamicEventFilter;
import com.zenlabex.blipnet.api.event.EventFilter;
import com.zenlabex.blipnet.api.profile.ProfileException;
import com.zenlabex.blipnet.api.profile.opp.ObexProgressListener;
import com.zenlabex.blipnet.api.profile.opp.OppClientEventListener;
import com.zenlabex.blipnet.api.profile.opp.OppClientHandler;
import com.zenlabex.blipnet.api.profile.opp.OppException;
import com.zenlabex.blipnet.api.profile.opp.pushobjects.ObexPushObject;

public final class OppClientHandlerImpl implements OppClientHandler {
    /**
     * Assigned once in the constructor and dereferenced by every method.
     */
    private BlipNodeHandleAdapter blipnodeHandle;

    public OppClientHandlerImpl(BlipNodeHandleAdapter blipnodeHandle) {
        this.blipnodeHandle = blipnodeHandle;
    }

    public void addEventListener(OppClientEventListener listener) throws BlipServerConnectionException {
        blipnodeHandle.addOppClientEventListener(listener);
    }

    public DynamicEventFilter addEventListener(OppClientEventListener listener, EventFilter filter) throws BlipServerConnectionException {
        return blipnodeHandle.addOppClientEventListener(listener, filter);
    }

    public void removeEventListener(OppClientEventListener listener) throws BlipServerConnectionException {
        blipnodeHandle.removeOppClientEventListener(listener);
    }
    
    /**
     * Calls the two-argument adapter push rather than the four-argument one with null defaults, so
     * its behaviour is whatever that adapter overload does.
     */
    public void push(ConnectData connectData, ObexPushObject pushObject) throws BlipServerConnectionException, OppException {
        blipnodeHandle.push(connectData, pushObject);
    }

    /**
     * Fixes firstOnConflict to false, then calls the same four-argument adapter push as the
     * overload below. With a null progressListener, the listener is passed on as null.
     */
    public void push(ConnectData connectData, ObexPushObject pushObject, ObexProgressListener progressListener) throws BlipServerConnectionException, OppException {
        blipnodeHandle.push(connectData, pushObject, progressListener, false);
    }

    public void push(ConnectData connectData, ObexPushObject pushObject, ObexProgressListener progressListener, boolean firstOnConflict) throws BlipServerConnectionException, OppException {
        blipnodeHandle.push(connectData, pushObject, progressListener, firstOnConflict);
    }

    /**
     * The vCard string is forwarded without any check. This is the only method here that declares
     * no OppException.
     */
    public void setBusinessCard(String vCard) throws BlipServerConnectionException {
        blipnodeHandle.setBusinessCard(vCard);
    }

    /**
     * Exchange, pull and push of business cards each call their own adapter method with only the
     * ConnectData.
     */
    public void exchangeBusinessCards(ConnectData connectData) throws BlipServerConnectionException, OppException {
        blipnodeHandle.exchangeBusinessCards(connectData);
    }

    public void pullBusinessCard(ConnectData connectData) throws BlipServerConnectionException, OppException {
        blipnodeHandle.pullBusinessCard(connectData);
    }

    public void pushBusinessCard(ConnectData connectData) throws BlipServerConnectionException, OppException {
        blipnodeHandle.pushBusinessCard(connectData);
    }

    public void establishSession(ConnectData connectData) throws BlipServerConnectionException, OppException {
        blipnodeHandle.establishOppClientSession(connectData);
    }

    /**
     * Changes the caller's ConnectData object itself: the service name becomes the empty string
     * and authentication is turned off. It then runs the same establishOppClientSession call as
     * establishSession.
     */
    public void searchServices(ConnectData connectData) throws BlipServerConnectionException, OppException {
        connectData.setServiceName("");
        connectData.setAuthenticationRequired(false);
        blipnodeHandle.establishOppClientSession(connectData);
    }

    public void removeSession(BluetoothAddress target) throws BlipServerConnectionException, ProfileException {
        // Same removeSession call as the FTP and PAN handlers. Only the session type OPP_CLIENT
        // differs.
        blipnodeHandle.removeSession(target, new Session(Session.OPP_CLIENT));
    }

    /**
     * Only the target address is needed. OppException from the adapter propagates unchanged.
     */
    public void abortCurrentOperation(BluetoothAddress target) throws BlipServerConnectionException, OppException {
        blipnodeHandle.oppAbortCurrent(target);
    }
}
