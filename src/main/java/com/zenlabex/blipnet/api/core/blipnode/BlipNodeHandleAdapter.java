/*
 * Client-side BlipNodeHandle for one node that forwards each call to a RemoteBlipNodeHandle over
 * RMI, adding the stored AccessToken to most commands. Commands usually reserve a license first
 * and then send the request, while plain queries go straight to the server. RemoteException and
 * LicenseException become BlipServerConnectionException with the original kept as cause, and other
 * declared exceptions pass through untouched. Handler getters return new handler objects bound to
 * this adapter. Listener registration wraps each caller listener in an adapter, keeps the pair in
 * a per-kind map, and registers the adapter under a filter tied to this node's address, so removal
 * can find the exact adapter the server holds.
 */
package com.zenlabex.blipnet.api.core.blipnode;

import com.zenlabex.blipnet.api.blipnode.AlreadyConnectedException;
import com.zenlabex.blipnet.api.blipnode.BlipNodeHandle;
import com.zenlabex.blipnet.api.blipnode.BlipNodeHandleInUseException;
import com.zenlabex.blipnet.api.blipnode.BlipNodeNotConnectedException;
import com.zenlabex.blipnet.api.blipnode.BlipNodeSettings;
import com.zenlabex.blipnet.api.blipnode.ConnectData;
import com.zenlabex.blipnet.api.blipnode.ConnectionHandler;
import com.zenlabex.blipnet.api.blipnode.InquiryData;
import com.zenlabex.blipnet.api.blipnode.InquiryHandler;
import com.zenlabex.blipnet.api.blipnode.TerminalAccessException;
import com.zenlabex.blipnet.api.blipnode.TerminalNotConnectedException;
import com.zenlabex.blipnet.api.blipnode.WirelessHandler;
import com.zenlabex.blipnet.api.blipserver.AlreadyRegisteredException;
import com.zenlabex.blipnet.api.blipserver.BlipServerConnectionException;
import com.zenlabex.blipnet.api.blipserver.LicenseException;
import com.zenlabex.blipnet.api.blipserver.NotRegisteredException;
import com.zenlabex.blipnet.api.bluetooth.BluetoothAddress;
import com.zenlabex.blipnet.api.bluetooth.Link;
import com.zenlabex.blipnet.api.bluetooth.Session;
import com.zenlabex.blipnet.api.bluetooth.UUID;
import com.zenlabex.blipnet.api.bluetooth.cod.GenericClassOfDevice;
import com.zenlabex.blipnet.api.core.BlipNode;
import com.zenlabex.blipnet.api.core.BlipNodeEventListenerAdapter;
import com.zenlabex.blipnet.api.core.BlipServerEventFilter;
import com.zenlabex.blipnet.api.core.ConnectionEventListenerAdapter;
import com.zenlabex.blipnet.api.core.FtpClientEventListenerAdapter;
import com.zenlabex.blipnet.api.core.InquiryEventListenerAdapter;
import com.zenlabex.blipnet.api.core.IpAddressEventListenerAdapter;
import com.zenlabex.blipnet.api.core.ObexProgressListenerAdapter;
import com.zenlabex.blipnet.api.core.OppClientEventListenerAdapter;
import com.zenlabex.blipnet.api.core.SdpEventListenerAdapter;
import com.zenlabex.blipnet.api.core.SessionEventListenerAdapter;
import com.zenlabex.blipnet.api.core.SppClientEventListenerAdapter;
import com.zenlabex.blipnet.api.core.SppServerEventListenerAdapter;
import com.zenlabex.blipnet.api.core.blipserver.AccessToken;
import com.zenlabex.blipnet.api.event.BlipNodeEventListener;
import com.zenlabex.blipnet.api.event.ConnectionEventListener;
import com.zenlabex.blipnet.api.event.DynamicEventFilter;
import com.zenlabex.blipnet.api.event.Event;
import com.zenlabex.blipnet.api.event.EventFilter;
import com.zenlabex.blipnet.api.event.InquiryEventListener;
import com.zenlabex.blipnet.api.event.IpAddressEventListener;
import com.zenlabex.blipnet.api.event.SessionEventListener;
import com.zenlabex.blipnet.api.profile.ProfileException;
import com.zenlabex.blipnet.api.profile.ProfileHandler;
import com.zenlabex.blipnet.api.profile.ftp.FtpClientEventListener;
import com.zenlabex.blipnet.api.profile.ftp.FtpClientHandler;
import com.zenlabex.blipnet.api.profile.ftp.FtpException;
import com.zenlabex.blipnet.api.profile.opp.ObexProgressListener;
import com.zenlabex.blipnet.api.profile.opp.OppClientEventListener;
import com.zenlabex.blipnet.api.profile.opp.OppClientHandler;
import com.zenlabex.blipnet.api.profile.opp.OppException;
import com.zenlabex.blipnet.api.profile.opp.pushobjects.ObexPushObject;
import com.zenlabex.blipnet.api.profile.pan.PanException;
import com.zenlabex.blipnet.api.profile.pan.PanNapHandler;
import com.zenlabex.blipnet.api.profile.sdp.AttributeID;
import com.zenlabex.blipnet.api.profile.sdp.SdpEventListener;
import com.zenlabex.blipnet.api.profile.sdp.SdpException;
import com.zenlabex.blipnet.api.profile.sdp.SdpHandler;
import com.zenlabex.blipnet.api.profile.spp.SppClientEventListener;
import com.zenlabex.blipnet.api.profile.spp.SppClientHandler;
import com.zenlabex.blipnet.api.profile.spp.SppException;
import com.zenlabex.blipnet.api.profile.spp.SppServerEventListener;
import com.zenlabex.blipnet.api.profile.spp.SppServerHandler;
import com.zenlabex.blipnet.api.profile.spp.SppService;

import java.rmi.RemoteException;
import java.util.HashMap;

/**
 * Declared final, so it cannot be subclassed. Its public methods that are not interface overrides,
 * such as establishSppSession or push, can be reached by anything holding this class, including
 * the handler objects it passes itself to.
 */
public final class BlipNodeHandleAdapter implements BlipNodeHandle {

    /**
     * Node address given at construction. getBlipNodeID returns it without a remote call, and
     * every listener registration puts it into the BlipServerEventFilter so that registration is
     * tied to this node.
     */
    private final BluetoothAddress blipNodeID;
    /**
     * Remote endpoint used by every server call in this class. Each call site converts its
     * RemoteException to BlipServerConnectionException and keeps the original as the cause.
     */
    private final RemoteBlipNodeHandle handle;
    /**
     * Holds what the server returned from the last successful lock call. release sets it back to
     * null, but only when the remote release returns without a RemoteException.
     */
    private BlipNodeLock lock;

    /**
     * Each of the ten maps from here on links a caller's listener (the key) to the adapter
     * actually registered with the server (the value). Add methods look up the key to refuse
     * duplicates, and remove methods take the entry out to learn which adapter to deregister.
     */
    private HashMap blipnodeListeners = new HashMap();
    private HashMap connectionListeners = new HashMap();
    private HashMap inquiryListeners = new HashMap();
    private HashMap oppClientListeners = new HashMap();
    private HashMap sppClientListeners = new HashMap();
    private HashMap sppServerListeners = new HashMap();
    private HashMap ftpClientListeners = new HashMap();
    private HashMap sdpListeners = new HashMap();
    private HashMap sessionListeners = new HashMap();
    /**
     * Keys are compared with the listener's equals and hashCode, as HashMap does. Each kind has
     * its own map, so one object that implements two listener interfaces can be registered once
     * under each kind without clashing.
     */
    private HashMap ipListeners = new HashMap();
    /**
     * Access token given at construction and sent with lock, release and most commands. Within
     * this class it is never reassigned after the constructor.
     */
    private AccessToken user;

