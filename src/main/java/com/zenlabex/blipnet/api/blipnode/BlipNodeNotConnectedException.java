package com.zenlabex.blipnet.api.blipnode;

import com.zenlabex.blipnet.api.blipserver.BlipServerException;

/**
 * Exception indicating that the specified Blip is not connected.
 */
public final class BlipNodeNotConnectedException  extends BlipServerException {
	/**
	 * Final subclass of BlipServerException; each constructor forwards its arguments unchanged, so
	 * message and cause behave as in the superclass.
	 */
	public BlipNodeNotConnectedException () {
		super();
	}

	/**
	 * @param message Detailed message
	 */
	public BlipNodeNotConnectedException (String message) {
		super(message);
	}

	/**
	 * @param message Detailed message
	 * @param cause	  Cause of exception
	 */
	public BlipNodeNotConnectedException (String message, Throwable cause) {
		super(message, cause);
	}
}
