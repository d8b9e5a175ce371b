package com.zenlabex.blipnet.api.bluetooth.cod;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * <p/>
 * The Generic Access Profile (GAP) of the system in the stack is used to
 * advertise information about services on nearby Bluetooth(TM) devices.
 * The service record therefore contains information about which service
 * is offered by the device and how to connect to that service. Each
 * device identifies itself by the functionality it offers. This basic
 * information for a device in the system root service record is known
 * as the <i>Class of Device</i>. Device classes are specified by the
 * Bluetooth SIG.
 * <p/>
 * A <i>class of device</i> (CoD) description is a 24-bit word made of
 * service class bits, a major class and a minor class.
 */
public abstract class GenericClassOfDevice implements Serializable {

	// Major class
	protected static final int MAJOR_CLASS_DONT_CARE	 		= 0x0;
	protected static final int MAJOR_CLASS_COMPUTER 			= 0x1;
	protected static final int MAJOR_CLASS_PHONE 				= 0x2;
	protected static final int MAJOR_CLASS_LAN_ACCESS_POINT 	= 0x3;
	protected static final int MAJOR_CLASS_AUDIO_VIDEO 			= 0x4;
	protected static final int MAJOR_CLASS_PERIPHERAL 			= 0x5;
	protected static final int MAJOR_CLASS_IMAGING 				= 0x6;
	/**
	 * 0x1f fills all five major bits; getMask reuses it as the all-ones major mask.
	 */
	protected static final int MAJOR_CLASS_UNCATAGORIZED 		= 0x1f;

	// Text representations
	private static Map majorClassTextMap = new LinkedHashMap();

	static {
		// getMajorClassText searches these values in insertion order. Each id appears once, so the
		// label found is unique.
		majorClassTextMap.put("Don't Care", new Integer(MAJOR_CLASS_DONT_CARE));
		majorClassTextMap.put("Computer", new Integer(MAJOR_CLASS_COMPUTER));
		majorClassTextMap.put("Phone", new Integer(MAJOR_CLASS_PHONE));
		majorClassTextMap.put("Lan Access Point", new Integer(MAJOR_CLASS_LAN_ACCESS_POINT));
		majorClassTextMap.put("Audio/Video", new Integer(MAJOR_CLASS_AUDIO_VIDEO));
		majorClassTextMap.put("Peripheral", new Integer(MAJOR_CLASS_PERIPHERAL));
		majorClassTextMap.put("Imaging", new Integer(MAJOR_CLASS_IMAGING));
		majorClassTextMap.put("Uncatagorized", new Integer(MAJOR_CLASS_UNCATAGORIZED));
	}

	// Minor class
	protected static final int MINOR_CLASS_DONT_CARE = 0x0;

	// Binary masks for service bit positions
	private static final int SERVICE_CLASS_LIMITED_DISCOVERABLE = 0x20;
	/**
	 * The limited discoverable mask above applies to byte 1, just above the five major bits. The
	 * masks below apply to byte 0, where 0x20 means audio instead.
	 */
	private static final int SERVICE_CLASS_POSITIONING = 0x01;
	private static final int SERVICE_CLASS_NETWORKING = 0x02;
	private static final int SERVICE_CLASS_RENDERING = 0x04;
	private static final int SERVICE_CLASS_CAPTURING = 0x08;
	private static final int SERVICE_CLASS_OBJECT_TRANSFER = 0x10;
	private static final int SERVICE_CLASS_AUDIO = 0x20;
	private static final int SERVICE_CLASS_TELEPHONY = 0x40;
	private static final int SERVICE_CLASS_INFORMATION = 0x80;

	// Class of device for BlipNodes
	public static final GenericClassOfDevice BLIPNODE_CLASS_OF_DEVICE = createClassOfDevice("820300");

	/**
	 * The class of device is a 24-bit word consisting of three bytes; <p/>
	 * byte 0 holds the service bits, byte 1 the major class (and the limited
	 * discoverable bit) and byte 2 the minor class.
	 */
	protected byte[] bytes = new byte[3];

