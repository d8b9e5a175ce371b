package com.zenlabex.blipnet.api.blipnode;

import com.zenlabex.blipnet.api.blipserver.BlipServerException;

/**
 * This is a checked exception through BlipServerException, so callers must declare or catch it. It
 * is not final, so subclasses may narrow it. The constructors only delegate.
 */
public class TerminalAccessException extends BlipServerException {
    /**
     * Default constructor. Creates an exception with no further information
     */
    public TerminalAccessException() {
        super();
    }

    /**
     * Creates an exception with the specified message
     * @param message the message of the exception
     */
    public TerminalAccessException(String message) {
        super(message);
    }

    /**
     * Creates an exception with the specified message and cause
     * @param message the message of the exception
     * @param cause the cause of the exception
     */
    public TerminalAccessException(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * Creates an exception with the specified cause
     * @param cause the cause of the exception
     */
    public TerminalAccessException(Throwable cause) {
        super(cause);
    }
}
