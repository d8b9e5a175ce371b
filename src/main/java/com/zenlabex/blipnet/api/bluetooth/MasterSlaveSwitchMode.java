package com.zenlabex.blipnet.api.bluetooth;

import java.io.Serializable;

/** Describes the Master-Slave switch mode of a BlipTerminal.
 */

public final class MasterSlaveSwitchMode implements Serializable {
	public final static int NO_MASTER_SLAVE_SWITCH = 0;
	public final static int AUTO_MASTER_SLAVE_SWITCH = 1;
	public final static int MASTER_SLAVE_SWICHING_REQUIRED = 2;

	public MasterSlaveSwitchMode() {
		// The no-argument default is MASTER_SLAVE_SWICHING_REQUIRED (2).
		masterSlaveSwitchMode = MASTER_SLAVE_SWICHING_REQUIRED;
	}

	/**
	 * @param masterSlaveSwitchMode one of NO_MASTER_SLAVE_SWITCH; AUTO_MASTER_SLAVE_SWITCH; MASTER_SLAVE_SWICHING_REQUIRED
	 * @throws IllegalArgumentException if the mode is out of range
	 */
	public MasterSlaveSwitchMode(final int masterSlaveSwitchMode) {
		// Valid modes are 0 to 2. The constants must stay contiguous from 0 because they index
		// FRIENDLY_NAMES.
		if ((masterSlaveSwitchMode < 0)
		  || (masterSlaveSwitchMode > MASTER_SLAVE_SWICHING_REQUIRED)) {
			throw new IllegalArgumentException(
			  "Parameter attributeID out of range");
		}
		this.masterSlaveSwitchMode = masterSlaveSwitchMode;
	}

	/**
	 * @return the Master-Slave Switch mode constant associated with this object.
	 */
	public int intValue() {
		return masterSlaveSwitchMode;
	}

	public boolean equals(final Object otherObject) {
		if (otherObject == null) {
			return false;
		}
		if (!(otherObject instanceof MasterSlaveSwitchMode)) {
			return false;
		}
		final MasterSlaveSwitchMode compareTo = (MasterSlaveSwitchMode) otherObject;
		// Each mode has exactly one name, so comparing names is the same as comparing modes.
		// hashCode uses the same string.
		return toString().equals(compareTo.toString());
	}

	public String toString() {
		return FRIENDLY_NAMES[masterSlaveSwitchMode];
	}

	/**
	 * @return a hash code value for this object.
	 * @see Object#hashCode()
     */
	public int hashCode() {
		return toString().hashCode();
	}

	private final static String FRIENDLY_NAMES[] = {
		"No Master-Slave switching", "Automatic Master-Slave switching",
		"Master-Slave switching required"
	};
	/**
	 * Set only in the constructors.
	 */
	private int masterSlaveSwitchMode;
}
