package com.zenlabex.blipnet.api.bluetooth;

import java.io.Serializable;

/** The BlipTerminals' Bluetooth scan mode.
 * The scan mode controls whether the BlipTerminal is discoverable and connectable.
 */
public final class ScanMode implements Serializable {
	/**
	 * Values work as bit flags: 1 is inquiry scan, 2 is page scan, and 3 = 1|2 is both. Bit 0
	 * reads as "Discoverable" and bit 1 as "Connectable" in FRIENDLY_NAMES.
	 */
	public final static int INQUIRY_AND_PAGE_SCAN_DISABLED = 0;
	public final static int INQUIRY_SCAN_ENABLED = 1;
	public final static int PAGE_SCAN_ENABLED = 2;
	public final static int INQUIRY_AND_PAGE_SCAN_ENABLED = 3;

	/**
	 * @param value a valid scan mode, which is any one of;
	 *	<ul>
	 *	<li>INQUIRY_AND_PAGE_SCAN_DISABLED,
	 *	<li>INQUIRY_SCAN_ENABLED,
	 *	<li>PAGE_SCAN_ENABLED, or
	 *	<li>INQUIRY_AND_PAGE_SCAN_ENABLED.
	 *	</ul>
	 * @exception IllegalArgumentException if range of the supplied value is outside the range of valid scan modes.
	 */
	public ScanMode(final int value) {
		// The bound 3 matches the last index of FRIENDLY_NAMES, which toString relies on.
		if ((value < 0) || (value > 3)) {
			throw new IllegalArgumentException("Parameter value " + value + " out of range");
		}
		this.value = value;
	}

	/**
	 * Returns the scan mode constant associated with this object, which is one of:
	 * <ul>
	 * <li>INQUIRY_AND_PAGE_SCAN_DISABLED,
	 * <li>INQUIRY_SCAN_ENABLED,
	 * <li>PAGE_SCAN_ENABLED, or
	 * <li>INQUIRY_AND_PAGE_SCAN_ENABLED.
	 * </ul>
	 * @return the scan mode constant associated with this object.
	 */
	public int intValue() {
		return value;
	}

	/**
	 * Tests for equality between this ScanMode and another object.
	 *
	 * @param otherScanMode the comparison object.
	 * @return true if and only if the comparison object is equal to this object.
	 */
	public boolean equals(final Object otherScanMode) {
		if (otherScanMode == null) {
			return false;
		}
		if (!(otherScanMode instanceof ScanMode)) {
			return false;
		}
		return (((ScanMode)otherScanMode).intValue() == value);
	}

	/**
	 * Returns a hash code for this ScanMode.
	 *
	 * @return a hash code for this ScanMode.
	 * @see Object#hashCode()
	 */
	public int hashCode() {
		// Each value has exactly one name, so this stays consistent with equals, which compares
		// the values.
		return toString().hashCode();
	}

	/**
	 * Returns a string representation of this ScanMode.
	 * The format of the string is as follows;
	 * <ul>
	 * <li>"Not Discoverable, Not Connectable" if INQUIRY_AND_PAGE_SCAN_DISABLED
	 * <li>"Discoverable, Not Connectable" if INQUIRY_SCAN_ENABLED
	 * <li>"Not Discoverable, Connectable" if PAGE_SCAN_ENABLED
	 * <li>"Discoverable, Connectable" if INQUIRY_AND_PAGE_SCAN_ENABLED.
	 * </ul>
	 * @return a string representation of this ScanMode.
	 */
	public String toString() {
		return FRIENDLY_NAMES[value];
	}

	private final static String[] FRIENDLY_NAMES = {
		"Not Discoverable, Not Connectable",
		"Discoverable, Not Connectable",
		"Not Discoverable, Connectable",
		"Discoverable, Connectable"
	};

	private final int value;
}
