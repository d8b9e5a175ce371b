package com.zenlabex.blipnet.api.bluetooth;

import java.io.Serializable;
import java.util.Arrays;
import java.util.StringTokenizer;

/**This class is a representation of a bluetooth Hardware address
 */
public final class BluetoothAddress implements Serializable, Comparable {
	/**
	 * The Bluetooth hardware address can be specified with or without the colon-seperated delimiters
	 * e.g. "00:23:16:53:9f:d1". The string must be:<br>
	 * <ul>
	 * <li>12 or 17 characters in length
	 * <li>Contain only hexadecimal digits, apart from the colons
	 * </ul>
	 * @param bluetoothAddress a valid string representation of a Bluetooth address
	 */
	public BluetoothAddress(final String bluetoothAddress) {
		// A null string fails here with a NullPointerException. The length is checked before
		// colons are removed.
		if ((bluetoothAddress.length() != 12) && (bluetoothAddress.length() != 17))
			throw new IllegalArgumentException("The length of parameter bluetoothAddress is not 12 or 17");
		// If token then remove
		String hexAddress;
		// Any 17-character string is split on ':' and its pieces joined. If the result is not 12
		// hex digits, the substring or parse below fails.
		if ((bluetoothAddress.length() == 17)) {
			final StringTokenizer st = new StringTokenizer(bluetoothAddress, ":");
			final StringBuffer sb = new StringBuffer();
			while (st.hasMoreTokens()) {
				sb.append(st.nextToken());
			}
			hexAddress = sb.toString();
		} else {
			hexAddress = bluetoothAddress;
		}

		this.bytes = new byte[6];
		try {
			// Each pair is parsed in base 16 and narrowed, so "ff" becomes 255 and then byte -1.
			this.bytes[0] = (byte) Integer.parseInt(hexAddress.substring(0, 2), 16);
			this.bytes[1] = (byte) Integer.parseInt(hexAddress.substring(2, 4), 16);
			this.bytes[2] = (byte) Integer.parseInt(hexAddress.substring(4, 6), 16);
			this.bytes[3] = (byte) Integer.parseInt(hexAddress.substring(6, 8), 16);
			this.bytes[4] = (byte) Integer.parseInt(hexAddress.substring(8, 10), 16);
			this.bytes[5] = (byte) Integer.parseInt(hexAddress.substring(10, 12), 16);
		} catch (Exception e) {
			// Short substrings and bad digits both end up as this exception.
			throw new IllegalArgumentException("Parameter bluetoothAddress contains non-hexadecimal digits");
		}
		// Kept lowercase without colons, to match the form built from bytes. For example,
		// "00:23:16:53:9F:D1" becomes "002316539fd1".
		this.string = hexAddress.toLowerCase();
	}

	/**
	 * Bluetooth addresses can be represented using just 6 bytes.
	 * @param bluetoothAddress the byte representation of the bluetooth address
	 */
	public BluetoothAddress(final byte[] bluetoothAddress) {
		this.bytes = new byte[6];
		if (bluetoothAddress.length != 6) {
			throw new IllegalArgumentException("The length of parameter bluetoothAddress is not 6");
		}
		// Copied so later changes to the caller's array do not reach this address.
		System.arraycopy(bluetoothAddress, 0, bytes, 0, 6);
		final StringBuilder sb = new StringBuilder(12);
		for (final byte thisByte : bytes) {
			// Masking before the shift avoids sign extension: byte -1 gives 0xf0, then 15, then
			// 'f'.
			sb.append(hexChar[(thisByte & 0xf0) >>> 4]);
			sb.append(hexChar[thisByte & 0x0f]);
		}
		this.string = sb.toString();
	}

	public boolean equals(final Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		final BluetoothAddress that = (BluetoothAddress) o;

		// Equality uses the bytes only. The string is derived from them.
		if (!Arrays.equals(bytes, that.bytes)) return false;

		return true;
	}

	public int hashCode() {
		return Arrays.hashCode(bytes);
	}

	public String toString() {
		return this.string;
	}

	public String getColonSeperatedUpperCaseString() {
		final String str = this.toString();
		final StringBuffer sb = new StringBuffer();
		// i advances by two per pass, through the loop header and the i++ below. No colon follows
		// the last pair, at i == 10, giving "00:23:16:53:9F:D1".
		for (int i = 0; i < str.length(); i++) {
			sb.append(str.substring(i, i + 2));
			if (i != 10) sb.append(":");
			i++;
		}
		return sb.toString().toUpperCase();
	}

	/**
	 * Gets the byte array representation of the Bluetooth address.
	 * @return the byte array representation of the Bluetooth address.
	 */
	public byte[] getBytes() {
		final byte[] returnArray = new byte[6];
		System.arraycopy(bytes, 0, returnArray, 0, 6);
		return returnArray;
	}

	/**
	 * @param other the other bluetoothAddress to compare with
	 * @return Will compare the unsigned byte values of this against another address.
	 * if above then +ve; if below then -ve; else 0.
	 * The comparison is done one byte at a time.
	 * @exception IllegalArgumentException if other is not a BluetoothAddress
	 */
	public int compareTo(final Object other) {
		if (other instanceof BluetoothAddress) {
			final byte[] otherAddressAsBytes = ((BluetoothAddress) other).getBytes();
			for (int pos = 0; pos < otherAddressAsBytes.length; pos++) {
				// Adding 256 turns a signed byte into its unsigned value (-1 becomes 255), so 0xff
				// sorts above 0x01. The first differing byte decides the order.
				int otherByteAbs = (otherAddressAsBytes[pos] < 0) ? (otherAddressAsBytes[pos] + 256) : otherAddressAsBytes[pos];
				final int thisByteAbs = (bytes[pos] < 0) ? (bytes[pos] + 256) : bytes[pos];
				if (otherByteAbs < thisByteAbs) {
					return 1;
				} else if (otherByteAbs > thisByteAbs) {
					return -1;
				}
			}
		} else {
			// An object of another type raises IllegalArgumentException rather than
			// ClassCastException.
			throw new IllegalArgumentException("Object to be compared must be instanceof BluetoothAddress");
		}
		return 0;
	}

	private byte[] bytes;
	private String string;
	private final static char[] hexChar = {
		'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'
	};
}