	/**
	 * Defines a class of device.
	 *
	 * @param majorClass major class id
	 * @param minorClass minor class id
	 */
	protected GenericClassOfDevice(int majorClass, int minorClass) {
		// bytes starts zeroed, so += stores majorClass unchanged. Only the low five bits are the
		// major class; a value above 0x1f spills into the limited discoverable bit and above.
		this.bytes[1] += majorClass;
		// The minor id fills bits 2-7 and bits 0-1 stay zero, so 5 becomes 0x14. Ids above 0x3F
		// lose their top bits in the byte cast.
		this.bytes[2] = (byte) (minorClass << 2);
	}

	/**
	 * Defines a class of device from a byte array;
	 * <p/>
	 * Byte index: 0-1-2<br/>
	 * Byte values: [service][major][minor]
	 *
	 * @param bytes array with length = 3
	 */
	protected GenericClassOfDevice(byte[] bytes) {
		// Copies bytes.length bytes. A shorter array leaves the rest zero, a longer one throws
		// IndexOutOfBoundsException, and null throws NullPointerException.
		System.arraycopy(bytes, 0, this.bytes, 0, bytes.length);
	}

	/**
	 * Returns the major class id of this service class.
	 *
	 * @return the major class id.
	 */
	public final int getMajorClass() {
		// Widens the signed byte to 0-255 and keeps the low five bits, dropping limited
		// discoverable (0x20): byte 0x23 gives 3.
		return (bytes[1] < 0 ? 256 + bytes[1] : bytes[1]) & 0x1f;
	}

	/**
	 * Returns the minor class id of this service class.
	 *
	 * @return the minor class id.
	 */
	public final int getMinorClass() {
		// The unsigned byte shifted right by two drops the two low bits: 0x14 gives 5 and 0xE0
		// gives 0x38.
		return (bytes[2] < 0 ? 256 + bytes[2] : bytes[2]) >> 2;
	}

	/**
	 * Sets the minor class id for this service class.
	 */
	public final void setMinorClass(int minorClassId) {
		// Overwrites all of byte 2, so its two low bits become zero.
		bytes[2] = (byte) (minorClassId << 2);
	}

	/**
	 * Returns the three byte class of device bytes converted to a three byte
	 * hexadecimal string:
	 * <p/>
	 * Byte index: 0-1-2<br/>
	 * Byte values: [service][major][minor]
	 *
	 * @return as described above.
	 */
	public final String toNumericString() {
		// toHexString of a negative byte yields eight digits (0x82 gives "ffffff82") and of a
		// small one a single digit. The "0" prefix plus the last-two-chars cut always gives
		// exactly two lower-case digits.
		String minor = "0" + Integer.toHexString(bytes[2]);
		String major = "0" + Integer.toHexString(bytes[1]);
		String service = "0" + Integer.toHexString(bytes[0]);
		// Truncate
		service = service.substring(service.length() - 2);
		major = major.substring(major.length() - 2);
		minor = minor.substring(minor.length() - 2);
		// Service, major, minor order matches createClassOfDevice(String), so lower-case input
		// such as "820300" round-trips.
		return service + major + minor;
	}

	/**
	 * Returns the three byte class of device value as a three
	 * element byte array.
	 *
	 * @return as described above.
	 */
	public final byte[] getBytes() {
		// Returns the field itself, not a copy. Writes to the array change this object, its equals
		// and its hashCode.
		return bytes;
	}

	// Text representations
	/**
	 * Returns a map with String represention of all available major class
	 * id's. Note that there is no getMajorClassId() method, since it is
	 * not needed. The method getMajorClassText() returns the String
	 * representation for any given <code>GenericClassOfDevice</code> object.
	 * <p/>
	 * To get the underlying id's for a class of device, see its subclasses
	 * for speciffic method available. That is; to get the id (int) for the
	 * "Camera" in the class <code>ImagingClassOfDevice</code>, do something
	 * like this:
	 * <code>ImagingClassOfDevice.MINOR_CLASS_CAMERA</code>
	 *
	 * @return Map with text as keys and a corresponding <code>Integer</code>
	 * as value objects.
	 */
	public static final Map getMajorClassTextMap() {
		return Collections.unmodifiableMap(majorClassTextMap);
	}

