package com.zenlabex.blipnet.api.blipnode;

import com.zenlabex.blipnet.api.profile.ProfileException;

/**
 * This class is final, and it is a ProfileException, so handlers for that type also catch it.
 * Every constructor only passes its arguments to the superclass.
 */
public final class NoSuchSessionException extends ProfileException {
    /**
     * Default constructor. Creates an exception object with no further information
     */
    public NoSuchSessionException() {
        super();
    }

    /**
     * Creates an exception with the specified message as additional info
     * @param message the exception message
     */
    public NoSuchSessionException(String message) {
        super(message);
    }

    /**
     * Creates an exception with the specified message and cause as additional info
     * @param message the exception message
     * @param cause the original exception cause
     */
    public NoSuchSessionException(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * Creates an exception with the specified cause as additional info
     * @param cause the original exception cause
     */
    public NoSuchSessionException(Throwable cause) {
        super(cause);
    }
}