    /**
     * Only stores its arguments and makes no remote call, so a handle that cannot be reached is
     * first noticed by the first method that uses it.
     */
    public BlipNodeHandleAdapter(final BluetoothAddress blipNodeID, final RemoteBlipNodeHandle handle,
            final AccessToken user) {
        this.blipNodeID = blipNodeID;
        this.handle = handle;
        this.user = user;
    }

    @Override
    public BluetoothAddress getBlipNodeID() {
        return blipNodeID;
    }

    @Override
    public void lock() throws BlipServerConnectionException, BlipNodeHandleInUseException {
        try {
            handle.reserveLicense();
            // The server's answer is kept in the lock field; if this call throws, the field keeps
            // whatever value it had before.
            lock = handle.lock(user);
            handle.reserveLicense();
        } catch (RemoteException ex) {
            throw new BlipServerConnectionException("There is a problem communicating with the server", ex);
        } catch (LicenseException e) {
            throw new BlipServerConnectionException("There is a problem communicating with the server", e);
        }
    }

    @Override
    public boolean isLocked() throws BlipServerConnectionException {
        try {
            // Asks the server every time instead of looking at the lock field, so the answer comes
            // from the server's state, not from what this adapter last did.
            return handle.isLocked();
        } catch (RemoteException ex) {
            throw new BlipServerConnectionException("There is a problem communicating with the server", ex);
        }
    }

    @Override
    public void release() throws BlipServerConnectionException {
        try {
            // The null check lets release run on an adapter built with a null handle; in that case
            // no remote call is made and only the lock field is cleared.
            if (handle != null) {
                handle.release(user);
            }
        } catch (RemoteException ex) {
            throw new BlipServerConnectionException("There is a problem communicating with the server", ex);
        }
        // Reached only when the remote release did not throw; after a RemoteException the
        // exception leaves the method first and the lock field still holds the old value.
        lock = null;
    }

    @Override
    public boolean isBlipNodeConnected() throws BlipServerConnectionException {
        try {
            // A live remote query with no license reservation. Throughout this class, read-only
            // queries skip reserveLicense, while commands that act on the node reserve it first.
            return handle.isConnected();
        } catch (RemoteException ex) {
            throw new BlipServerConnectionException("There is a problem communicating with the server", ex);
        }

    }

    @Override
    public String getBlipNodeIP() throws BlipServerConnectionException {
        // Each of these three getters fetches a fresh BlipNode from the server through getBlipNode
        // and reads one value from it, so reading all three costs three round trips and the values
        // may come from different moments.
        return getBlipNode().getBlipNodeIP();
    }

    @Override
    public String[] getBlipNodeGroupNames() throws BlipServerConnectionException {
        return getBlipNode().getBlipNodeGroupNames();
    }

    @Override
    public String getBlipNodeGroupConfigurationName() throws BlipServerConnectionException {
        return getBlipNode().getBlipNodeGroupConfigurationName();
    }

    @Override
    public String getUser() throws BlipServerConnectionException {
        try {
            // Returns whatever user name the server reports; it is not compared with the token
            // held in the user field.
            return handle.getUser();
        } catch (RemoteException ex) {
            throw new BlipServerConnectionException("There is a problem communicating with the server", ex);
        }
    }

    @Override
    public WirelessHandler getWirelessHandler() {
        // Handler getters return a new object on every call and cache nothing, so two calls give
        // two distinct handlers that share this adapter, its token and its listener maps. No
        // remote call happens in the getter itself.
        return new WirelessHandlerImpl(this);
    }

    /**
     * Maps a Session type constant to the matching handler getter; each match yields a new
     * handler, as the typed getters do.
     */
    @Override
    public ProfileHandler getProfileHandler(long profileDescription) {
        // The long is narrowed to int before matching, so only its low 32 bits count. For example,
        // 4294967424 (2^32 + SPP_CLIENT) narrows to SPP_CLIENT and selects the SPP client handler.
        switch ((int) profileDescription) {
            case (int) Session.SPP_CLIENT:
                return getSppClientHandler();
            case (int) Session.OPP_CLIENT:
                return getOppClientHandler();
            case (int) Session.FTP_CLIENT:
                return getFtpClientHandler();
            case (int) Session.PAN_NAP:
                return getPanNapHandler();
            // DUN_CLIENT also returns an SPP client handler, the same result as SPP_CLIENT.
            case (int) Session.DUN_CLIENT:
                return getSppClientHandler();
            // Any value that matches none of the cases after narrowing falls through to null, so
            // callers must check the result before using it.
            default:
                return null;
        }
    }

    @Override
    public InquiryHandler getInquiryHandler() {
        // Like the other handler getters, this makes no remote call and cannot fail with
        // BlipServerConnectionException.
        return new InquiryHandlerImpl(this);
    }

    @Override
    public ConnectionHandler getConnectionHandler() {
        return new ConnectionHandlerImpl(this);
    }

    @Override
    public OppClientHandler getOppClientHandler() {
        return new OppClientHandlerImpl(this);
    }

    @Override
    public SppServerHandler getSppServerHandler() {
        // The SPP server handler is not reachable through getProfileHandler; only this getter
        // returns it.
        return new SppServerHandlerImpl(this);
    }

    @Override
    public SppClientHandler getSppClientHandler() {
        return new SppClientHandlerImpl(this);
    }

    @Override
    public SdpHandler getSdpHandler() {
        return new SdpHandlerImpl(this);
    }

    public void registerSppServer(SppService sppService) throws SppException, BlipServerConnectionException {
        // Unlike the session commands, registering and deregistering an SPP server reserves no
        // license. An SppException from the server is not caught and reaches the caller as thrown.
        try {
            handle.registerSppServer(user, sppService);
        } catch (RemoteException ex) {
            throw new BlipServerConnectionException("There is a problem communicating with the server", ex);
        }
    }

    public void deregisterSppServer() throws SppException, BlipServerConnectionException {
        try {
            // Takes no service argument, so the server can only identify the registration to
            // remove by the access token sent with it.
            handle.deregisterSppServer(user);
        } catch (RemoteException ex) {
            throw new BlipServerConnectionException("There is a problem communicating with the server", ex);
        }
    }

    @Override
    public PanNapHandler getPanNapHandler() {
        // Also reached through getProfileHandler with Session.PAN_NAP.
        return new PanNapHandlerImpl(this);
    }

    public void establishOppClientSession(ConnectData connectData) throws BlipServerConnectionException,
            OppException {
        try {
            // Pattern shared by most command methods below: reserveLicense first, then the command
            // with the token; if reservation throws, the command is never sent. RemoteException
            // and LicenseException both become BlipServerConnectionException, while profile
            // exceptions such as OppException pass through.
            handle.reserveLicense();
            // connectData is forwarded as given; unlike the SPP session methods, no null check is
            // made before the remote calls.
            handle.createOppClientSession(user, connectData);
        } catch (RemoteException ex) {
            throw new BlipServerConnectionException("There is a problem communicating with the server", ex);
        } catch (LicenseException ex) {
            throw new BlipServerConnectionException("There is a problem communicating with the server", ex);
        }
    }

