/*
 * Describes a class of device with the phone major class (0x2) and the labels for its minor ids.
 */
package com.zenlabex.blipnet.api.bluetooth.cod;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class PhoneClassOfDevice extends GenericClassOfDevice {

	public static final int MAJOR_CLASS = 0x2;

	// Minor class
	public static final int MINOR_CLASS_CELLULAR = 0x1;
	public static final int MINOR_CLASS_CORDLESS = 0x2;
	public static final int MINOR_CLASS_SMART_PHONE = 0x3;
	public static final int MINOR_CLASS_WIRED_MODEM_OR_VOICE_GATEWAY = 0x4;
	public static final int MINOR_CLASS_COMMON_ISDN_ACCESS = 0x5;

	// Text representations
	private static final Map minorClassTextMap = new LinkedHashMap();

	static {
		// Parsing '000204' gives major 0x02, so createClassOfDevice returns this class. The minor
		// byte 0x04 shifted right by two is 0x1, which this map labels 'Cellular', making toString
		// 'Phone - Cellular'.
		minorClassTextMap.put("Don't Care", new Integer(MINOR_CLASS_DONT_CARE));
		minorClassTextMap.put("Cellular", new Integer(MINOR_CLASS_CELLULAR));
		minorClassTextMap.put("Cordless", new Integer(MINOR_CLASS_CORDLESS));
		minorClassTextMap.put("Smart phone", new Integer(MINOR_CLASS_SMART_PHONE));
		minorClassTextMap.put("Wired modem or voice gateway", new Integer(MINOR_CLASS_WIRED_MODEM_OR_VOICE_GATEWAY));
		minorClassTextMap.put("Common ISDN access", new Integer(MINOR_CLASS_COMMON_ISDN_ACCESS));
	}

	// Constuctors
	public PhoneClassOfDevice() {
		super(MAJOR_CLASS, MINOR_CLASS_DONT_CARE);
	}

	public PhoneClassOfDevice(int minorClass) {
		super(MAJOR_CLASS, minorClass);
	}

	/**
	 * Only call from superclass!!!
	 */
	PhoneClassOfDevice(byte[] classBytes) {
		super(classBytes);
	}

	// Implementation from superclass
	public Map getMinorClassTextMap() {
		// Each call wraps the one static map, shared by all instances, in a read-only view, so the
		// labels cannot be changed through it.
		return Collections.unmodifiableMap(minorClassTextMap);
	}
}
