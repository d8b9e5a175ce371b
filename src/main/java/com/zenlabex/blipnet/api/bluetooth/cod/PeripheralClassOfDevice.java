/*
 * Describes a class of device with the peripheral major class (0x5). Its minor id combines a group
 * in bits 0x30 with a device type in the four low bits, and the label map is built for every
 * pairing.
 */
package com.zenlabex.blipnet.api.bluetooth.cod;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class PeripheralClassOfDevice extends GenericClassOfDevice {

	public static final int MAJOR_CLASS = 0x5;

	// Two most significant bits of minor class
	public static final int MINOR_CLASS_KEYBOARD = 0x10;
	public static final int MINOR_CLASS_POINTING_DEVICE = 0x20;
	public static final int MINOR_CLASS_COMBO_KEYBOARD_POINTING_DEVICE = MINOR_CLASS_KEYBOARD + MINOR_CLASS_POINTING_DEVICE;

	// Four least significant bits of minor class
	public static final int MINOR_CLASS_JOYSTICK = 0x1;
	public static final int MINOR_CLASS_GAMEPAD = 0x2;
	public static final int MINOR_CLASS_REMOTE_CONTROL = 0x3;
	public static final int MINOR_CLASS_SENSING_DEVICE = 0x4;
	public static final int MINOR_CLASS_DIGITIZER_TABLET = 0x5;
	public static final int MINOR_CLASS_CARD_READER = 0x6;

	// Text representations
	private static final Map minorClassTextMap = new LinkedHashMap();

	static {
		minorClassTextMap.put("Don't Care", new Integer(MINOR_CLASS_DONT_CARE));

		// The loop adds seven labels for each of the four groups, 28 in all after 'Don't Care'.
		String[] groupNames = {"KeyBoard - ", "Pointing device - ", "Not Keyboard / Not Pointing Device - ", "Combo keyboard/pointing device - "};
		// Group 0 has no constant. Index i here pairs with index i of groupNames.
		int[] groupIds = {MINOR_CLASS_KEYBOARD, MINOR_CLASS_POINTING_DEVICE, 0, MINOR_CLASS_COMBO_KEYBOARD_POINTING_DEVICE};

		for (int i = 0; i < groupNames.length; i++) {
			// Group index 2 has id 0, so its 'Uncatagorized' entry maps to 0, as 'Don't Care'
			// does. The LinkedHashMap keeps insertion order and getMinorClassText returns the
			// first match, so id 0 reads as 'Don't Care'.
			minorClassTextMap.put(groupNames[i] + "Uncatagorized", new Integer(groupIds[i] | 0));
			minorClassTextMap.put(groupNames[i] + "Joystick", new Integer(groupIds[i] | MINOR_CLASS_JOYSTICK));
			// For example, the combo group 0x30 with gamepad 0x2 gives 0x32.
			minorClassTextMap.put(groupNames[i] + "Gamepad", new Integer(groupIds[i] | MINOR_CLASS_GAMEPAD));
			minorClassTextMap.put(groupNames[i] + "Remote control", new Integer(groupIds[i] | MINOR_CLASS_REMOTE_CONTROL));
			minorClassTextMap.put(groupNames[i] + "Sensing device", new Integer(groupIds[i] | MINOR_CLASS_SENSING_DEVICE));
			minorClassTextMap.put(groupNames[i] + "Digitizer tablet", new Integer(groupIds[i] | MINOR_CLASS_DIGITIZER_TABLET));
			minorClassTextMap.put(groupNames[i] + "Card reader (e.g. SIM Card reader)", new Integer(groupIds[i] | MINOR_CLASS_CARD_READER));
		}
	}

	// Constuctors
	public PeripheralClassOfDevice() {
		super(MAJOR_CLASS, MINOR_CLASS_DONT_CARE);
	}

	public PeripheralClassOfDevice(int minorClass) {
		// 0x32 is stored as 0xC8, which is negative as a byte; getMinorClass adds 256 before
		// shifting, giving 200 >> 2 = 50 = 0x32 again.
		super(MAJOR_CLASS, minorClass);
	}

	/**
	 * Only call from superclass!!!
	 */
	PeripheralClassOfDevice(byte[] classBytes) {
		super(classBytes);
	}

	// Implementation from superclass
	public Map getMinorClassTextMap() {
		return Collections.unmodifiableMap(minorClassTextMap);
	}
}
