/*
 * Marks failures in the PAN profile, as a ProfileException subtype, with the usual four
 * constructor forms that pass message and cause to the parent.
 */
package com.zenlabex.blipnet.api.profile.pan;

import com.zenlabex.blipnet.api.profile.ProfileException;

public class PanException extends ProfileException {

    public PanException() {
    }

    public PanException(String message) {
        super(message);
    }

    public PanException(String message, Throwable cause) {
        super(message, cause);
    }

    public PanException(Throwable cause) {
        super(cause);
    }
}