	/**
	 * Returns a map with String represention of all available minor class
	 * id's.
	 * <p/>
	 * To get the underlying id's for a class of device, see its subclasses
	 * for speciffic method available. That is; to get the id (int) for the
	 * "Camera" in the class <code>ImagingClassOfDevice</code>, do something
	 * like this:
	 * <code>ImagingClassOfDevice.MINOR_CLASS_CAMERA</code>
	 *
	 * @return Map with text as keys and a corresponding <code>Integer</code>
	 * as value objects.
	 */
	public abstract Map getMinorClassTextMap();

	/**
	 * Returns a mask for this class of device. The mask has the same
	 * service bits as this object; its major class is set to all ones
	 * (0x1f) unless this object's major class is &quot;don't care&quot;,
	 * and its minor class byte is set to all ones unless this object's
	 * minor class is &quot;don't care&quot;.
	 *
	 * @return a mask object of this object.
	 */
	public final GenericClassOfDevice getMask() {
		// Copy the service bits
		GenericClassOfDevice mask = new DontCareClassOfDevice();
		// A DontCareClassOfDevice starts with all three bytes zero, so each setter leaves just the
		// copied bit.
		mask.setLimitedDiscoverable(isLimitedDiscoverableSet());
		mask.setPositioning(isPositioningSet());
		mask.setNetworking(isNetworkingSet());
		mask.setRendering(isRenderingSet());
		mask.setCapturing(isCapturingSet());
		mask.setObjectTransfer(isObjectTransferSet());
		mask.setAudio(isAudioSet());
		mask.setTelephony(isTelephonySet());
		mask.setInformation(isInformationSet());
		byte maskBytes[] = new byte[3];
		maskBytes[0] = mask.getBytes()[0];
		// Perform mask
		maskBytes[1] = mask.getBytes()[1];         // Keep limited discoverable bit
		// Byte 1 holds only the limited discoverable bit here, so adding 0x1f cannot carry: 0x20
		// becomes 0x3F.
		if (getMajorClass() != MAJOR_CLASS_DONT_CARE) maskBytes[1] += MAJOR_CLASS_UNCATAGORIZED; // Set all major class bits
		// Perform mask
		if (getMinorClass() != MINOR_CLASS_DONT_CARE) --maskBytes[2]; // All ones
		// The mask is always a DontCareClassOfDevice, whatever its major bits. "822314" (limited
		// discoverable, LAN, minor 5) gives "823fff".
		mask = new DontCareClassOfDevice(maskBytes);
		return mask;
	}

	/**
	 * Parses a service class description string to the three byte format and
	 * create an GenericClassOfDevice object.
	 *
	 * @param classOfDevice six hexadecimal digits on the format: SSMMmm
	 *                      <p/>
	 *                      where: <ul>
	 *                      <li>SS are the service class byte chars
	 *                      <li>MM are the major class byte chars
	 *                      <li>mm are the minor class byte chars
	 *                      </ul>
	 * @return a GenericClassOfDevice object according to the three byte string.
	 * @throws IllegalArgumentException if the argument length is different from six or
	 *                                  if the argument contains non-hexadecimal digits.
	 */
	public static final GenericClassOfDevice createClassOfDevice(String classOfDevice) {
		// Check length (becaus it is cheap)
		if (classOfDevice.length() != 6)
			throw new IllegalArgumentException("The length of parameter classOfDevice is not 6");
		// Check for non-hexadecimal digits
		byte[] classOfDeviceBytes = new byte[3];
		// A null argument fails with NullPointerException at the length check above, outside this
		// try.
		try {
			// map's a bluetooth major/minor class representation to a byte array with
			// position and order as in the class of device word:
			classOfDeviceBytes[0] = (byte) Integer.parseInt(classOfDevice.substring(0, 2), 16);
			// Pairs above 0x7F, such as "82", are cast to negative bytes; the bit pattern is kept.
			classOfDeviceBytes[1] = (byte) Integer.parseInt(classOfDevice.substring(2, 4), 16);
			classOfDeviceBytes[2] = (byte) Integer.parseInt(classOfDevice.substring(4, 6), 16);
		} catch (Exception e) {
			// The NumberFormatException is replaced, so callers see only IllegalArgumentException
			// for bad content.
			throw new IllegalArgumentException("Parameter classOfDevice (" + classOfDevice + ") contains non-hexadecimal digits");
		}
		// Create class
		return createClassOfDevice(classOfDeviceBytes);
	}