    public void establishPanSession(ConnectData connectData) throws BlipServerConnectionException, PanException {
        try {
            handle.reserveLicense();
            // Same order as the OPP session: license, then PAN session creation with the token; a
            // PanException from the server reaches the caller unwrapped.
            handle.createPanSession(user, connectData);
        } catch (RemoteException ex) {
            throw new BlipServerConnectionException("There is a problem communicating with the server", ex);
        } catch (LicenseException ex) {
            throw new BlipServerConnectionException("There is a problem communicating with the server", ex);
        }
    }

    public void establishSppSession(ConnectData connectData) throws BlipServerConnectionException, SppException {
        // Checked before any remote call, so a null argument reserves no license; the
        // IllegalArgumentException is unchecked and is not wrapped in
        // BlipServerConnectionException.
        if (connectData == null) {
            throw new IllegalArgumentException("ConnectData cannot be null");
        }

        try {
            handle.reserveLicense();
            // The false flag selects a plain SPP session; establishDunClientSession sends the same
            // remote call with true.
            handle.createSppSession(user, connectData, false);
        } catch (RemoteException ex) {
            throw new BlipServerConnectionException("There is a problem communicating with the server", ex);
        } catch (LicenseException e) {
            throw new BlipServerConnectionException("There is a problem communicating with the server", e);
        }
    }

    /**
     * Shares createSppSession with establishSppSession; what is sent differs only in the boolean
     * flag, which matches getProfileHandler returning an SPP client handler for DUN_CLIENT.
     */
    public void establishDunClientSession(ConnectData connectData) throws BlipServerConnectionException, SppException {
        if (connectData == null) {
            throw new IllegalArgumentException("ConnectData cannot be null");
        }

        try {
            handle.reserveLicense();
            handle.createSppSession(user, connectData, true); // true => DUN mode
        } catch (RemoteException ex) {
            throw new BlipServerConnectionException("There is a problem communicating with the server", ex);
        } catch (LicenseException e) {
            throw new BlipServerConnectionException("There is a problem communicating with the server", e);
        }
    }

    public void push(ConnectData connectData, ObexPushObject obj) throws BlipServerConnectionException,
            OppException {
        try {
            handle.reserveLicense();
            // The remote call takes the push object before connectData, the reverse of this
            // method's parameter order, so keep the order straight when editing.
            handle.push(user, obj, connectData);

        } catch (RemoteException ex) {
            throw new BlipServerConnectionException("There is a problem communicating with the server", ex);
        } catch (LicenseException e) {
            throw new BlipServerConnectionException("There is a problem communicating with the server", e);
        }
    }

    public void push(ConnectData connectData, ObexPushObject obj, ObexProgressListener listener,
            boolean progressRequested) throws
            BlipServerConnectionException, OppException {
        try {
            handle.reserveLicense();
            // The listener is wrapped in an ObexProgressListenerAdapter before crossing to the
            // server, with no null check here, unlike ftpGet and ftpPut; progressRequested is
            // forwarded unchanged.
            handle.push(user, obj, connectData, new ObexProgressListenerAdapter(listener), progressRequested);
        } catch (RemoteException ex) {
            throw new BlipServerConnectionException("There is a problem communicating with the server", ex);
        } catch (LicenseException e) {
            throw new BlipServerConnectionException("There is a problem communicating with the server", e);
        }
    }

    public void exchangeBusinessCards(ConnectData connectData) throws BlipServerConnectionException,
            OppException {
        try {
            handle.reserveLicense();
            // The three business card methods differ only in which remote call follows the license
            // reservation; each sends just the token and connectData.
            handle.exchangeBusinessCards(user, connectData);
        } catch (RemoteException ex) {
            throw new BlipServerConnectionException("There is a problem communicating with the server", ex);
        } catch (LicenseException e) {
            throw new BlipServerConnectionException("There is a problem communicating with the server", e);
        }
    }

    public void pullBusinessCard(ConnectData connectData) throws BlipServerConnectionException,
            OppException {
        try {
            handle.reserveLicense();
            // Pull takes the same arguments as exchange and push; any OppException from the server
            // reaches the caller as thrown.
            handle.pullBusinessCard(user, connectData);
        } catch (RemoteException ex) {
            throw new BlipServerConnectionException("There is a problem communicating with the server", ex);
        } catch (LicenseException e) {
            throw new BlipServerConnectionException("There is a problem communicating with the server", e);
        }
    }

    public void pushBusinessCard(ConnectData connectData) throws BlipServerConnectionException,
            OppException {
        try {
            handle.reserveLicense();
            handle.pushBusinessCard(user, connectData);
        } catch (RemoteException ex) {
            throw new BlipServerConnectionException("There is a problem communicating with the server", ex);
        } catch (LicenseException e) {
            throw new BlipServerConnectionException("There is a problem communicating with the server", e);
        }
    }

    public void ignoreInquiryDetection(BluetoothAddress device, int duration) throws
            BlipServerConnectionException,
            BlipNodeNotConnectedException {
        try {
            handle.reserveLicense();
            // device and duration are neither checked nor converted here; both go to the server
            // exactly as given.
            handle.ignoreInquiryDetection(user, device, duration);
        } catch (RemoteException ex) {
            throw new BlipServerConnectionException("There is a problem communicating with the server", ex);
        } catch (LicenseException e) {
            throw new BlipServerConnectionException("There is a problem communicating with the server", e);
        }
    }

    @Override
    public BlipNodeSettings getBlipNodeSettings() throws BlipServerConnectionException {
        try {
            // Settings are read without reserving a license, while setBlipNodeSettings below
            // reserves one before writing.
            return handle.getBlipNodeSettings();
        } catch (RemoteException ex) {
            throw new BlipServerConnectionException("There is a problem communicating with the server", ex);
        }
    }

    @Override
    public void setBlipNodeSettings(BlipNodeSettings settings) throws BlipServerConnectionException {
        try {
            handle.reserveLicense();
            // The settings object is sent whole; nothing in this class merges it with the current
            // settings first.
            handle.setBlipNodeSettings(user, settings);
        } catch (RemoteException ex) {
            throw new BlipServerConnectionException("There is a problem communicating with the server", ex);
        } catch (LicenseException e) {
            throw new BlipServerConnectionException("There is a problem communicating with the server", e);
        }
    }

    public void addInquiryFilter(GenericClassOfDevice[] cods) throws BlipServerConnectionException,
            BlipNodeNotConnectedException {
        // A null or empty array is refused before any remote call, so this method never forwards
        // null; setInquiryFilter, by contrast, sends null to the server on purpose.
        if (cods == null || cods.length == 0) {
            throw new IllegalArgumentException("Cannot add empty filters to inquiry filter");
        }

        try {
            handle.reserveLicense();
            handle.addInquiryFilter(user, cods);
        } catch (RemoteException ex) {
            throw new BlipServerConnectionException("There is a problem communicating with the server", ex);
        } catch (LicenseException e) {
            throw new BlipServerConnectionException("There is a problem communicating with the server", e);
        }
    }

