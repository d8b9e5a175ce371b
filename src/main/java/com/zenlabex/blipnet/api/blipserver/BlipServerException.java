package com.zenlabex.blipnet.api.blipserver;

/**
 * Base exception class for checked exceptions raised by the BlipNet API
 */
public class BlipServerException extends Exception {
    /**
     * This is the checked base for the access, connection, license and terminal exceptions. The
     * constructors only delegate to Exception.
     */
    public BlipServerException() {
        super();
    }

    public BlipServerException(String message) {
        super(message);
    }

    public BlipServerException(String message, Throwable cause) {
        super(message, cause);
    }

    public BlipServerException(Throwable cause) {
        super(cause);
    }
}