	/**
	 * Creates a <code>GenericClassOfDevice</code> object from a three byte
	 * class of device ([service][major][minor]). An unknown major class
	 * yields a &quot;don't care&quot; class of device.
	 *
	 * @param classOfDevice the three class of device bytes.
	 * @return a GenericClassOfDevice object according to the three bytes.
	 */
	public static final GenericClassOfDevice createClassOfDevice(byte[] classOfDevice) {
		// Only the low five bits pick the type; the limited discoverable bit is ignored. Fewer
		// than two bytes throws ArrayIndexOutOfBoundsException.
		switch (classOfDevice[1] & 0x1f) {
		case MAJOR_CLASS_DONT_CARE:
			return new DontCareClassOfDevice(classOfDevice);
		case MAJOR_CLASS_COMPUTER:
			return new ComputerClassOfDevice(classOfDevice);
		case MAJOR_CLASS_PHONE:
			return new PhoneClassOfDevice(classOfDevice);
		case MAJOR_CLASS_LAN_ACCESS_POINT:
			return new LanAccessPointClassOfDevice(classOfDevice);
		case MAJOR_CLASS_AUDIO_VIDEO:
			return new AudioVideoClassOfDevice(classOfDevice);
		case MAJOR_CLASS_PERIPHERAL:
			return new PeripheralClassOfDevice(classOfDevice);
		case MAJOR_CLASS_IMAGING:
			return new ImagingClassOfDevice(classOfDevice);
		case MAJOR_CLASS_UNCATAGORIZED:
			return new UncatagorizedClassOfDevice(classOfDevice);
		// Ids 0x07 to 0x1e land here. The bytes are kept, so getMajorClass still returns the real
		// id while the text is "Unknown".
		default:
			// Unknown - set to dont care
			return new DontCareClassOfDevice(classOfDevice);
		}
	}

	/**
	 * Creates a class of device (default minor class) given a major class id.
	 *
	 * @param majorClass
	 * @return as described above
	 * @throws IllegalArgumentException if major class id is non-existing.
	 */
	public static final GenericClassOfDevice createClassOfDevice(int majorClass) {
		// Exact ids only: values such as 0x20 or 0x07 throw here. Results have no service bits and
		// minor 0.
		switch (majorClass) {
		case MAJOR_CLASS_DONT_CARE:
			return new DontCareClassOfDevice();
		case MAJOR_CLASS_COMPUTER:
			return new ComputerClassOfDevice();
		case MAJOR_CLASS_PHONE:
			return new PhoneClassOfDevice();
		case MAJOR_CLASS_LAN_ACCESS_POINT:
			return new LanAccessPointClassOfDevice();
		case MAJOR_CLASS_AUDIO_VIDEO:
			return new AudioVideoClassOfDevice();
		case MAJOR_CLASS_PERIPHERAL:
			return new PeripheralClassOfDevice();
		case MAJOR_CLASS_IMAGING:
			return new ImagingClassOfDevice();
		case MAJOR_CLASS_UNCATAGORIZED:
			return new UncatagorizedClassOfDevice();
		default:
			throw new IllegalArgumentException("The argument represented a COD with unknown Major class");
		}
	}