    public void setInquiryFilter(GenericClassOfDevice[] cods) throws BlipServerConnectionException,
            BlipNodeNotConnectedException {
        try {
            handle.reserveLicense();
            // clear the current filter before adding the new one
            if (cods != null) {
                handle.addInquiryFilter(user, null);
            }
            // Trace: cods = {a, b} gives two remote calls, null then {a, b}; cods = null gives a
            // single call with null; cods = {} gives null then an empty array, which this path
            // forwards although addInquiryFilter would refuse it.
            handle.addInquiryFilter(user, cods);
        } catch (RemoteException ex) {
            throw new BlipServerConnectionException("There is a problem communicating with the server", ex);
        } catch (LicenseException e) {
            throw new BlipServerConnectionException("There is a problem communicating with the server", e);
        }
    }

    public void establishLink(ConnectData connectData) throws BlipServerConnectionException,
            BlipNodeNotConnectedException, TerminalAccessException, AlreadyConnectedException {
        try {
            handle.reserveLicense();
            // TerminalAccessException and AlreadyConnectedException are not caught here, so they
            // reach the caller exactly as the server threw them.
            handle.establishLink(user, connectData);
        } catch (RemoteException ex) {
            throw new BlipServerConnectionException("There is a problem communicating with the server", ex);
        } catch (LicenseException e) {
            throw new BlipServerConnectionException("There is a problem communicating with the server", e);
        }
    }

    public void disconnectLink(BluetoothAddress remoteDevice, boolean noTearDown) throws
            BlipServerConnectionException, TerminalNotConnectedException, BlipNodeNotConnectedException {
        try {
            handle.reserveLicense();
            // noTearDown is forwarded as given; this class attaches no meaning to it and does not
            // change any local state on disconnect.
            handle.disconnectLink(user, remoteDevice, noTearDown);
        } catch (RemoteException ex) {
            throw new BlipServerConnectionException("There is a problem communicating with the server", ex);
        } catch (LicenseException e) {
            throw new BlipServerConnectionException("There is a problem communicating with the server", e);
        }
    }

    /**
     * Removes a specified <code>Session</code> to a specified Bluetooth Device.
     *
     * @param remoteDeviceAddress
     *            of the Bluetooth Device.
     * @param session
     *            to be removed of the Bluetooth Device.
     * @throws BlipServerConnectionException
     *             In the case of a RMI remote exception or a license problem.
     *
     */
    @Override
    public void removeSession(BluetoothAddress remoteDeviceAddress,
            Session session) throws BlipServerConnectionException, ProfileException {

            try {
                handle.reserveLicense();
                // Only the session's type is sent, not the Session object itself, so session must
                // be non-null for getSessionType to be read.
                handle.removeSession(user, remoteDeviceAddress, session.getSessionType());
            } catch (RemoteException ex) {
                throw new BlipServerConnectionException("There is a problem communicating with the server", ex);
            } catch (LicenseException e) {
                throw new BlipServerConnectionException("There is a problem communicating with the server", e);
            }
    }

    public void startInquiry(InquiryData inquiryData) throws BlipServerConnectionException,
            BlipNodeNotConnectedException {
        try {
            handle.reserveLicense();
            // inquiryData goes through unchecked. stopInquiry sends only the token, so it names no
            // particular inquiry.
            handle.startInquiry(user, inquiryData);
        } catch (RemoteException ex) {
            throw new BlipServerConnectionException("There is a problem communicating with the server", ex);
        } catch (LicenseException e) {
            throw new BlipServerConnectionException("There is a problem communicating with the server", e);
        }
    }

    public void stopInquiry() throws BlipServerConnectionException,
            BlipNodeNotConnectedException {
        try {
            handle.reserveLicense();
            handle.stopInquiry(user);
        } catch (RemoteException ex) {
            throw new BlipServerConnectionException("There is a problem communicating with the server", ex);
        } catch (LicenseException e) {
            throw new BlipServerConnectionException("There is a problem communicating with the server", e);
        }
    }

    public void setBusinessCard(String businessCard) throws BlipServerConnectionException {
        try {
            handle.reserveLicense();
            // The card string is not checked, so null or empty values go to the server unchanged
            // after the license is reserved.
            handle.setBusinessCard(user, businessCard);
        } catch (RemoteException ex) {
            throw new BlipServerConnectionException("There is a problem communicating with the server", ex);
        } catch (LicenseException e) {
            throw new BlipServerConnectionException("There is a problem communicating with the server", e);
        }
    }

    public Link[] getActiveLinks() throws BlipServerConnectionException {
        try {
            // No license is reserved for this read; the array is whatever the remote call
            // returned.
            return handle.getActiveLinks();
        } catch (RemoteException ex) {
            throw new BlipServerConnectionException("There is a problem communicating with the server", ex);
        }
    }

    public BlipNode getBlipNode() throws BlipServerConnectionException {
        try {
            // Shared by getBlipNodeIP, getBlipNodeGroupNames and
            // getBlipNodeGroupConfigurationName, which is where their RemoteException conversion
            // happens.
            return handle.getBlipNode();
        } catch (RemoteException ex) {
            throw new BlipServerConnectionException("There is a problem communicating with the server", ex);
        }
    }

    @Override
    public void addBlipNodeEventListener(final BlipNodeEventListener listener) throws
            BlipServerConnectionException {
        // The single-argument form passes a null filter and drops the DynamicEventFilter that the
        // two-argument form returns.
        addBlipNodeEventListener(listener, null);
    }

    /**
     * Wraps the listener in an adapter, records it, and registers the adapter with the server
     * under a filter scoped to this node. Each listener kind passes its own event class to
     * BlipServerEventFilter; this one uses BLIPNODE_EVENT_CLASS. The returned DynamicEventFilter
     * comes from the server.
     */
    @Override
    public DynamicEventFilter addBlipNodeEventListener(final BlipNodeEventListener listener,
            final EventFilter filter) throws BlipServerConnectionException {
        if (listener == null) {
            throw new NullPointerException("listener cannot be null");
        }
        // Duplicate check: adding a listener that is already a key, by equals, throws
        // AlreadyRegisteredException without contacting the server.
        if (this.blipnodeListeners.containsKey(listener)) {
            throw new AlreadyRegisteredException("Please de-register listener first");
        } else {
            try {
                final BlipNodeEventListenerAdapter proxyListener = new BlipNodeEventListenerAdapter(listener);

                // The adapter is stored before the server call so that removeBlipNodeEventListener
                // can later find it from the caller's own listener.
                this.blipnodeListeners.put(listener, proxyListener);
                BlipServerEventFilter serverFilter = null;
                // With a null filter the server filter is built from event class and node ID
                // alone; otherwise the caller's filter is passed in as a third argument.
                if (filter == null) {
                    serverFilter = new BlipServerEventFilter(Event.BLIPNODE_EVENT_CLASS,
                            this.blipNodeID);
                } else {
                    serverFilter = new BlipServerEventFilter(Event.BLIPNODE_EVENT_CLASS,
                            this.blipNodeID, filter);

                }
                // The DynamicEventFilter handed back comes straight from the server call.
                return handle.addEventListener(user, proxyListener, serverFilter);
            } catch (RemoteException ex) {
                throw new BlipServerConnectionException("There is a problem communicating with the server", ex);
            }
        }
    }

