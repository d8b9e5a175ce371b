/*
 * FTP client operations on a BlipNode, mapped onto a few adapter primitives: ftpSetPath for
 * navigation and folder creation, ftpGet for folder listings and downloads, and ftpPut for uploads
 * and deletion. Session setup, session removal, abort and listener calls are forwarded as well.
 * Several methods shape their arguments before forwarding, such as the folder-listing type string,
 * the forward flag or an object built with a null second argument, so one adapter method carries
 * several different operations. searchServices edits the caller's ConnectData before reusing the
 * session call.
 */
package com.zenlabex.blipnet.api.core.blipnode;

import com.zenlabex.blipnet.api.blipnode.ConnectData;
import com.zenlabex.blipnet.api.blipserver.BlipServerConnectionException;
import com.zenlabex.blipnet.api.bluetooth.BluetoothAddress;
import com.zenlabex.blipnet.api.bluetooth.Session;
import com.zenlabex.blipnet.api.event.DynamicEventFilter;
import com.zenlabex.blipnet.api.event.EventFilter;
import com.zenlabex.blipnet.api.profile.ProfileException;
import com.zenlabex.blipnet.api.profile.ftp.FtpClientEventListener;
import com.zenlabex.blipnet.api.profile.ftp.FtpClientHandler;
import com.zenlabex.blipnet.api.profile.ftp.FtpException;
import com.zenlabex.blipnet.api.profile.opp.ObexProgressListener;
import com.zenlabex.blipnet.api.profile.opp.pushobjects.ObexGenericObject;
import com.zenlabex.blipnet.api.profile.opp.pushobjects.ObexPushObject;

public final class FtpClientHandlerImpl implements FtpClientHandler {
    /**
     * The only state held. It is assigned in the constructor and used by every method.
     */
    private BlipNodeHandleAdapter blipnodeHandle;

    public FtpClientHandlerImpl(BlipNodeHandleAdapter blipnodeHandle) {
        this.blipnodeHandle = blipnodeHandle;
    }

    public void addEventListener(FtpClientEventListener listener) throws BlipServerConnectionException {
        blipnodeHandle.addFtpClientEventListener(listener);
    }

    public DynamicEventFilter addEventListener(FtpClientEventListener listener, EventFilter filter) throws BlipServerConnectionException {
        return blipnodeHandle.addFtpClientEventListener(listener, filter);
    }

    public void removeEventListener(FtpClientEventListener listener) throws BlipServerConnectionException {
        blipnodeHandle.removeFtpClientEventListener(listener);
    }

    public void establishSession(ConnectData connectData) throws BlipServerConnectionException, FtpException {
        blipnodeHandle.establishFtpClientSession(connectData);
    }

    /**
     * Changes the caller's ConnectData object itself: the service name becomes the empty string
     * and authentication is switched off. It then makes the same establishFtpClientSession call as
     * establishSession.
     */
    public void searchServices(ConnectData connectData) throws BlipServerConnectionException, FtpException {
        connectData.setServiceName("");
        connectData.setAuthenticationRequired(false);
        blipnodeHandle.establishFtpClientSession(connectData);
    }

    public void removeSession(BluetoothAddress target) throws BlipServerConnectionException, ProfileException {
        // The OPP and PAN handlers pass OPP_CLIENT and PAN_NAP to the same adapter call, so this
        // session type is the only thing that differs between them.
        blipnodeHandle.removeSession(target, new Session(Session.FTP_CLIENT));
    }

    /**
     * Forward defaults to true. A null path is rejected here with a NullPointerException before
     * the adapter is reached.
     */
    public void setPath(ConnectData connectData, String path) throws BlipServerConnectionException, FtpException {
        if (path == null) {
            throw new NullPointerException("Folder name cannot be null");
        }

        blipnodeHandle.ftpSetPath(connectData, path, true);
    }

    /**
     * Same null check as the two-argument overload, with the caller choosing the direction flag.
     */
    public void setPath(ConnectData connectData, String path, boolean forward) throws BlipServerConnectionException, FtpException {
        if (path == null) {
            throw new NullPointerException("Folder name cannot be null");
        }
        blipnodeHandle.ftpSetPath(connectData, path, forward);
    }

    /**
     * Folder creation is expressed as ftpSetPath with forward false, the same adapter call that
     * setPath(connectData, path, false) makes. Here the path is forwarded as given.
     */
    public void createFolder(ConnectData connectData, String path) throws BlipServerConnectionException, FtpException {
        blipnodeHandle.ftpSetPath(connectData, path, false);
    }

    /**
     * Delegates with a null path, so the adapter receives a null name together with the
     * folder-listing type.
     */
    public void requestFolderListing(ConnectData connectData) throws BlipServerConnectionException, FtpException {
        requestFolderListing(connectData, null);
    }

    /**
     * Uses ftpGet with the type string x-obex/folder-listing and no progress listener. getObject
     * uses the same adapter method but passes a null type.
     */
    public void requestFolderListing(ConnectData connectData, String path) throws BlipServerConnectionException, FtpException {
        blipnodeHandle.ftpGet(connectData, path, "x-obex/folder-listing", null);
    }

    /**
     * Passes null as the progress listener.
     */
    public void putObject(ConnectData connectData, ObexPushObject object) throws BlipServerConnectionException, FtpException {
        blipnodeHandle.ftpPut(connectData, object, null);
    }

    public void putObject(ConnectData connectData, ObexPushObject object, ObexProgressListener progressListener) throws BlipServerConnectionException, FtpException {
        blipnodeHandle.ftpPut(connectData, object, progressListener);
    }

    /**
     * A null type distinguishes a plain object download from a folder listing in the ftpGet call.
     */
    public void getObject(ConnectData connectData, String path) throws BlipServerConnectionException, FtpException {
        blipnodeHandle.ftpGet(connectData, path, null, null);
    }

    public void getObject(ConnectData connectData, String path, ObexProgressListener progressListener) throws BlipServerConnectionException, FtpException {
        blipnodeHandle.ftpGet(connectData, path, null, progressListener);
    }

    /**
     * Deletion is sent as an ftpPut of an ObexGenericObject built from the path and a null second
     * argument, with no progress listener. This is the same adapter method that putObject uses for
     * uploads.
     */
    public void deleteObject(ConnectData connectData, String path) throws BlipServerConnectionException, FtpException {
        ObexGenericObject o = new ObexGenericObject(path, null);
        blipnodeHandle.ftpPut(connectData, o, null);
    }

    /**
     * Only the target address is forwarded. No ConnectData is involved.
     */
    public void abortCurrentOperation(BluetoothAddress target) throws BlipServerConnectionException, FtpException {
        blipnodeHandle.ftpAbortCurrent(target);
    }
}