	/**
	 * Returns the description label of the major class id for this class.
	 *
	 * @return as described above.
	 */
	public String getMajorClassText() {
		// Linear search by value; DontCareClassOfDevice overrides this method and skips it.
		Integer toFind = new Integer(getMajorClass());
		for (Iterator i = getMajorClassTextMap().entrySet().iterator(); i.hasNext(); ) {
			Map.Entry entry = (Map.Entry) i.next();
			if (entry.getValue().equals(toFind)) return (String) entry.getKey();
		}
		return "Unknown major class";
	}

	/**
	 * Returns the description label of the minor class id for this class.
	 *
	 * @return as described above.
	 */
	public String getMinorClassText() {
		Integer toFind = new Integer(getMinorClass());
		for (Iterator i = getMinorClassTextMap().entrySet().iterator(); i.hasNext(); ) {
			Map.Entry entry = (Map.Entry) i.next();
			// With duplicate values, the first key in the subclass map's order wins, e.g. "Don't
			// Care" over the peripheral group-0 "Uncatagorized".
			if (entry.getValue().equals(toFind)) return (String) entry.getKey();
		}
		return "Unknown minor class";
	}

	/**
	 * Returns a textual representation of this <code>GenericClassOfDevice</code>
	 * object. That is; "major class description - minor class description"
	 *
	 * @return as described above.
	 */
	public String toString() {
		// For example "Computer - Laptop".
		return getMajorClassText() + " - " + getMinorClassText();
	}