    @Override
    public void removeBlipNodeEventListener(final BlipNodeEventListener listener) throws
            BlipServerConnectionException {
        if (listener == null) {
            throw new NullPointerException("listener cannot be null");
        }
        // The map entry is taken out first, so a second remove of the same listener finds nothing
        // and throws NotRegisteredException without a remote call.
        BlipNodeEventListenerAdapter proxyListener =
                (BlipNodeEventListenerAdapter) this.blipnodeListeners.remove(listener);
        if (proxyListener == null) {
            throw new NotRegisteredException("Listener was not registered");
        }
        try {
            handle.removeEventListener(user, proxyListener);
        } catch (RemoteException ex) {
            throw new BlipServerConnectionException("There is a problem communicating with the server", ex);
        } finally {
            // tearDown runs in finally, so the adapter is torn down even when the remote removal
            // throws; the map entry is already gone by then.
            proxyListener.tearDown();
        }
    }

    @Override
    public void addSessionEventListener(final SessionEventListener listener) throws
            BlipServerConnectionException {
        // Passes a null filter, so only the event class and this node's address limit which
        // session events arrive.
        addSessionEventListener(listener, null);
    }

    /**
     * This method is the same as the other add methods except for the event class,
     * SESSION_EVENT_CLASS.
     */
    @Override
    public DynamicEventFilter addSessionEventListener(final SessionEventListener listener,
            final EventFilter filter) throws BlipServerConnectionException {
        if (listener == null) {
            throw new NullPointerException("listener cannot be null");
        }
        if (this.sessionListeners.containsKey(listener)) {
            throw new AlreadyRegisteredException("Please de-register listener first");
        } else {
            try {
                final SessionEventListenerAdapter proxyListener = new SessionEventListenerAdapter(listener);
                // This entry is what removeSessionEventListener looks up; without it, removal
                // throws NotRegisteredException.
                this.sessionListeners.put(listener, proxyListener);
                BlipServerEventFilter serverFilter = null;
                if (filter == null) {
                    serverFilter = new BlipServerEventFilter(Event.SESSION_EVENT_CLASS,
                            this.blipNodeID);
                } else {
                    serverFilter = new BlipServerEventFilter(Event.SESSION_EVENT_CLASS,
                            this.blipNodeID, filter);
                }
                return handle.addEventListener(user, proxyListener, serverFilter);
            } catch (RemoteException ex) {
                throw new BlipServerConnectionException("There is a problem communicating with the server", ex);
            }
        }
    }

    @Override
    public void removeSessionEventListener(final SessionEventListener listener) throws
            BlipServerConnectionException {
        if (listener == null) {
            throw new NullPointerException("listener cannot be null");
        }
        // Same removal order as every other kind: map entry out, then server removal, then
        // tearDown in finally.
        SessionEventListenerAdapter proxyListener = (SessionEventListenerAdapter) this.sessionListeners.remove(listener);
        if (proxyListener == null) {
            throw new NotRegisteredException("Listener was not registered");
        }
        try {
            handle.removeEventListener(user, proxyListener);
        } catch (RemoteException ex) {
            throw new BlipServerConnectionException("There is a problem communicating with the server", ex);
        } finally {
            proxyListener.tearDown();
        }
    }

    @Override
    public void addIpAddressEventListener(final IpAddressEventListener listener) throws
            BlipServerConnectionException {
        addIpAddressEventListener(listener, null);
    }

    /**
     * This method is the same as the other add methods except for the event class,
     * IP_ADDRESS_EVENT_CLASS.
     */
    @Override
    public DynamicEventFilter addIpAddressEventListener(final IpAddressEventListener listener,
            final EventFilter filter) throws BlipServerConnectionException {
        if (listener == null) {
            throw new NullPointerException("listener cannot be null");
        }
        // Looks only at ipListeners, so the same object may be registered for other event kinds at
        // the same time.
        if (this.ipListeners.containsKey(listener)) {
            throw new AlreadyRegisteredException("Please de-register listener first");
        } else {
            try {
                final IpAddressEventListenerAdapter proxyListener = new IpAddressEventListenerAdapter(listener);
                this.ipListeners.put(listener, proxyListener);
                BlipServerEventFilter serverFilter = null;
                if (filter == null) {
                    serverFilter = new BlipServerEventFilter(Event.IP_ADDRESS_EVENT_CLASS,
                            this.blipNodeID);
                } else {
                    serverFilter = new BlipServerEventFilter(Event.IP_ADDRESS_EVENT_CLASS,
                            this.blipNodeID, filter);
                }
                return handle.addEventListener(user, proxyListener, serverFilter);
            } catch (RemoteException ex) {
                throw new BlipServerConnectionException("There is a problem communicating with the server", ex);
            }
        }
    }

    @Override
    public void removeIpAddressEventListener(final IpAddressEventListener listener) throws
            BlipServerConnectionException {
        if (listener == null) {
            throw new NullPointerException("listener cannot be null");
        }
        // A listener never added here, or already removed, yields null from the map and ends in
        // NotRegisteredException.
        IpAddressEventListenerAdapter proxyListener = (IpAddressEventListenerAdapter) this.ipListeners.remove(listener);
        if (proxyListener == null) {
            throw new NotRegisteredException("Listener was not registered");
        }
        try {
            handle.removeEventListener(user, proxyListener);
        } catch (RemoteException ex) {
            throw new BlipServerConnectionException("There is a problem communicating with the server", ex);
        } finally {
            proxyListener.tearDown();
        }
    }

    public void addConnectionEventListener(final ConnectionEventListener listener) throws
            BlipServerConnectionException {
        // Connection events use the same scheme; the returned DynamicEventFilter is discarded in
        // this form.
        addConnectionEventListener(listener, null);
    }

    /**
     * This method is the same as the other add methods except for the event class,
     * CONNECTION_EVENT_CLASS.
     */
    public DynamicEventFilter addConnectionEventListener(final ConnectionEventListener listener,
            final EventFilter filter) throws BlipServerConnectionException {
        if (listener == null) {
            throw new NullPointerException("listener cannot be null");
        }
        if (this.connectionListeners.containsKey(listener)) {
            throw new AlreadyRegisteredException("Please de-register listener first");
        } else {
            try {
                // From this kind on, the wrapper is named listenerAdapter instead of
                // proxyListener; its role is the same.
                ConnectionEventListenerAdapter listenerAdapter = new ConnectionEventListenerAdapter(listener);
                this.connectionListeners.put(listener, listenerAdapter);
                BlipServerEventFilter serverFilter = null;
                if (filter == null) {
                    serverFilter = new BlipServerEventFilter(Event.CONNECTION_EVENT_CLASS,
                            this.blipNodeID);
                } else {
                    serverFilter = new BlipServerEventFilter(Event.CONNECTION_EVENT_CLASS,
                            this.blipNodeID, filter);
                }
                return handle.addEventListener(user, listenerAdapter, serverFilter);
            } catch (RemoteException ex) {
                throw new BlipServerConnectionException("There is a problem communicating with the server", ex);
            }
        }
    }

