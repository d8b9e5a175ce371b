package com.zenlabex.blipnet.api.bluetooth;

import java.io.Serializable;

/**
 * The Bluetooth Security Mode of a BlipTerminal, together with the profiles
 * requiring authentication in MODE2 and MODE4.
 */
public final class SecurityMode implements Serializable {
	/** Security Mode 1. */
	public final static int MODE1 = 1;
	/** Security Mode 2. */
	public final static int MODE2 = 2;
	/** Security Mode 3. */
	public final static int MODE3 = 3;
	/** Security Mode 4. */
	public final static int MODE4 = 4;

	/** Authentication flag for LAP. */
	public final static int AUTH_LAP = 1;
	/** Authentication flag for OPP. */
	public final static int AUTH_OPP = 2;
	/** Authentication flag for PAN. */
	public final static int AUTH_PAN = 4;
	/** Authentication flag for FTP. */
	public final static int AUTH_FTP = 8;

	/** Equivalent to <code>(SecurityMode(MODE2)) </code>. */
	public SecurityMode() {
		// MODE2 also brings the default options AUTH_LAP | AUTH_PAN, which is 5.
		this(MODE2);
	}

	/**
	 * @param attributeID one of MODE1, MODE2, MODE3 or MODE4.
	 * @exception IllegalArgumentException if the attributeID is out of range
	 */
	public SecurityMode(final int attributeID) {
		if ((attributeID != MODE1)
		  && (attributeID != MODE2)
		  && (attributeID != MODE3)
		  && (attributeID != MODE4)) {
			throw new IllegalArgumentException(
			  "Parameter attributeID " + attributeID + " out of range");
		}
		// Only MODE2 and MODE4 get default authentication flags. MODE1 and MODE3 get 0.
		if ((attributeID == MODE2) || (attributeID == MODE4)) {
			this.mode2Options = AUTH_LAP | AUTH_PAN; // by default authentication for LAP & PAN
		} else {
			this.mode2Options = 0;
		}
		this.attributeID = attributeID;
	}

	/**
	 * @param attributeID one of MODE1, MODE2, MODE3 or MODE4.
	 * @param optionsMap a combination of (AUTH_PAN | AUTH_LAP | AUTH_OPP | AUTH_FTP) or '0' for no Authentication
	 * @exception IllegalArgumentException if the attributeID or optionsMap is out of range
	 */
	public SecurityMode(final int attributeID, final int optionsMap) {
		if ((attributeID != MODE1)
		  && (attributeID != MODE2)
		  && (attributeID != MODE3)
		  && (attributeID != MODE4)) {
			throw new IllegalArgumentException(
			  "Parameter attributeID " + attributeID + " out of range");
		}
		// The four flags are 1, 2, 4 and 8, so any combination lies in 0 to 15. Options are kept
		// for every mode and count in equals, so SecurityMode(MODE1, 5) is not equal to
		// SecurityMode(MODE1).
		if ((optionsMap > 15) || (optionsMap < 0)) {
			throw new IllegalArgumentException(
			  "Parameter mode2Options out of range");
		}
		mode2Options = optionsMap;
		this.attributeID = attributeID;
	}

	/**
	 * Get the Security Mode setting.
	 * @return MODE1, MODE2, MODE3 or MODE4
	 */
	public int getSecurityMode() {
		return attributeID;
	}

	/**
	 * @return a combination of (AUTH_LAP | AUTH_OPP | AUTH_PAN | AUTH_FTP) indicating which profiles are requiring authentication for MODE2 or MODE4
	 */
	public int getSecurityMode2Options() {
		return mode2Options;
	}

	/**
	 * @return the Security Mode constant for MODE1, MODE2, MODE3 or MODE4.
	 */
	public int intValue() {
		return attributeID;
	}

	public boolean equals(final Object o) {
		if (this == o) return true;
		if (!(o instanceof SecurityMode)) return false;

		final SecurityMode that = (SecurityMode) o;

		if (attributeID != that.attributeID) return false;
		if (mode2Options != that.mode2Options) return false;

		return true;
	}
        
	public int hashCode() {
		// Example: the default MODE2 hashes to 2*29 + 5 = 63.
		int result = attributeID;
		result = 29 * result + mode2Options;
		return result;
	}
        
	/**
	 * Returns a string representation of this SecurityMode.
	 *
	 * @return a string representation of this SecurityMode.
	 */
	public String toString() {
		// Indexed directly by mode 1 to 4. Entry 0 is never reached, because the constructors
		// reject 0.
		return FRIENDLY_NAMES[attributeID];
	}

	private final static String FRIENDLY_NAMES[] =
	  { "None", "Mode 1", "Mode 2", "Mode 3", "Mode 4" };
	private final int attributeID;
	private final int mode2Options;
}
