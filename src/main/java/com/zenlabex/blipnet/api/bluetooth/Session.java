package com.zenlabex.blipnet.api.bluetooth;

import java.io.Serializable;

/**
 * A session type active on a Bluetooth link.
 */
public final class Session implements Serializable {
	/** LAN Access Profile Server Session type */
	public final static long LAP_SERVER = 0x0001;
	/** PAN NAP Session type */
	public final static long PAN_NAP = 0x0004;
	/** Object Push Server Session type */
	public final static long OPP_SERVER = 0x0010;
	/** Object Push Client Session type */
	public final static long OPP_CLIENT = 0x0020;
	/** Serial Port Profile Server Session type */
	public final static long SPP_SERVER = 0x0040;
	/** Serial Port Profile Client Session type */
	public final static long SPP_CLIENT = 0x0080;
	/** Dial-Up Networking Server Session type */
	public final static long DUN_SERVER = 0x0100;
	/** Dial-Up Networking Client Session type */
	public final static long DUN_CLIENT = 0x0200;
	/** File Transfer Profile Server Session type */
	public final static long FTP_SERVER = 0x0400;
	/** File Transfer Profile Client Session type */
	public final static long FTP_CLIENT = 0x0800;
	/** SUP Client Session type */
	public static final int SUP_CLIENT = 0x2000;
	/** Service Discovery Protocol Client Session type */
	public final static int SDP_CLIENT = 0x4000;

	/**
	 *
	 * @param sessionType one of the session type constants
	 * @exception IllegalArgumentException if the session type is undefined
	 */
	public Session(final long sessionType) {
		// Validity is decided by the name lookup, so a new constant needs a case in
		// getFriendlyName or it is rejected here. Combined flags such as 0x0011 are rejected, so a
		// Session holds a single type.
		if (getFriendlyName(sessionType).equals("Undefined"))
			throw new IllegalArgumentException("SessionType " + sessionType + " is undefined");

		this.sessionType = sessionType;
	}

	/**
	 * Given a long Session type retrieve its name
	 * @param sessionType the session type
	 * @return the friendly name of the session, or "Undefined"
	 */
	static public String getFriendlyName(final long sessionType) {
		// Only the low 32 bits are matched, so for example 0x100000001L is named "LAP Server".
		switch((int)sessionType) {
		  case (int)LAP_SERVER:
			return "LAP Server";
		  case (int)PAN_NAP:
			return "PAN NAP";
		  case (int)OPP_SERVER:
			return "OPP Server";
		  case (int)OPP_CLIENT:
			return "OPP Client";
		  case (int)SPP_SERVER:
			return "SPP Server";
		  case (int)SPP_CLIENT:
			return "SPP Client";
		  case (int)DUN_SERVER:
			return "DUN Server";
		  case (int)DUN_CLIENT:
			return "DUN Client";
		  case (int)FTP_SERVER:
			return "FTP Server";
		  case (int)FTP_CLIENT:
			return "FTP Client";
		  case SUP_CLIENT:
			return "SUP Client";
		  case SDP_CLIENT:
			return "SDP Client";
		  default:
			return "Undefined";
		}
	}

	public long getSessionType() {
		return sessionType;
	}

	public String toString() {
		return getFriendlyName(sessionType);
	}

	public int hashCode() {
		// Equal types give equal names, so this is consistent with equals.
		return toString().hashCode();
	}

	public boolean equals(final Object o) {
		if (o == null) return false;
		// Equality compares the full long value.
		if (o instanceof Session)return (((Session)o).getSessionType() == sessionType);

		return false;
	}


	private final long sessionType;
}
