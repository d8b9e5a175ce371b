/*
 * Describes a class of device with the LAN access point major class (0x3), whose minor ids express
 * load in steps of 0x8, and maps labels to those ids for getMinorClassText.
 */
package com.zenlabex.blipnet.api.bluetooth.cod;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class LanAccessPointClassOfDevice extends GenericClassOfDevice {

	public static final int MAJOR_CLASS = 0x3;

	// Minor class
	public static final int MINOR_CLASS_FULLY_AVAILABLE = 0x0;
	/**
	 * Each step is stored shifted left by two, so 0x18 becomes 0x60 in the minor byte and reads
	 * back as 0x18. Ids between the steps, such as 0x9, have no label.
	 */
	public static final int MINOR_CLASS_1_TO_17_PERCENT_UTILIZED = 0x8;
	public static final int MINOR_CLASS_17_TO_33_PERCENT_UTILIZED = 0x10;
	public static final int MINOR_CLASS_33_TO_50_PERCENT_UTILIZED = 0x18;
	public static final int MINOR_CLASS_50_TO_67_PERCENT_UTILIZED = 0x20;
	public static final int MINOR_CLASS_67_TO_83_PERCENT_UTILIZED = 0x28;
	public static final int MINOR_CLASS_83_TO_99_PERCENT_UTILIZED = 0x30;
	public static final int MINOR_CLASS_NO_SERVICE_AVAILABLE = 0x38;

	// Text representations
	private static final Map minorClassTextMap = new LinkedHashMap();

	static {
		// MINOR_CLASS_FULLY_AVAILABLE has the same value, 0, so it shares this entry and its text
		// is 'Don't Care'.
		minorClassTextMap.put("Don't Care", new Integer(MINOR_CLASS_DONT_CARE));
		minorClassTextMap.put("1% - 17% utilized", new Integer(MINOR_CLASS_1_TO_17_PERCENT_UTILIZED));
		minorClassTextMap.put("17% - 33% utilized", new Integer(MINOR_CLASS_17_TO_33_PERCENT_UTILIZED));
		minorClassTextMap.put("33% - 50% utilized", new Integer(MINOR_CLASS_33_TO_50_PERCENT_UTILIZED));
		minorClassTextMap.put("50% - 67% utilized", new Integer(MINOR_CLASS_50_TO_67_PERCENT_UTILIZED));
		minorClassTextMap.put("67% - 83% utilized", new Integer(MINOR_CLASS_67_TO_83_PERCENT_UTILIZED));
		minorClassTextMap.put("83% - 99% utilized", new Integer(MINOR_CLASS_83_TO_99_PERCENT_UTILIZED));
		minorClassTextMap.put("No service available", new Integer(MINOR_CLASS_NO_SERVICE_AVAILABLE));
	}

	// Constuctors
	public LanAccessPointClassOfDevice() {
		// Because this minor id is 0, getMask treats it as don't care and leaves the mask's minor
		// byte at zero.
		super(MAJOR_CLASS, MINOR_CLASS_FULLY_AVAILABLE);
	}

	public LanAccessPointClassOfDevice(int minorClass) {
		super(MAJOR_CLASS, minorClass);
	}

	/**
	 * Only call from superclass!!!
	 */
	LanAccessPointClassOfDevice(byte[] classBytes) {
		super(classBytes);
	}

	// Implementation from superclass
	public Map getMinorClassTextMap() {
		return Collections.unmodifiableMap(minorClassTextMap);
	}
}
