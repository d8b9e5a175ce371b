package com.zenlabex.blipnet.api.blipnode;

import com.zenlabex.blipnet.api.blipserver.BlipServerException;

/**
 * Exception indicating that the specified Blip handle is in use by another user.
 */
public final class BlipNodeHandleInUseException extends BlipServerException {
	/**
	 * Final subclass of BlipServerException; every constructor forwards its arguments unchanged,
	 * so message and cause behave as in the superclass.
	 */
	public BlipNodeHandleInUseException () {
		super();
	}

	/**
	 * @param message Detailed message
	 */
	public BlipNodeHandleInUseException (String message) {
		super(message);
	}

	/**
	 * @param message Detailed message
	 * @param cause	  Cause of exception
	 */
	public BlipNodeHandleInUseException (String message, Throwable cause) {
		super(message, cause);
	}
}
