package com.zenlabex.blipnet.api.blipnode;

import com.zenlabex.blipnet.api.blipserver.BlipServerException;

/**
 * Exception class used to signal that an operation has failed because the two devices in the operation are already connected.
 */

public class AlreadyConnectedException extends BlipServerException {

	/**
	 * Subclass of BlipServerException, so a handler for that type also catches this; each
	 * constructor passes its arguments unchanged to the superclass.
	 */
	public AlreadyConnectedException  () {
		super();
	}

	/**
	 * @param message Detailed message
	 */
	public AlreadyConnectedException  (String message) {
		super(message);
	}

	/**
	 * @param message Detailed message
	 * @param cause	  Cause of exception
	 */
	public AlreadyConnectedException (String message, Throwable cause) {
		super(message, cause);
	}

	/**
	 * @param cause Cause of exception
	 */
	public AlreadyConnectedException(Throwable cause) {
		super(cause);
	}
}
