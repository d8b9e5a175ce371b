package com.zenlabex.blipnet.api.blipserver;

/**
 * This is unchecked, like AlreadyRegisteredException, so callers are not forced to catch it. It is
 * not final, so subclasses can specialise it. The constructors only delegate.
 */
public class NotRegisteredException extends BlipServerRuntimeException {
    /**
     * Default constructor. Creates an exception with no information
     */
    public NotRegisteredException() {
        super();
    }

    /**
     * Creates an exception with the specified message
     * @param message of the exception
     */
    public NotRegisteredException(String message) {
        super(message);
    }

    /**
     * Creates an exception with the specified message and cause
     * @param message of the exception
     * @param cause of the exception
     */
    public NotRegisteredException(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * Creates an exception with the specified cause
     * @param cause of the exception
     */
    public NotRegisteredException(Throwable cause) {
        super(cause);
    }
}
