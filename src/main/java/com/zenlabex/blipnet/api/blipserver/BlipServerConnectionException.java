package com.zenlabex.blipnet.api.blipserver;

/**
 * Exception raised on local error with BlipServer connection
 */
public final class BlipServerConnectionException extends BlipServerException {
    
    /**
     * This is the sole constructor, so every instance receives both a message and a cause
     * argument.
     */
    public BlipServerConnectionException(String message, Throwable cause) {
        super(message, cause);
    }
}
