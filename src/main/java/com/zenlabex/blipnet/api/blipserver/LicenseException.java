package com.zenlabex.blipnet.api.blipserver;

/**
 * Base exception class for all license exceptions raised by the BlipNet API
 */
public class LicenseException extends BlipServerException {
    /**
     * This is checked through BlipServerException. There is no cause-only constructor, so pass a
     * cause through the two-argument form.
     */
    public LicenseException() {
        super();
    }

    public LicenseException(String message) {
        super(message);
    }

    public LicenseException(String message, Throwable cause) {
        super(message, cause);
    }
}