    public void removeConnectionEventListener(final ConnectionEventListener listener) throws
            BlipServerConnectionException {
        if (listener == null) {
            throw new NullPointerException("listener cannot be null");
        }
        // The cast is to the adapter type stored by addConnectionEventListener, which is the only
        // writer of this map.
        ConnectionEventListenerAdapter listenerAdapter =
                (ConnectionEventListenerAdapter) this.connectionListeners.remove(listener);
        if (listenerAdapter == null) {
            throw new NotRegisteredException("Listener was not registered");
        }

        try {
            handle.removeEventListener(user, listenerAdapter);
        } catch (RemoteException ex) {
            throw new BlipServerConnectionException("There is a problem communicating with the server", ex);
        } finally {
            listenerAdapter.tearDown();
        }
    }

    public void addInquiryEventListener(final InquiryEventListener listener) throws
            BlipServerConnectionException {
        addInquiryEventListener(listener, null);
    }

    /**
     * This method is the same as the other add methods except for the event class,
     * INQUIRY_EVENT_CLASS.
     */
    public DynamicEventFilter addInquiryEventListener(final InquiryEventListener listener,
            final EventFilter filter) throws BlipServerConnectionException {
        if (listener == null) {
            throw new NullPointerException("listener cannot be null");
        }
        if (this.inquiryListeners.containsKey(listener)) {
            throw new AlreadyRegisteredException("Please de-register listener first");
        } else {
            try {
                InquiryEventListenerAdapter listenerAdapter = new InquiryEventListenerAdapter(listener);
                // The same equals-based duplicate rule applies, checked against inquiryListeners
                // only.
                this.inquiryListeners.put(listener, listenerAdapter);
                BlipServerEventFilter serverFilter = null;
                if (filter == null) {
                    serverFilter = new BlipServerEventFilter(Event.INQUIRY_EVENT_CLASS,
                            this.blipNodeID);
                } else {
                    serverFilter = new BlipServerEventFilter(Event.INQUIRY_EVENT_CLASS,
                            this.blipNodeID, filter);
                }
                return handle.addEventListener(user, listenerAdapter, serverFilter);
            } catch (RemoteException ex) {
                throw new BlipServerConnectionException("There is a problem communicating with the server", ex);
            }
        }
    }

    public void removeInquiryEventListener(final InquiryEventListener listener) throws
            BlipServerConnectionException {
        if (listener == null) {
            throw new NullPointerException("listener cannot be null");
        }
        InquiryEventListenerAdapter listenerAdapter =
                (InquiryEventListenerAdapter) this.inquiryListeners.remove(listener);
        if (listenerAdapter == null) {
            throw new NotRegisteredException("Listener was not registered");
        }
        try {
            // Asks the server to drop the adapter, not the caller's listener, since the adapter is
            // what the server was given.
            handle.removeEventListener(user, listenerAdapter);
        } catch (RemoteException ex) {
            throw new BlipServerConnectionException("There is a problem communicating with the server", ex);
        } finally {
            listenerAdapter.tearDown();
        }
    }

    public void addOppClientEventListener(final OppClientEventListener listener) throws
            BlipServerConnectionException {
        addOppClientEventListener(listener, null);
    }

    /**
     * This method is the same as the other add methods except for the event class,
     * OBEX_EVENT_CLASS.
     */
    public DynamicEventFilter addOppClientEventListener(final OppClientEventListener listener,
            final EventFilter filter) throws BlipServerConnectionException {
        if (listener == null) {
            throw new NullPointerException("listener cannot be null");
        }
        if (this.oppClientListeners.containsKey(listener)) {
            throw new AlreadyRegisteredException("Please de-register listener first");
        } else {
            try {
                OppClientEventListenerAdapter listenerAdapter = new OppClientEventListenerAdapter(listener);
                this.oppClientListeners.put(listener, listenerAdapter);
                BlipServerEventFilter serverFilter = null;
                if (filter == null) {
                    // OPP client events are registered under OBEX_EVENT_CLASS, so the server
                    // filter here selects OBEX events for this node.
                    serverFilter = new BlipServerEventFilter(Event.OBEX_EVENT_CLASS,
                            this.blipNodeID);
                } else {
                    serverFilter = new BlipServerEventFilter(Event.OBEX_EVENT_CLASS,
                            this.blipNodeID, filter);
                }
                return handle.addEventListener(user, listenerAdapter, serverFilter);
            } catch (RemoteException ex) {
                throw new BlipServerConnectionException("There is a problem communicating with the server", ex);
            }
        }
    }

    public void removeOppClientEventListener(final OppClientEventListener listener) throws
            BlipServerConnectionException {
        if (listener == null) {
            throw new NullPointerException("listener cannot be null");
        }
        OppClientEventListenerAdapter listenerAdapter =
                (OppClientEventListenerAdapter) this.oppClientListeners.remove(listener);
        if (listenerAdapter == null) {
            throw new NotRegisteredException("Listener was not registered");
        }
        try {
            handle.removeEventListener(user, listenerAdapter);
        } catch (RemoteException ex) {
            throw new BlipServerConnectionException("There is a problem communicating with the server", ex);
        } finally {
            // Runs whether or not the server call succeeded, as in the other remove methods.
            listenerAdapter.tearDown();
        }
    }

    public void addSppServerEventListener(final SppServerEventListener listener) throws
            BlipServerConnectionException {
        addSppServerEventListener(listener, null);
    }

    /**
     * This method is the same as the other add methods except for the event class,
     * SPP_SERVER_EVENT_CLASS.
     */
    public DynamicEventFilter addSppServerEventListener(final SppServerEventListener listener,
            final EventFilter filter) throws BlipServerConnectionException {
        if (listener == null) {
            throw new NullPointerException("listener cannot be null");
        }
        if (this.sppServerListeners.containsKey(listener)) {
            throw new AlreadyRegisteredException("Please de-register listener first");
        } else {
            try {
                SppServerEventListenerAdapter listenerAdapter = new SppServerEventListenerAdapter(listener);
                // The adapter is recorded under the caller's listener before registration, as in
                // the other add methods.
                this.sppServerListeners.put(listener, listenerAdapter);
                BlipServerEventFilter serverFilter = null;
                if (filter == null) {
                    serverFilter = new BlipServerEventFilter(Event.SPP_SERVER_EVENT_CLASS,
                            this.blipNodeID);
                } else {
                    serverFilter = new BlipServerEventFilter(Event.SPP_SERVER_EVENT_CLASS,
                            this.blipNodeID, filter);
                }
                return handle.addEventListener(user, listenerAdapter, serverFilter);
            } catch (RemoteException ex) {
                throw new BlipServerConnectionException("There is a problem communicating with the server", ex);
            }
        }
    }

    public void removeSppServerEventListener(final SppServerEventListener listener) throws
            BlipServerConnectionException {
        if (listener == null) {
            throw new NullPointerException("listener cannot be null");
        }
        SppServerEventListenerAdapter listenerAdapter =
                (SppServerEventListenerAdapter) this.sppServerListeners.remove(listener);
        // Unknown listeners end here with NotRegisteredException and cause no remote call.
        if (listenerAdapter == null) {
            throw new NotRegisteredException("Listener was not registered");
        }
        try {
            handle.removeEventListener(user, listenerAdapter);
        } catch (RemoteException ex) {
            throw new BlipServerConnectionException("There is a problem communicating with the server", ex);
        } finally {
            listenerAdapter.tearDown();
        }
    }

