package com.zenlabex.blipnet.api.blipnode;

import com.zenlabex.blipnet.api.blipserver.BlipServerException;

public final class TerminalNotConnectedException extends BlipServerException {
    /**
     * Default constructor; Creates an exception with no further info
     */
    public TerminalNotConnectedException() {
        super();
    }

    /**
     * Creates an exception with the specified message text
     * @param message of the exception
     */
    public TerminalNotConnectedException(String message) {
        super(message);
    }

    /**
     * Creates an exception with the specified message and cause
     * @param message of the exception
     * @param cause of the exception
     */
    public TerminalNotConnectedException(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * Creates an exception with a placeholder message and an specified cause
     * @param cause of the exception
     */
    public TerminalNotConnectedException(Throwable cause) {
        // The other cause-only constructors take the cause's text as their message. This one sets
        // a fixed message instead, so getMessage() never shows the cause.
        super("No message provided",cause);
    }
}
