/*
 * Describes a class of device with the audio/video major class (0x4) and supplies the text labels
 * for its minor ids. GenericClassOfDevice does the bit packing: the int constructors store the
 * minor id shifted left by two in the third byte, and GenericClassOfDevice.createClassOfDevice
 * builds this class from raw bytes when the major bits equal 0x4. getMinorClassText then searches
 * the map below for the stored minor id.
 */
package com.zenlabex.blipnet.api.bluetooth.cod;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class AudioVideoClassOfDevice extends GenericClassOfDevice {

	// Major class
	public static final int MAJOR_CLASS = 0x4;

	// Minor class
	public static final int MINOR_CLASS_HEADSET = 0x1;
	public static final int MINOR_CLASS_HANDS_FREE = 0x2;
	public static final int MINOR_CLASS_MICROPHONE = 0x4;
	public static final int MINOR_CLASS_LOUDSPEAKER = 0x5;
	public static final int MINOR_CLASS_HEADPHONES = 0x6;
	public static final int MINOR_CLASS_PORTABLE_AUDIO = 0x7;
	public static final int MINOR_CLASS_CAR_AUDIO = 0x8;
	public static final int MINOR_CLASS_SET_TOP_BOX = 0x9;
	public static final int MINOR_CLASS_HIFI_AUDIO_DEVICE = 0xA;
	public static final int MINOR_CLASS_VCR = 0xB;
	public static final int MINOR_CLASS_VIDEO_CAMERA = 0xC;
	public static final int MINOR_CLASS_CAMCORDER = 0xD;
	public static final int MINOR_CLASS_VIDEO_MONITOR = 0xE;
	public static final int MINOR_CLASS_VIDEO_DISPLAY_AND_LOUDSPEAKER = 0xF;
	public static final int MINOR_CLASS_VIDEO_CONFERENCING = 0x10;
	/**
	 * Minor ids are stored shifted left by two, so 0x12 becomes 0x48 in the minor byte and reads
	 * back as 0x12. An id with no entry in the map, such as 0x3 or 0x11, makes getMinorClassText
	 * return 'Unknown minor class'.
	 */
	public static final int MINOR_CLASS_GAMING_TOY = 0x12;

	// Text representations
	private static final Map minorClassTextMap = new LinkedHashMap();

	static {
		// The LinkedHashMap keeps insertion order, so iteration and getMinorClassText see the
		// labels in this order.
		minorClassTextMap.put("Don't Care", new Integer(MINOR_CLASS_DONT_CARE));
		minorClassTextMap.put("Headset profile", new Integer(MINOR_CLASS_HEADSET));
		minorClassTextMap.put("Hands-free", new Integer(MINOR_CLASS_HANDS_FREE));
		minorClassTextMap.put("Microphone", new Integer(MINOR_CLASS_MICROPHONE));
		minorClassTextMap.put("Loudspeaker", new Integer(MINOR_CLASS_LOUDSPEAKER));
		minorClassTextMap.put("Headphones", new Integer(MINOR_CLASS_HEADPHONES));
		minorClassTextMap.put("Portable audio", new Integer(MINOR_CLASS_PORTABLE_AUDIO));
		minorClassTextMap.put("Car audio", new Integer(MINOR_CLASS_CAR_AUDIO));
		minorClassTextMap.put("Set-top box", new Integer(MINOR_CLASS_SET_TOP_BOX));
		minorClassTextMap.put("HiFi Audio Device", new Integer(MINOR_CLASS_HIFI_AUDIO_DEVICE));
		minorClassTextMap.put("VCR", new Integer(MINOR_CLASS_VCR));
		minorClassTextMap.put("Video camera", new Integer(MINOR_CLASS_VIDEO_CAMERA));
		minorClassTextMap.put("Camcorder", new Integer(MINOR_CLASS_CAMCORDER));
		minorClassTextMap.put("Video monitor", new Integer(MINOR_CLASS_VIDEO_MONITOR));
		minorClassTextMap.put("Video display and loudspeaker", new Integer(MINOR_CLASS_VIDEO_DISPLAY_AND_LOUDSPEAKER));
		minorClassTextMap.put("Video conferencing", new Integer(MINOR_CLASS_VIDEO_CONFERENCING));
		minorClassTextMap.put("Gaming/Toy", new Integer(MINOR_CLASS_GAMING_TOY));
	}

	// Constuctors
	public AudioVideoClassOfDevice() {
		super(MAJOR_CLASS, MINOR_CLASS_DONT_CARE);
	}

	public AudioVideoClassOfDevice(int minorClass) {
		// Only the low six bits of minorClass survive the shift and byte cast: 0x41 is stored as
		// 0x04 and reads back as 0x1.
		super(MAJOR_CLASS, minorClass);
	}

	/**
	 * Only call from superclass!!!
	 */
	AudioVideoClassOfDevice(byte[] classBytes) {
		// classBytes must hold at most three bytes, in [service][major][minor] order.
		super(classBytes);
	}

	// Implementation from superclass
	public Map getMinorClassTextMap() {
		return Collections.unmodifiableMap(minorClassTextMap);
	}
}
