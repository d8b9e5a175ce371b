/*
 * Describes a class of device with major class 0x0. createClassOfDevice also returns this class
 * for any major bits it does not recognise, and getMask uses it to build masks.
 */
package com.zenlabex.blipnet.api.bluetooth.cod;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class DontCareClassOfDevice extends GenericClassOfDevice {
	public static final int MAJOR_CLASS = 0x0;

	// Text representations
	private static final HashMap minorClassTextMap = new HashMap();

	static {
		minorClassTextMap.put("Don't Care", new Integer(MINOR_CLASS_DONT_CARE));
	}

    public DontCareClassOfDevice() {
    	super(MAJOR_CLASS, MINOR_CLASS_DONT_CARE);
    }

	/**
	 * Only call from superclass!!!
	 */
    DontCareClassOfDevice(byte[] classBytes) {
    	super(classBytes);
    }
    
    // Implementation from superclass
    public String getMajorClassText() {
    	// The text is fixed, whatever the major bits hold.
    	return "Unknown";
    }
    
	public Map getMinorClassTextMap() {
    	return Collections.unmodifiableMap(minorClassTextMap);
    }	
}
