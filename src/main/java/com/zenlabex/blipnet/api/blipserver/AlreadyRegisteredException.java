package com.zenlabex.blipnet.api.blipserver;

/**
 * This is unchecked through BlipServerRuntimeException, so it can be thrown without a throws
 * clause. Callers are not forced to catch it. The constructors only delegate.
 */
public class AlreadyRegisteredException extends BlipServerRuntimeException {
    /**
     * Default constructor. Creates an exception with no information
     */
    public AlreadyRegisteredException() {
        super();
    }

    /**
     * Creates an exception with the specified message
     * @param message of the exception
     */
    public AlreadyRegisteredException(String message) {
        super(message);
    }

    /**
     * Creates an exception with the specified message and cause
     * @param message of the exception
     * @param cause of the exception
     */
    public AlreadyRegisteredException(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * Creates an exception with the specified cause
     * @param cause of the exception 
     */
    public AlreadyRegisteredException(Throwable cause) {
        super(cause);
    }
}
