package com.zenlabex.blipnet.api.profile.sdp;

import com.zenlabex.blipnet.api.profile.ProfileException;

/**
 * This is thrown by SdpHandler requests when the SDP handling itself fails, as opposed to a broken
 * server connection.
 */
public class SdpException extends ProfileException {
    /**
     * An exception with an empty message
     */
    public SdpException() {
        super();
    }

    /**
     * An exception with a message
     */
    public SdpException(String message) {
        super(message);
    }

    /**
     * An exception with a message and a cause
     */
    public SdpException(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * An exception with a cause
     */
    public SdpException(Throwable cause) {
        super(cause);
    }
}
