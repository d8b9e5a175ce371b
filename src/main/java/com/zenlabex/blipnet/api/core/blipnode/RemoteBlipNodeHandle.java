/*
 * The remote contract of a BlipNode handle. Every method declares RemoteException, and most take
 * an AccessToken as their first argument. lock takes a token and returns a BlipNodeLock, which
 * itself extends Remote, or fails with BlipNodeHandleInUseException; release also takes a token.
 * The operations cover OPP, FTP, PAN and SPP sessions, OBEX transfers, inquiry and link control,
 * SDP queries, node settings, and state queries such as active links, user and wireless parent or
 * children.
 */
package com.zenlabex.blipnet.api.core.blipnode;

import com.zenlabex.blipnet.api.blipnode.AlreadyConnectedException;
import com.zenlabex.blipnet.api.blipnode.BlipNodeHandleInUseException;
import com.zenlabex.blipnet.api.blipnode.BlipNodeNotConnectedException;
import com.zenlabex.blipnet.api.blipnode.BlipNodeSettings;
import com.zenlabex.blipnet.api.blipnode.ConnectData;
import com.zenlabex.blipnet.api.blipnode.InquiryData;
import com.zenlabex.blipnet.api.blipnode.TerminalAccessException;
import com.zenlabex.blipnet.api.blipnode.TerminalNotConnectedException;
import com.zenlabex.blipnet.api.blipserver.LicenseException;
import com.zenlabex.blipnet.api.bluetooth.BluetoothAddress;
import com.zenlabex.blipnet.api.bluetooth.Link;
import com.zenlabex.blipnet.api.bluetooth.UUID;
import com.zenlabex.blipnet.api.bluetooth.cod.GenericClassOfDevice;
import com.zenlabex.blipnet.api.core.BlipNode;
import com.zenlabex.blipnet.api.core.BlipServerEventFilter;
import com.zenlabex.blipnet.api.core.RemoteBlipServerEventListener;
import com.zenlabex.blipnet.api.core.RemoteObexProgressListener;
import com.zenlabex.blipnet.api.core.blipserver.AccessToken;
import com.zenlabex.blipnet.api.event.DynamicEventFilter;
import com.zenlabex.blipnet.api.profile.ProfileException;
import com.zenlabex.blipnet.api.profile.ftp.FtpException;
import com.zenlabex.blipnet.api.profile.opp.OppException;
import com.zenlabex.blipnet.api.profile.opp.pushobjects.ObexPushObject;
import com.zenlabex.blipnet.api.profile.pan.PanException;
import com.zenlabex.blipnet.api.profile.sdp.AttributeID;
import com.zenlabex.blipnet.api.profile.sdp.SdpException;
import com.zenlabex.blipnet.api.profile.spp.SppException;
import com.zenlabex.blipnet.api.profile.spp.SppService;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface RemoteBlipNodeHandle extends Remote {

    BluetoothAddress getBlipNodeID() throws RemoteException;

    void release(AccessToken token) throws RemoteException;

    /**
     * Besides RemoteException it may throw BlipNodeHandleInUseException. The return type
     * BlipNodeLock extends Remote.
     */
    BlipNodeLock lock(AccessToken token) throws BlipNodeHandleInUseException, RemoteException;

    boolean isLocked() throws RemoteException;

    boolean isConnected() throws RemoteException;


    /**
     * Takes the remote listener and filter types, RemoteBlipServerEventListener and
     * BlipServerEventFilter, rather than the per-profile listener types used by the handler
     * classes. It returns a DynamicEventFilter.
     */
    DynamicEventFilter addEventListener(AccessToken token, RemoteBlipServerEventListener listener, BlipServerEventFilter filter) throws RemoteException;

    void removeEventListener(AccessToken token, RemoteBlipServerEventListener listener) throws RemoteException;

    void createOppClientSession(AccessToken token, ConnectData connectData) throws RemoteException, OppException;

    void createFtpClientSession(AccessToken token, ConnectData connectData) throws RemoteException, FtpException;

    void createPanSession(AccessToken token, ConnectData connectData) throws RemoteException, PanException;

    /**
     * SPP session creation is the only create method with an extra findService flag.
     */
    void createSppSession(AccessToken token, ConnectData connectData, boolean findService) throws RemoteException, SppException;

    void registerSppServer(AccessToken token, SppService sppService) throws RemoteException, SppException;

    void deregisterSppServer(AccessToken token) throws RemoteException, SppException;


    void push(AccessToken token, ObexPushObject pushObject, ConnectData connectData) throws RemoteException, OppException;

    /**
     * Here pushObject comes before connectData, the reverse of OppClientHandlerImpl.push. The
     * progress listener is the remote type RemoteObexProgressListener.
     */
    void push(AccessToken token, ObexPushObject pushObject, ConnectData connectData, RemoteObexProgressListener progressListener, boolean firstOnConflict) throws RemoteException, OppException;

    void exchangeBusinessCards(AccessToken token, ConnectData connectData) throws RemoteException, OppException;

    void pullBusinessCard(AccessToken token, ConnectData connectData) throws RemoteException, OppException;

    void pushBusinessCard(AccessToken token, ConnectData connectData) throws RemoteException, OppException;


    void ignoreInquiryDetection(AccessToken token, BluetoothAddress target, int ignoredFor) throws RemoteException, BlipNodeNotConnectedException;

    void establishLink(AccessToken token, ConnectData connectData) throws RemoteException, BlipNodeNotConnectedException, TerminalAccessException, AlreadyConnectedException;

    void disconnectLink(AccessToken token, BluetoothAddress target, boolean force) throws RemoteException, TerminalNotConnectedException, BlipNodeNotConnectedException;

    /**
     * The session type is a long here, while the handler classes pass a Session object to the
     * adapter's removeSession.
     */
    void removeSession(AccessToken token, BluetoothAddress target, long sessionType) throws RemoteException, ProfileException;

    //BlipNodeSettings
    BlipNodeSettings getBlipNodeSettings() throws RemoteException;

    /**
     * Writing settings needs a token, but getBlipNodeSettings reads them without one.
     */
    void setBlipNodeSettings(AccessToken token, BlipNodeSettings settings) throws RemoteException;

    //inquiry handler stuff
    void addInquiryFilter(AccessToken token, GenericClassOfDevice[] cods) throws RemoteException, BlipNodeNotConnectedException;

    void startInquiry(AccessToken token, InquiryData inquiryData) throws RemoteException, BlipNodeNotConnectedException;

    void stopInquiry(AccessToken token) throws RemoteException, BlipNodeNotConnectedException;

    void setBusinessCard(AccessToken token, String vCard) throws RemoteException;

    // get some informations about the state
    Link[] getActiveLinks() throws RemoteException;

    BlipNode getBlipNode() throws RemoteException;

    String getUser() throws RemoteException;

    /**
     * Beside the token and ConnectData, this takes both a name and a type string plus a remote
     * progress listener.
     */
    void ftpGet(AccessToken token, ConnectData connectData, String name, String type, RemoteObexProgressListener progressListener) throws RemoteException, FtpException;

    void ftpPut(AccessToken token, ConnectData connectData, ObexPushObject object, RemoteObexProgressListener progressListener) throws RemoteException, FtpException;

    /**
     * The forward flag selects which kind of path change is made for the given path.
     */
    void ftpSetPath(AccessToken token, ConnectData connectData, String path, boolean forward) throws RemoteException, FtpException;

    void ftpAbortCurrent(AccessToken token, BluetoothAddress target) throws RemoteException, FtpException;

    void oppAbortCurrent(AccessToken token, BluetoothAddress target) throws RemoteException, OppException;

    /**
     * sendArpCommand, setLinkMeasurementSettings, reserveLicense and sendBlipNodeTestCommand take
     * no AccessToken, unlike the other non-query methods.
     */
    void sendArpCommand(BluetoothAddress target, int command) throws BlipNodeNotConnectedException, RemoteException;

    /**
     * The wireless methods report whether the node is wireless, one parent address and an array of
     * child addresses.
     */
    boolean isWireless() throws RemoteException;

    BluetoothAddress getWirelessParent() throws RemoteException;

    BluetoothAddress[] getWirelessChildren() throws RemoteException;

    void browseServices(AccessToken token, ConnectData connectData) throws RemoteException, SdpException;

    /**
     * Attribute IDs come before filter UUIDs here. SdpHandlerImpl.searchServices takes them in the
     * opposite order.
     */
    void searchServices(AccessToken token, ConnectData connectData, AttributeID[] searchAttributeIDs, UUID[] filterUUIDs) throws RemoteException, SdpException;

    void detectDeviceType(AccessToken token, ConnectData connectData) throws RemoteException, SdpException;

    void setLinkMeasurementSettings(ConnectData connectData) throws RemoteException, TerminalNotConnectedException, BlipNodeNotConnectedException;

    /**
     * Declares LicenseException in addition to RemoteException.
     */
    void reserveLicense() throws RemoteException, LicenseException;

    void sendBlipNodeTestCommand(String testCommand) throws RemoteException, BlipNodeNotConnectedException;
}
