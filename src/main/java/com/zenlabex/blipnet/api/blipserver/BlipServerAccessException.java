package com.zenlabex.blipnet.api.blipserver;

/**
 * Exception thrown on authentication problems with the BlipServer
 */
public final class BlipServerAccessException extends BlipServerException {

    /**
     * Only constructors that take a message exist, so every instance is given a message.
     */
    public BlipServerAccessException(String message) {
        super(message);
    }

    public BlipServerAccessException(String message, Throwable cause) {
        super(message, cause);
    }
}
