package com.zenlabex.blipnet.api.profile.spp;

import com.zenlabex.blipnet.api.profile.ProfileException;

/**
 * This is thrown by SPP client and server requests when the SPP handling fails, as distinct from
 * connection failures.
 */
public class SppException extends ProfileException {
    /**
     * An exception with an empty message
     */
    public SppException() {
        super();
    }

    /**
     * An exception with a message
     */
    public SppException(String message) {
        super(message);
    }

    /**
     * An exception with a message and a cause
     */
    public SppException(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * An exception with a cause
     */
    public SppException(Throwable cause) {
        super(cause);
    }
}