    public void addSppClientEventListener(final SppClientEventListener listener) throws
            BlipServerConnectionException {
        addSppClientEventListener(listener, null);
    }

    /**
     * This method is the same as the other add methods except for the event class,
     * SPP_CLIENT_EVENT_CLASS.
     */
    public DynamicEventFilter addSppClientEventListener(final SppClientEventListener listener,
            final EventFilter filter) throws BlipServerConnectionException {
        if (listener == null) {
            throw new NullPointerException("listener cannot be null");
        }
        if (this.sppClientListeners.containsKey(listener)) {
            throw new AlreadyRegisteredException("Please de-register listener first");
        } else {
            try {
                SppClientEventListenerAdapter listenerAdapter = new SppClientEventListenerAdapter(listener);
                this.sppClientListeners.put(listener, listenerAdapter);
                BlipServerEventFilter serverFilter = null;
                if (filter == null) {
                    // SPP client events use SPP_CLIENT_EVENT_CLASS, separate from the SPP server
                    // class above, so the two kinds are filtered apart.
                    serverFilter = new BlipServerEventFilter(Event.SPP_CLIENT_EVENT_CLASS,
                            this.blipNodeID);
                } else {
                    serverFilter = new BlipServerEventFilter(Event.SPP_CLIENT_EVENT_CLASS,
                            this.blipNodeID, filter);
                }
                return handle.addEventListener(user, listenerAdapter, serverFilter);
            } catch (RemoteException ex) {
                throw new BlipServerConnectionException("There is a problem communicating with the server", ex);
            }
        }
    }

    public void removeSppClientEventListener(final SppClientEventListener listener) throws
            BlipServerConnectionException {
        if (listener == null) {
            throw new NullPointerException("listener cannot be null");
        }
        SppClientEventListenerAdapter listenerAdapter =
                (SppClientEventListenerAdapter) this.sppClientListeners.remove(listener);
        if (listenerAdapter == null) {
            throw new NotRegisteredException("Listener was not registered");
        }
        try {
            handle.removeEventListener(user, listenerAdapter);
        } catch (RemoteException ex) {
            throw new BlipServerConnectionException("There is a problem communicating with the server", ex);
        } finally {
            listenerAdapter.tearDown();
        }
    }

    @Override
    public FtpClientHandler getFtpClientHandler() {
        // Also returned by getProfileHandler for Session.FTP_CLIENT; each call builds a new
        // handler.
        return new FtpClientHandlerImpl(this);
    }

    public void addFtpClientEventListener(final FtpClientEventListener listener) throws
            BlipServerConnectionException {
        addFtpClientEventListener(listener, null);
    }

    /**
     * This method is the same as the other add methods except for the event class,
     * FTP_CLIENT_EVENT_CLASS.
     */
    public DynamicEventFilter addFtpClientEventListener(final FtpClientEventListener listener,
            final EventFilter filter) throws BlipServerConnectionException {
        if (listener == null) {
            throw new NullPointerException("listener cannot be null");
        }
        if (this.ftpClientListeners.containsKey(listener)) {
            throw new AlreadyRegisteredException("Please de-register listener first");
        } else {
            try {
                final FtpClientEventListenerAdapter proxyListener = new FtpClientEventListenerAdapter(listener);
                this.ftpClientListeners.put(listener, proxyListener);
                BlipServerEventFilter serverFilter = null;
                if (filter == null) {
                    // FTP client events are filtered under FTP_CLIENT_EVENT_CLASS and this node's
                    // address.
                    serverFilter = new BlipServerEventFilter(Event.FTP_CLIENT_EVENT_CLASS,
                            this.blipNodeID);
                } else {
                    serverFilter = new BlipServerEventFilter(Event.FTP_CLIENT_EVENT_CLASS,
                            this.blipNodeID, filter);
                }
                return handle.addEventListener(user, proxyListener, serverFilter);
            } catch (RemoteException ex) {
                throw new BlipServerConnectionException("There is a problem communicating with the server", ex);
            }
        }
    }

    public void removeFtpClientEventListener(final FtpClientEventListener listener) throws
            BlipServerConnectionException {
        if (listener == null) {
            throw new NullPointerException("listener cannot be null");
        }
        // The cast matches the adapter type stored by addFtpClientEventListener.
        FtpClientEventListenerAdapter proxyListener = (FtpClientEventListenerAdapter) this.ftpClientListeners.remove(
                listener);
        if (proxyListener == null) {
            throw new NotRegisteredException("Listener was not registered");
        }
        try {
            handle.removeEventListener(user, proxyListener);
        } catch (RemoteException ex) {
            throw new BlipServerConnectionException("There is a problem communicating with the server", ex);
        } finally {
            proxyListener.tearDown();
        }
    }

    public void establishFtpClientSession(ConnectData connectData) throws BlipServerConnectionException,
            FtpException {
        try {
            handle.reserveLicense();
            // An FtpException from the server reaches the caller unwrapped, after the license has
            // been reserved.
            handle.createFtpClientSession(user, connectData);
        } catch (RemoteException ex) {
            throw new BlipServerConnectionException("There is a problem communicating with the server", ex);
        } catch (LicenseException e) {
            throw new BlipServerConnectionException("There is a problem communicating with the server", e);
        }
    }

    public void ftpGet(ConnectData connectData, String fileMask, String localPath,
            ObexProgressListener listener) throws BlipServerConnectionException, FtpException {
        try {
            handle.reserveLicense();
            // A null listener is sent as null rather than wrapped, so the server gets no progress
            // callback object at all.
            if (listener != null) {
                handle.ftpGet(user, connectData, fileMask, localPath, new ObexProgressListenerAdapter(
                        listener));
            } else {
                handle.ftpGet(user, connectData, fileMask, localPath, null);
            }
        } catch (RemoteException ex) {
            throw new BlipServerConnectionException("There is a problem communicating with the server", ex);
        } catch (LicenseException e) {
            throw new BlipServerConnectionException("There is a problem communicating with the server", e);
        }
    }

    public void ftpPut(ConnectData connectData, ObexPushObject obj, ObexProgressListener listener)
            throws BlipServerConnectionException, FtpException {
        try {
            handle.reserveLicense();
            if (listener != null) {
                // Same null handling as ftpGet: only a non-null listener gets an
                // ObexProgressListenerAdapter.
                handle.ftpPut(user, connectData, obj, new ObexProgressListenerAdapter(listener));
            } else {
                handle.ftpPut(user, connectData, obj, null);
            }
        } catch (RemoteException ex) {
            throw new BlipServerConnectionException("There is a problem communicating with the server", ex);
        } catch (LicenseException e) {
            throw new BlipServerConnectionException("There is a problem communicating with the server", e);
        }
    }

    public void ftpSetPath(ConnectData connectData, String pathName, boolean overwriteRequested)
            throws
            BlipServerConnectionException, FtpException {
        try {
            handle.reserveLicense();
            // pathName and overwriteRequested are forwarded as given; no path checks happen here.
            handle.ftpSetPath(user, connectData, pathName, overwriteRequested);
        } catch (RemoteException ex) {
            throw new BlipServerConnectionException("There is a problem communicating with the server", ex);
        } catch (LicenseException e) {
            throw new BlipServerConnectionException("There is a problem communicating with the server", e);
        }
    }

