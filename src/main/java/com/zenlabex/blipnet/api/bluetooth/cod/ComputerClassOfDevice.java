/*
 * Describes a class of device with the computer major class (0x1) and maps labels to its minor ids
 * for getMinorClassText. For example, createClassOfDevice('00010C') yields this class because the
 * major bits are 0x1. The minor byte 0x0C shifted right by two gives 0x3, so toString returns
 * 'Computer - Laptop'.
 */
package com.zenlabex.blipnet.api.bluetooth.cod;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ComputerClassOfDevice extends GenericClassOfDevice {

	public static final int MAJOR_CLASS = 0x1;

	// Minor class
	public static final int MINOR_CLASS_DESKTOP_WORKSTATION = 0x1;
	public static final int MINOR_CLASS_SERVER_CLASS_COMPUTER = 0x2;
	public static final int MINOR_CLASS_LAPTOP = 0x3;
	public static final int MINOR_CLASS_HANDHELD = 0x4;
	public static final int MINOR_CLASS_PALM_SIZED_PC_OR_PDA = 0x5;
	public static final int MINOR_CLASS_WEARABLE_COMPUTER = 0x6;

	// Text representations
	private static Map minorClassTextMap = new LinkedHashMap();

	static {
		minorClassTextMap.put("Don't Care", new Integer(MINOR_CLASS_DONT_CARE));
		minorClassTextMap.put("Desktop workstation", new Integer(MINOR_CLASS_DESKTOP_WORKSTATION));
		minorClassTextMap.put("Server-class computer", new Integer(MINOR_CLASS_SERVER_CLASS_COMPUTER));
		minorClassTextMap.put("Laptop", new Integer(MINOR_CLASS_LAPTOP));
		minorClassTextMap.put("Handheld PC/PDA (clam shell)", new Integer(MINOR_CLASS_HANDHELD));
		minorClassTextMap.put("Palm sized PC/PDA", new Integer(MINOR_CLASS_PALM_SIZED_PC_OR_PDA));
		minorClassTextMap.put("Wearable computer (Watch sized)", new Integer(MINOR_CLASS_WEARABLE_COMPUTER));
	}

	// Constuctors
	public ComputerClassOfDevice() {
		super(MAJOR_CLASS, MINOR_CLASS_DONT_CARE);
	}

	public ComputerClassOfDevice(int minorClass) {
		// minorClass is not checked against the constants, so an id absent from the map, such as
		// 0x7, gets 'Unknown minor class' as its text.
		super(MAJOR_CLASS, minorClass);
	}

	/**
	 * Only call from superclass!!!
	 */
	ComputerClassOfDevice(byte[] classBytes) {
		super(classBytes);
	}

	// Implementation from superclass
	public Map getMinorClassTextMap() {
		return Collections.unmodifiableMap(minorClassTextMap);
	}
}
