/*
 * Unchecked exception for API license errors, with the four standard constructors for a message, a
 * cause, both or neither.
 */
package com.zenlabex.blipnet.api.util;

/**
 * Exception class for BlipNet API license errors
 *
 */
public class ApiLicenseException extends RuntimeException {

	public ApiLicenseException() {
		super();
	}

	public ApiLicenseException(String message) {
		super(message);
	}

	public ApiLicenseException(String message, Throwable cause) {
		super(message, cause);
	}

	public ApiLicenseException(Throwable cause) {
		super(cause);
	}
}
