package com.zenlabex.blipnet.api.bluetooth.cod;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Class to represent uncatagorized class of device.
 * <p/>
 * <b>Limitations:</b> <br/>
 * The default constructor always sets minor class '0' (=&quot;Don't Care&quot;).
 */
public final class UncatagorizedClassOfDevice extends GenericClassOfDevice {

	// Major class
	public static final int MAJOR_CLASS = 0x1f;

	// Text representations
	private static final Map minorClassTextMap = new LinkedHashMap();

	static {
		// Only minor id 0 has a label. Any other id, e.g. one set through setMinorClass, prints
		// "Unknown minor class".
		minorClassTextMap.put("Don't Care", new Integer(MINOR_CLASS_DONT_CARE));
	}

	// Constuctors
	public UncatagorizedClassOfDevice() {
		// Major 0x1f sets all five major bits, the same value getMask adds for a known major.
		super(MAJOR_CLASS, MINOR_CLASS_DONT_CARE);
	}

	/**
	 * Only call from superclass!!!
	 */
	UncatagorizedClassOfDevice(byte[] classBytes) {
		super(classBytes);
	}

	// Implementation from superclass
	public Map getMinorClassTextMap() {
		return Collections.unmodifiableMap(minorClassTextMap);
	}
}