    public void ftpAbortCurrent(final BluetoothAddress obexPullGatewayAddress) throws
            BlipServerConnectionException, FtpException {
        try {
            handle.reserveLicense();
            // The abort names only a gateway address, not connectData, so the transfer is
            // identified by that address and the token.
            handle.ftpAbortCurrent(user, obexPullGatewayAddress);
        } catch (RemoteException ex) {
            throw new BlipServerConnectionException("There is a problem communicating with the server", ex);
        } catch (LicenseException e) {
            throw new BlipServerConnectionException("There is a problem communicating with the server", e);
        }
    }

    public void oppAbortCurrent(final BluetoothAddress obexPushGatewayAddress) throws
            BlipServerConnectionException, OppException {
        try {
            handle.reserveLicense();
            // Same shape as ftpAbortCurrent but sent to the OPP side; an OppException passes
            // through unwrapped.
            handle.oppAbortCurrent(user, obexPushGatewayAddress);
        } catch (RemoteException ex) {
            throw new BlipServerConnectionException("There is a problem communicating with the server", ex);
        } catch (LicenseException e) {
            throw new BlipServerConnectionException("There is a problem communicating with the server", e);
        }
    }

    public void sendArpCommand(BluetoothAddress radioModuleAddress, int arpCommand) throws
            BlipNodeNotConnectedException,
            BlipServerConnectionException {
        try {
            // Unlike the other commands, no license is reserved and no access token is sent; only
            // the radio module address and the command number go to the server.
            handle.sendArpCommand(radioModuleAddress, arpCommand);
        } catch (RemoteException ex) {
            throw new BlipServerConnectionException("There is a problem communicating with the server", ex);
        }
    }

    public boolean isWireless() throws BlipServerConnectionException {
        try {
            // The three wireless queries are plain remote reads with no license; their results are
            // returned as the server gave them.
            return handle.isWireless();
        } catch (RemoteException ex) {
            throw new BlipServerConnectionException("There is a problem communicating with the server", ex);
        }
    }

    public BluetoothAddress getWirelessParent() throws BlipServerConnectionException {
        try {
            return handle.getWirelessParent();
        } catch (RemoteException ex) {
            throw new BlipServerConnectionException("There is a problem communicating with the server", ex);
        }
    }

    public BluetoothAddress[] getWirelessChildren() throws BlipServerConnectionException {
        try {
            // The children array comes back exactly as the server returned it, with no copy or
            // null check here.
            return handle.getWirelessChildren();
        } catch (RemoteException ex) {
            throw new BlipServerConnectionException("There is a problem communicating with the server", ex);
        }
    }

    public void addSdpEventListener(final SdpEventListener listener) throws
            BlipServerConnectionException {
        // As with the other single-argument forms, the server's DynamicEventFilter is not
        // returned.
        addSdpEventListener(listener, null);
    }

    /**
     * This method is the same as the other add methods except for the event class,
     * SDP_EVENT_CLASS.
     */
    public DynamicEventFilter addSdpEventListener(final SdpEventListener listener,
            final EventFilter filter) throws BlipServerConnectionException {
        if (listener == null) {
            throw new NullPointerException("listener cannot be null");
        }
        if (this.sdpListeners.containsKey(listener)) {
            throw new AlreadyRegisteredException("Please de-register listener first");
        } else {
            try {
                // SDP events use SDP_EVENT_CLASS; the adapter is stored before registration so
                // removal can find it.
                SdpEventListenerAdapter listenerAdapter = new SdpEventListenerAdapter(listener);
                this.sdpListeners.put(listener, listenerAdapter);
                BlipServerEventFilter serverFilter = null;
                if (filter == null) {
                    serverFilter = new BlipServerEventFilter(Event.SDP_EVENT_CLASS,
                            this.blipNodeID);
                } else {
                    serverFilter = new BlipServerEventFilter(Event.SDP_EVENT_CLASS,
                            this.blipNodeID, filter);
                }
                return handle.addEventListener(user, listenerAdapter, serverFilter);
            } catch (RemoteException ex) {
                throw new BlipServerConnectionException("There is a problem communicating with the server", ex);
            }
        }
    }

    public void removeSdpEventListener(final SdpEventListener listener) throws
            BlipServerConnectionException {
        if (listener == null) {
            throw new NullPointerException("listener cannot be null");
        }
        // A listener that was never added yields null here and ends in NotRegisteredException.
        SdpEventListenerAdapter listenerAdapter = (SdpEventListenerAdapter) this.sdpListeners.remove(listener);
        if (listenerAdapter == null) {
            throw new NotRegisteredException("Listener was not registered");
        }
        try {
            handle.removeEventListener(user, listenerAdapter);
        } catch (RemoteException ex) {
            throw new BlipServerConnectionException("There is a problem communicating with the server",
                    ex);
        } finally {
            listenerAdapter.tearDown();
        }
    }

    public void browseServices(ConnectData connectData) throws SdpException,
            BlipServerConnectionException {
        try {
            handle.reserveLicense();
            // Browsing sends only the token and connectData; an SdpException from the server
            // passes through.
            handle.browseServices(user, connectData);
        } catch (RemoteException ex) {
            throw new BlipServerConnectionException("There is a problem communicating with the server", ex);
        } catch (LicenseException e) {
            throw new BlipServerConnectionException("There is a problem communicating with the server", e);
        }
    }

    public void searchServices(ConnectData connectData, AttributeID[] attributeIDs, UUID[] serviceClasses)
            throws
            BlipServerConnectionException, SdpException {
        try {
            // Checked inside the try, but SdpException is not among the caught types, so it
            // reaches the caller directly and no license is reserved. For example, new UUID[0]
            // throws here. attributeIDs is not checked and goes to the server as given.
            if (serviceClasses == null || serviceClasses.length == 0) {
                throw new SdpException("At least one service class UUID must be specified");
            }
            handle.reserveLicense();
            handle.searchServices(user, connectData, attributeIDs, serviceClasses);
        } catch (RemoteException ex) {
            throw new BlipServerConnectionException("There is a problem communicating with the server", ex);
        } catch (LicenseException e) {
            throw new BlipServerConnectionException("There is a problem communicating with the server", e);
        }
    }

    public void detectDeviceType(ConnectData connectData)
            throws BlipServerConnectionException, SdpException {
        try {
            handle.reserveLicense();
            // Same license-then-command order as browseServices; only the remote method differs.
            handle.detectDeviceType(user, connectData);
        } catch (RemoteException ex) {
            throw new BlipServerConnectionException("There is a problem communicating with the server", ex);
        } catch (LicenseException e) {
            throw new BlipServerConnectionException("There is a problem communicating with the server", e);
        }
    }

    public void setLinkMeasurementSettings(final ConnectData connectData) throws
            BlipServerConnectionException, BlipNodeNotConnectedException, TerminalNotConnectedException {
          try {
            handle.reserveLicense();
            // connectData is sent without the access token, although a license is still reserved
            // first; TerminalNotConnectedException from the server is not wrapped.
            handle.setLinkMeasurementSettings(connectData);
          } catch (RemoteException ex) {
            throw new BlipServerConnectionException("There is a problem communicating with the server", ex);
          } catch (LicenseException e) {
            throw new BlipServerConnectionException("There is a problem communicating with the server", e);
          }
    }
}
