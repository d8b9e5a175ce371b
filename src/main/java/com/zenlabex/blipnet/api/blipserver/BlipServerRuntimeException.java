package com.zenlabex.blipnet.api.blipserver;

/**
 * Base exception class for all runtime exception raised by the BlipNet API
 */
public class BlipServerRuntimeException extends RuntimeException {
    /**
     * This is the unchecked base for the registration exceptions. Throwing it needs no throws
     * clause, and the constructors only delegate.
     */
    public BlipServerRuntimeException() {
        super();
    }

    public BlipServerRuntimeException(String message) {
        super(message);
    }

    public BlipServerRuntimeException(String message, Throwable cause) {
        super(message, cause);
    }

    public BlipServerRuntimeException(Throwable cause) {
        super(cause);
    }
}
