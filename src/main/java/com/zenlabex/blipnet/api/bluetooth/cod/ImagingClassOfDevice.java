/*
 * Describes a class of device with the imaging major class (0x6) and the labels for its minor ids,
 * which getMinorClassText uses.
 */
package com.zenlabex.blipnet.api.bluetooth.cod;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ImagingClassOfDevice extends GenericClassOfDevice {

	// Major class
	public static final int MAJOR_CLASS = 0x6;

	// Minor class
	public static final int MINOR_CLASS_DISPLAY = 0x4;
	/**
	 * The ids are single bits from 0x4 to 0x20, and the map holds no combined value, so an id like
	 * 0x18 (camera and scanner bits together) yields 'Unknown minor class'. Camera 0x8 is stored
	 * as 0x20 in the minor byte.
	 */
	public static final int MINOR_CLASS_CAMERA = 0x8;
	public static final int MINOR_CLASS_SCANNER = 0x10;
	public static final int MINOR_CLASS_PRINTER = 0x20;

	// Text representations
	private static final Map minorClassTextMap = new LinkedHashMap();

	static {
		minorClassTextMap.put("Don't Care", new Integer(MINOR_CLASS_DONT_CARE));
		minorClassTextMap.put("Display", new Integer(MINOR_CLASS_DISPLAY));
		minorClassTextMap.put("Camera", new Integer(MINOR_CLASS_CAMERA));
		minorClassTextMap.put("Scanner", new Integer(MINOR_CLASS_SCANNER));
		minorClassTextMap.put("Printer", new Integer(MINOR_CLASS_PRINTER));
	}

	// Constuctors
	public ImagingClassOfDevice() {
		super(MAJOR_CLASS, MINOR_CLASS_DONT_CARE);
	}

	public ImagingClassOfDevice(int minorClass) {
		super(MAJOR_CLASS, minorClass);
	}

	/**
	 * Only call from superclass!!!
	 */
	ImagingClassOfDevice(byte[] classBytes) {
		super(classBytes);
	}

	// Implementation from superclass
	public Map getMinorClassTextMap() {
		return Collections.unmodifiableMap(minorClassTextMap);
	}
}