	/**
	 * Check for the two classes being equal (the same bytes of byte[0..2])
	 *
	 * @param obj
	 * @return as described above.
	 */
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof GenericClassOfDevice)) {
			return false;
		}
		GenericClassOfDevice cod = (GenericClassOfDevice) obj;
		// Only the bytes count, not the subclass. The mask "823fff" (a DontCareClassOfDevice)
		// equals createClassOfDevice("823fff"), which is an UncatagorizedClassOfDevice.
		if (!Arrays.equals(this.bytes, cod.bytes)) {
			return false;
		}
		return true;
	}

	/**
	 * Calculates a simple hashcode from the three byte
	 * integer of this class.
	 *
	 * @return a hashcode for this class.
	 */
	public int hashCode() {
		// Uses the signed bytes and agrees with equals. For 82 03 00: -126*29 + 3 = -3651, then
		// -3651*29 + 0 = -105879. Setters change the result, so change an object only while it is
		// outside hashed collections.
		int hashCode = this.bytes[0];
		hashCode = 29 * hashCode + this.bytes[1];
		hashCode = 29 * hashCode + this.bytes[2];
		return hashCode;
	}

	// Class of service methods

	/**
	 * Returns true if this class of device has the &quot;limited discoverable&quot;
	 * service bit is set.
	 *
	 * @return as described above.
	 */
	public boolean isLimitedDiscoverableSet() {
		// Reads byte 1, not byte 0: the bit sits just above the five major bits.
		return (bytes[1] & SERVICE_CLASS_LIMITED_DISCOVERABLE) == SERVICE_CLASS_LIMITED_DISCOVERABLE;
	}

	/**
	 * Sets whithware this object is discoverable. A value
	 * of <code>true</code> specifies that the node is in
	 * &quot;limited discoverable&quot; mode, <code>false</code>
	 * specifies non-limited discoverable mode.
	 *
	 * @param isLimitedDiscoverable <code>true</code> if the node
	 *                              is set to limited discoverable mode, <code>false</code>
	 *                              if it is non-limited discoverable mode.
	 */
	public void setLimitedDiscoverable(boolean isLimitedDiscoverable) {
		// See if discoverable bit shall be set
		if (isLimitedDiscoverable) {
			bytes[1] |= SERVICE_CLASS_LIMITED_DISCOVERABLE;
		} else {
			// ~0x20 keeps every other bit of byte 1, so the major class is untouched.
			bytes[1] &= ~SERVICE_CLASS_LIMITED_DISCOVERABLE;
		}
	}

	/**
	 * Returns true if this class of device has the <i><b>positioning</b></i>
	 * service bit is set.
	 *
	 * @return as described above.
	 */
	public boolean isPositioningSet() {
		// Byte 0 is widened with sign extension, but the mask keeps only the tested bit, so
		// negative bytes still test correctly.
		return (bytes[0] & SERVICE_CLASS_POSITIONING) == SERVICE_CLASS_POSITIONING;
	}

	/**
	 * Sets or unsets the <i>positioning</i> service bit of
	 * this class of device. A value of
	 * <code>true</code> sets the positioning bit in byte[0] and
	 * value of <code>false</code> unsets the bit.
	 *
	 * @param isPositioningService must be set to <code>true</code> if and only if
	 *                             this node implements a positioning service.
	 */
	public void setPositioning(boolean isPositioningService) {
		// See if positioning bit shall be set
		if (isPositioningService) {
			// Compound assignment narrows back to byte implicitly; only the named bit of byte 0
			// changes.
			bytes[0] |= SERVICE_CLASS_POSITIONING;
		} else {
			bytes[0] &= ~SERVICE_CLASS_POSITIONING;
		}
	}

	/**
	 * Returns true if this class of device has the <i><b>networking</b></i>
	 * service bit is set.
	 *
	 * @return as described above.
	 */
	public boolean isNetworkingSet() {
		// 010 & 010
		return (bytes[0] & SERVICE_CLASS_NETWORKING) == SERVICE_CLASS_NETWORKING;
	}

	/**
	 * Sets or unsets the <i>networking</i> service bit of
	 * this class of device. A value of
	 * <code>true</code> sets the networking bit in byte[0] and
	 * value of <code>false</code> unsets the bit.
	 *
	 * @param isNetworkingService must be set to <code>true</code> if and only if
	 *                            this node implements a networking service.
	 */
	public void setNetworking(boolean isNetworkingService) {
		// See if networking bit shall be set
		if (isNetworkingService) {
			bytes[0] |= SERVICE_CLASS_NETWORKING;
		} else {
			bytes[0] &= ~SERVICE_CLASS_NETWORKING;
		}
	}

	/**
	 * Returns true if this class of device has the <i><b>rendering</b></i>
	 * service bit is set.
	 *
	 * @return as described above.
	 */
	public boolean isRenderingSet() {
		// 0100 & 0100
		return (bytes[0] & SERVICE_CLASS_RENDERING) == SERVICE_CLASS_RENDERING;
	}

	/**
	 * Sets or unsets the <i>rendering</i> service bit of
	 * this class of device. A value of
	 * <code>true</code> sets the rendering bit in byte[0] and
	 * value of <code>false</code> unsets the bit.
	 *
	 * @param isRenderingService must be set to <code>true</code> if and only if
	 *                           this node implements a rendering service.
	 */
	public void setRendering(boolean isRenderingService) {
		// See if rendering bit shall be set
		if (isRenderingService) {
			bytes[0] |= SERVICE_CLASS_RENDERING;
		} else {
			bytes[0] &= ~SERVICE_CLASS_RENDERING;
		}
	}

	/**
	 * Returns true if this class of device has the <i><b>capturing</b></i>
	 * service bit is set.
	 *
	 * @return as described above.
	 */
	public boolean isCapturingSet() {
		// 1000 & 1000
		return (bytes[0] & SERVICE_CLASS_CAPTURING) == SERVICE_CLASS_CAPTURING;
	}

	/**
	 * Sets or unsets the <i>capturing</i> service bit of
	 * this class of device. A value of
	 * <code>true</code> sets the capturing bit in byte[0] and
	 * value of <code>false</code> unsets the bit.
	 *
	 * @param isCapturingService must be set to <code>true</code>
	 *                           if and only if this node implements a capturing service.
	 */
	public void setCapturing(boolean isCapturingService) {
		// See if capturing bit shall be set
		if (isCapturingService) {
			bytes[0] |= SERVICE_CLASS_CAPTURING;
		} else {
			bytes[0] &= ~SERVICE_CLASS_CAPTURING;
		}
	}

	/**
	 * Returns true if this class of device has the <i><b>object transfer</b></i>
	 * service bit is set.
	 *
	 * @return as described above.
	 */
	public boolean isObjectTransferSet() {
		// 00010000 & 00010000
		return (bytes[0] & SERVICE_CLASS_OBJECT_TRANSFER) == SERVICE_CLASS_OBJECT_TRANSFER;
	}

	/**
	 * Sets or unsets the <i>object transfer</i> service bit of
	 * this class of device. A value of
	 * <code>true</code> sets the object transfer bit in byte[0]
	 * and a value of <code>false</code> unsets the bit.
	 *
	 * @param isObjectTransferService must be set to <code>true</code>
	 *                                if and only if this node implements the object transfer service.
	 */
	public void setObjectTransfer(boolean isObjectTransferService) {
		// See if object transfer bit shall be set
		if (isObjectTransferService) {
			bytes[0] |= SERVICE_CLASS_OBJECT_TRANSFER;
		} else {
			bytes[0] &= ~SERVICE_CLASS_OBJECT_TRANSFER;
		}
	}

	/**
	 * Returns true if this class of device has the <i><b>audio</b></i>
	 * service bit is set.
	 *
	 * @return as described above.
	 */
	public boolean isAudioSet() {
		// 00100000 & 00100000
		return (bytes[0] & SERVICE_CLASS_AUDIO) == SERVICE_CLASS_AUDIO;
	}

	/**
	 * Sets or unsets the <i>audio</i> service bit of
	 * this class of device. A value of
	 * <code>true</code> sets the audio bit in byte[0] and
	 * value of <code>false</code> unsets the bit.
	 *
	 * @param isAudioService must be set to <code>true</code> if and only if
	 *                       this node implements an audio service.
	 */
	public void setAudio(boolean isAudioService) {
		// See if audio bit shall be set
		if (isAudioService) {
			bytes[0] |= SERVICE_CLASS_AUDIO;
		} else {
			bytes[0] &= ~SERVICE_CLASS_AUDIO;
		}
	}

	/**
	 * Returns true if this class of device has the <i><b>telephony</b></i>
	 * service bit is set.
	 *
	 * @return as described above.
	 */
	public boolean isTelephonySet() {
		// 01000000 & 01000000
		return (bytes[0] & SERVICE_CLASS_TELEPHONY) == SERVICE_CLASS_TELEPHONY;
	}

	/**
	 * Sets or unsets the <i>telephony</i> service bit of
	 * this class of device. A value of
	 * <code>true</code> sets the telephony bit in byte[0] and
	 * value of <code>false</code> unsets the bit.
	 *
	 * @param isTelephonyService must be set to <code>true</code> if and only if
	 *                           this node implements a telephone service.
	 */
	public void setTelephony(boolean isTelephonyService) {
		// See if telephony bit shall be set
		if (isTelephonyService) {
			bytes[0] |= SERVICE_CLASS_TELEPHONY;
		} else {
			bytes[0] &= ~SERVICE_CLASS_TELEPHONY;
		}
	}

	/**
	 * Returns true if this class of device has the <i><b>information</b></i>
	 * service bit is set.
	 *
	 * @return as described above.
	 */
	public boolean isInformationSet() {
		// 10000000 & 10000000
		return (bytes[0] & SERVICE_CLASS_INFORMATION) == SERVICE_CLASS_INFORMATION;
	}

	/**
	 * Sets or unsets the <i>information</i> service bit of
	 * this class of device. A value of
	 * <code>true</code> sets the information bit in byte[0] and
	 * value of <code>false</code> unsets the bit.
	 *
	 * @param isInformationService must be set to <code>true</code>
	 *                             if and only if this node implements the information service.
	 */
	public void setInformation(boolean isInformationService) {
		// See if information bit shall be set
		if (isInformationService) {
			// Sets bit 7, so byte 0 becomes negative. isInformationSet still works because sign
			// extension keeps bit 7 set.
			bytes[0] |= SERVICE_CLASS_INFORMATION;
		} else {
			// ~0x80 as int is 0xFFFFFF7F. The implicit byte cast keeps 0x7F, clearing only the top
			// bit.
			bytes[0] &= ~SERVICE_CLASS_INFORMATION;
		}
	}
}
