/*
 * Represents a Bluetooth-style UUID as a 16-byte big-endian array plus a flag marking the 2-byte
 * short form, and provides named short-form constants for known protocol and service class values.
 * The numeric and string constructors, and the 2-byte branch of the byte constructor, pass through
 * setShortFormUUID or setUUIDString. These write hex characters right-aligned into the array, so a
 * short value's two significant bytes always end up at indices 0 and 1. The readers use only those
 * two bytes for short forms and the whole array for long forms, producing hex text, a numeric
 * value or a label. Static helpers split packed strings or little-endian byte runs into short-form
 * UUIDs, and use reflection to collect the public constants.
 */
package com.zenlabex.blipnet.api.bluetooth;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.LinkedList;

public final class UUID implements Serializable{
	
	/**
	 * Every constant goes through the long constructor, so each one is short form. They can be
	 * built before BT_BASE_UUID_STRING and the other statics below are declared because those are
	 * compile-time constants, which Java inlines.
	 */
	static final public UUID SDP_PROTOCOL_ID = new UUID(0x0001);
	static final public UUID UDP_PROTOCOL_ID = new UUID(0x0002);
	static final public UUID RFCOMM_PROTOCOL_ID = new UUID(0x0003);
	static final public UUID TCP_PROTOCOL_ID = new UUID(0x0004);
	static final public UUID TCS_BIN_PROTOCOL_ID = new UUID(0x0005);
	static final public UUID TCS_AT_PROTOCOL_ID = new UUID(0x0006);
	static final public UUID OBEX_PROTOCOL_ID = new UUID(0x0008);
	static final public UUID IP_PROTOCOL_ID = new UUID(0x0009);
	static final public UUID FTP_PROTOCOL_ID = new UUID(0x000A);
	static final public UUID HTTP_PROTOCOL_ID = new UUID(0x000C);
	static final public UUID WSP_PROTOCOL_ID = new UUID(0x000E);
	static final public UUID BNEP_PROTOCOL_ID = new UUID(0x000F);
	static final public UUID UPNP_PROTOCOL_ID = new UUID(0x0010);
	static final public UUID HIDP_PROTOCOL_ID = new UUID(0x0011);
	static final public UUID HARDCOPY_CONTROL_CHANNEL_PROTOCOL_ID = new UUID(0x0012);
	static final public UUID HARDCOPY_DATACHANNEL_PROTOCOL_ID = new UUID(0x0014);
	static final public UUID HARDCOPY_NOTIFICATION_PROTOCOL_ID = new UUID(0x0016);
	static final public UUID AVCTP_PROTOCOL_ID = new UUID(0x0017);
	static final public UUID AVDTP_PROTOCOL_ID = new UUID(0x0019);
	static final public UUID CMTP_PROTOCOL_ID = new UUID(0x001B);
	static final public UUID UDI_C_PLANE_PROTOCOL_ID = new UUID(0x001D);
	static final public UUID L2CAP_PROTOCOL_ID = new UUID(0x0100);

	static final public UUID SERVICE_DISCOVERY_SERVER_SERVICE_CLASS_ID = new UUID(0x1000);
	static final public UUID BROWSE_GROUP_DESCRIPTOR_SERVICE_CLASS_ID = new UUID(0x1001);
	static final public UUID PUBLIC_BROWSE_GROUP_SERVICE_CLASS_ID = new UUID(0x1002);
	static final public UUID SERIAL_PORT_SERVICE_CLASS_ID	= new UUID(0x1101);
	static final public UUID LAN_ACCESS_USING_PPP_SERVICE_CLASS_ID = new UUID(0x1102);
	static final public UUID DIALUP_NETWORKING_SERVICE_CLASS_ID = new UUID(0x1103);
	static final public UUID IRMC_SYNC_SERVICE_CLASS_ID	= new UUID(0x1104);
	static final public UUID OBEX_OBJECT_PUSH_SERVICE_CLASS_ID = new UUID(0x1105);
	static final public UUID OBEX_FILE_TRANSFER_SERVICE_CLASS_ID = new UUID(0x1106);
	static final public UUID IRMC_SYNC_COMMAND_SERVICE_CLASS_ID	= new UUID(0x1107);
	static final public UUID HEADSET_SERVICE_CLASS_ID = new UUID(0x1108);
	static final public UUID CORDLESS_TELEPHONY_SERVICE_CLASS_ID = new UUID(0x1109);
	static final public UUID AUDIO_SOURCE_SERVICE_CLASS_ID = new UUID(0x110A);
	static final public UUID AUDIO_SINK_SERVICE_CLASS_ID = new UUID(0x110B);
	static final public UUID AV_REMOTE_CONTROL_TARGET_SERVICE_CLASS_ID = new UUID(0x110C);
	static final public UUID ADVANCED_AUDIO_DISTRIBUTION_SERVICE_CLASS_ID = new UUID(0x110D);
	static final public UUID AV_REMOTE_CONTROL_SERVICE_CLASS_ID	= new UUID(0x110E);
	static final public UUID VIDEO_CONFERENCING_SERVICE_CLASS_ID = new UUID(0x110F);
	static final public UUID INTERCOM_SERVICE_CLASS_ID = new UUID(0x1110);
	static final public UUID FAX_SERVICE_CLASS_ID = new UUID(0x1111);
	static final public UUID HEADSET_AUDIO_GATEWAY_SERVICE_CLASS_ID = new UUID(0x1112);
	static final public UUID WAP_SERVICE_CLASS_ID = new UUID(0x1113);
	static final public UUID WAP_CLIENT_SERVICE_CLASS_ID = new UUID(0x1114);
	static final public UUID PAN_PANU_SERVICE_CLASS_ID = new UUID(0x1115);
	static final public UUID PAN_NAP_SERVICE_CLASS_ID = new UUID(0x1116);
	static final public UUID PAN_GN_SERVICE_CLASS_ID = new UUID(0x1117);
	static final public UUID DIRECT_PRINTING_SERVICE_CLASS_ID = new UUID(0x1118);
	static final public UUID REFERENCE_PRINTING_SERVICE_CLASS_ID = new UUID(0x1119);
	static final public UUID IMAGING_SERVICE_CLASS_ID = new UUID(0x111A);
	static final public UUID IMAGING_RESPONDER_SERVICE_CLASS_ID = new UUID(0x111B);
	static final public UUID IMAGING_AUTOMATIC_ARCHIVE_SERVICE_CLASS_ID = new UUID(0x111C);
	static final public UUID IMAGING_REFERENCED_OBJECTS_SERVICE_CLASS_ID = new UUID(0x111D);
	static final public UUID HANDSFREE_SERVICE_CLASS_ID = new UUID(0x111E);
	static final public UUID HANDSFREE_AUDIO_GATEWAY_SERVICE_CLASS_ID = new UUID(0x111F);
	static final public UUID DIRECT_PRINTING_REFERENCE_OBJECTS_SERVICE_CLASS_ID = new UUID(0x1120);
	static final public UUID REFLECTED_UI_SERVICE_CLASS_ID = new UUID(0x1121);
	static final public UUID BASIC_PRINTING_SERVICE_CLASS_ID = new UUID(0x1122);
	static final public UUID PRINTING_STATUS_SERVICE_CLASS_ID = new UUID(0x1123);
	static final public UUID HUMAN_INTERFACE_DEVICE_SERVICE_CLASS_ID = new UUID(0x1124);
	static final public UUID HARDCOPY_CABLE_REPLACEMENT_SERVICE_CLASS_ID = new UUID(0x1125);
	static final public UUID HCR_PRINT_SERVICE_CLASS_ID = new UUID(0x1126);
	static final public UUID HCR_SCAN_SERVICE_CLASS_ID = new UUID(0x1127);
	static final public UUID COMMON_ISDN_ACCESS_SERVICE_CLASS_ID = new UUID(0x1128);
	static final public UUID VIDEO_CONFERENCING_GATEWAY_SERVICE_CLASS_ID = new UUID(0x1129);
	static final public UUID UDI_MT_SERVICE_CLASS_ID = new UUID(0x112A);
	static final public UUID UDI_TA_SERVICE_CLASS_ID = new UUID(0x112B);
	static final public UUID AUDIO_VIDEO_SERVICE_CLASS_ID = new UUID(0x112C);
	static final public UUID SIM_ACCESS_SERVICE_CLASS_ID = new UUID(0x112D);
	static final public UUID PNP_INFORMATION_SERVICE_CLASS_ID = new UUID(0x1200);
	static final public UUID GENERIC_NETWORKING_SERVICE_CLASS_ID = new UUID(0x1201);
	static final public UUID GENERIC_FILE_TRANSFER_SERVICE_CLASS_ID	= new UUID(0x1202);
	static final public UUID GENERIC_AUDIO_SERVICE_CLASS_ID	= new UUID(0x1203);
	static final public UUID GENERIC_TELEPHONY_SERVICE_CLASS_ID	= new UUID(0x1204);
	static final public UUID UPNP_SERVICE_SERVICE_CLASS_ID = new UUID(0x1205);
	static final public UUID UPNP_IP_SERVICE_SERVICE_CLASS_ID = new UUID(0x1206);
	static final public UUID ESDP_UPNP_IP_PAN_SERVICE_CLASS_ID = new UUID(0x1300);
	static final public UUID ESDP_UPNP_IP_LAP_SERVICE_CLASS_ID = new UUID(0x1301);
	static final public UUID ESDP_UPNP_L2CAP_SERVICE_CLASS_ID = new UUID(0x1302);
	static final public UUID VIDEO_SOURCE_SERVICE_CLASS_ID = new UUID(0x1303);
	static final public UUID VIDEO_SINK_SERVICE_CLASS_ID = new UUID(0x1304);
	
	/**
	 * Appended after the short value's hex digits and four '0' characters. Its 24 digits let a
	 * four-digit value fill exactly the 32 characters that setUUIDString accepts.
	 */
	private static final String BT_BASE_UUID_STRING = "00001000800000805F9B34FB";
	private static final char NUM_TO_HEX_NUM_OFFSET = 0x30; // = '0'
	private static final char NUM_TO_HEX_LETTER_OFFSET = 0x37; // = 'A' - 0xA
	private static final int UUID_LENGTH_HEX_CHARS = 32;
	private static final int UUID_SIZE_IN_BYTES = 16;
	/**
	 * Serves as the string constructor's threshold: 1 to 7 characters give a short form and 8 or
	 * more a long form. Halved, it is also the 4-character chunk width used by parseString.
	 */
	private static final int SHORT_UUID_LENGTH_HEX_CHARS = 8;
	private static final long MAX_SHORT_UUID = 0xFFFFL;
	private static final int HEX_RADIX = 16; 

	/**
	 * Always 16 bytes once a constructor returns. A short form keeps its value big-endian in [0]
	 * and [1], and the rest holds the base pattern. A long form built from a byte[] keeps the
	 * caller's own array.
	 */
	private byte[] bytes;
	/**
	 * Selects which branch every reader takes. It also takes part in equals, so a short and a long
	 * form are never equal.
	 */
	private boolean shortForm;
	
	/**
	 * Creates a UUID from a byte[]; 2 bytes give a short-form UUID, 16 bytes a long-form one.
	 * @param bytes A byte[] of length 2 or 16.
	 * @throws IllegalArguemntException when the length is incorrect.
	 */
	public UUID(byte[] bytes){
		// The flag is set from the length before the checks, so any length other than 2 is treated
		// as long form and must then be exactly 16.
		shortForm = bytes.length == 2;
		if(bytes == null || (shortForm && bytes.length != 2) || (!shortForm && bytes.length != 16)){
			throw new IllegalArgumentException();
		} else if(shortForm){
			// toHexString sign-extends negative bytes, so (byte)0x80 gives "ffffff80". Prepending
			// "0" and keeping the last two characters yields "80", and turns a single digit such
			// as "3" into "03".
			String highBits = "0" + Integer.toHexString(bytes[1]);
			String lowBits = "0" + Integer.toHexString(bytes[0]);
			highBits = highBits.substring(highBits.length()-2);
			lowBits = lowBits.substring(lowBits.length()-2);
			// bytes[0] becomes the high byte: {0x11, 0x01} gives "1101", which is 0x1101.
			setShortFormUUID(Long.parseLong(lowBits + highBits, 16));
		} else {
			// The array is kept as given, without copying, so later changes made through the
			// caller's reference alter this UUID.
			this.bytes = bytes;
		}
	}
	
	/**
	 * Creates a UUID from a String; strings shorter than 8 characters give a short-form UUID.
	 * @param uuidString A string representing a UUID. The string must be 1 - 32 characters long and 
	 * can only contain a-f(A-F), 0-9 characters (everything is case insensitive).
	 * @throws IllegalArguemntException there is an error with the string.
	 * @throws NumberFormatException if the string can't be parsed to a UUID.
	 */
	public UUID(String uuidString){
		// A short string may still have 5 to 7 characters, but its value must not exceed 0xFFFF.
		// "0001101" is accepted, while "10000" makes setShortFormUUID throw
		// IllegalArgumentException.
		shortForm = uuidString.length() < SHORT_UUID_LENGTH_HEX_CHARS;
		int uuidStringLength = uuidString.length();
		if(uuidStringLength == 0 || uuidStringLength > UUID_LENGTH_HEX_CHARS || (shortForm && uuidStringLength > SHORT_UUID_LENGTH_HEX_CHARS)){
			throw new IllegalArgumentException();
		}
		// Without this check, Long.parseLong would accept a leading minus, and the short path
		// would throw IllegalArgumentException from the range check instead of
		// NumberFormatException.
		if(uuidString.charAt(0) == '-'){
			throw new NumberFormatException();
		}
		// Starts out zeroed, so on the long path the leading bytes not covered by the string stay
		// zero. The short path replaces this array.
		bytes = new byte[UUID_SIZE_IN_BYTES];
		if(shortForm){
			setShortFormUUID(Long.parseLong(uuidString, 16));
		} else {
			// For example, "12345678" fills indices 12 to 15 with 0x12, 0x34, 0x56 and 0x78,
			// leaving indices 0 to 11 at zero.
			setUUIDString(uuidString);
		}
		
	}
	
	//NOTE Short Form UUID must have a value range of: 0x0000 and 0xFFFF.
	/**
	 * Creates a short-form UUID from its numeric value.
	 * @param shortUuid The short-form UUID
	 * @throws IllegalArgumentException if the shortUuid parameter is not in the value range 0x0000 and 0xFFFF
	 */
	public UUID(long shortUuid){
		setShortFormUUID(shortUuid);
	}

	private void setShortFormUUID(long shortUuid) {
		shortForm = true;
		if(shortUuid < 0 || shortUuid > MAX_SHORT_UUID){
			throw new IllegalArgumentException();
		}
		bytes = new byte[UUID_SIZE_IN_BYTES];
		// The hex text carries no leading zeros. For 0x0003 the combined string is "3" + "0000" +
		// base, 29 characters. setUUIDString right-aligns it, so the lone '3' becomes bytes[1] and
		// bytes[0] stays 0.
		String shortString = Long.toString(shortUuid, HEX_RADIX);
		String paddingAndBaseUuid = shortString + "0000" + BT_BASE_UUID_STRING;
		
		setUUIDString(paddingAndBaseUuid);
	}
	
	/**
	 * Writes bytes from index 15 downward, consuming character pairs from the right end. Indices
	 * below leadingZeros are left as they are, so the caller must supply a fresh zeroed array and
	 * at most 32 characters. An odd count leaves the first character to be stored alone as a low
	 * nibble.
	 */
	private void setUUIDString(String uuid){
		int length = uuid.length();
		int numBytes = length/2;
		int leadingZeros = UUID_SIZE_IN_BYTES - numBytes;
		int uuidIndex = length - 2;
		int bytesIndex = UUID_SIZE_IN_BYTES - 1;
		while(bytesIndex >= leadingZeros){
			byte highByte = getByteValue(uuid.charAt(uuidIndex));
			byte lowByte = getByteValue(uuid.charAt(uuidIndex+1));
			// The first character of each pair is the high nibble: '1' and 'A' combine to 0x1A.
			bytes[bytesIndex] = (byte)(lowByte | (highByte << 4));
			bytesIndex--;
			uuidIndex -= 2;
		}
		//if there's an odd number of characters	
		if((length % 2) == 1){
			// With an odd length the loop ends with uuidIndex at -1, so the increment points it at
			// the first character. For 29 characters, the 14 pairs cover characters 1 to 28 and
			// character 0 goes into bytes[1].
			uuidIndex++;
			byte lowByte = getByteValue(uuid.charAt(uuidIndex));
			bytes[bytesIndex] = lowByte;
		}
	}
	
	private byte getByteValue(char ch){
		// Accepts upper and lower case. Any non-hex character returns -1 and becomes a
		// NumberFormatException.
		int value = Character.digit(ch, HEX_RADIX);
		if(value == -1){
			throw new NumberFormatException();
		}
		return (byte)value;
	}
	
	/**
	 * Getter method for bytes.
	 * @return byte[] representation of the UUID.
	 */
	public byte[] getBytes(){
		//if its a short form UUID
		if(shortForm){
			// A new two-element array with the high byte first, e.g. {0x11, 0x01} for 0x1101. The
			// long-form branch below returns the internal array itself.
			byte[] shortUuidBytes = new byte[2];
			shortUuidBytes[0] = bytes[0];
			shortUuidBytes[1] = bytes[1];
			return shortUuidBytes;
		}
		return bytes;
	}
	
	public boolean isShortForm(){
		return shortForm;
	}
	
	/**
	 * Gets a string representation of the UUID.
	 * @return String representation of the UUID.
	 */
	public String toNumericString(){
		if(shortForm){
			// Adding 0 to a String concatenates "0", so each byte yields exactly two lowercase
			// digits. 0x0003 gives "0003".
			String lowBits = 0 + Integer.toHexString(bytes[0]);
			String highBits = 0 + Integer.toHexString(bytes[1]);
			return lowBits.substring(lowBits.length()-2) + highBits.substring(highBits.length()-2);
		}
		int firstNonZeroIndex = 0;
		// Long forms drop their leading zero bytes and print the rest in uppercase through
		// getHexChar.
		while(firstNonZeroIndex < UUID_SIZE_IN_BYTES && bytes[firstNonZeroIndex] == 0){
			firstNonZeroIndex++;
		}
		if(firstNonZeroIndex < UUID_SIZE_IN_BYTES){
			StringBuffer sbf = new StringBuffer(UUID_SIZE_IN_BYTES-firstNonZeroIndex);

			int k = firstNonZeroIndex;
			while(k < UUID_SIZE_IN_BYTES){
				byte currentByte = bytes[k];
				byte high = (byte)((currentByte >>> 4) & 0xF);
				byte low = (byte)(currentByte & 0xF);
				// Only the first printed byte may lose its zero high nibble: trailing bytes 0x0A,
				// 0xBC print as "ABC".
				if( k > firstNonZeroIndex || (k == firstNonZeroIndex && high != 0) ){
					sbf.append(getHexChar(high));
				}
				sbf.append(getHexChar(low));
				k++;
			}

			String uuidString = sbf.toString();
			if(shortForm){
				uuidString = uuidString.substring(0,4);
			}
			return uuidString;
		} else {
			// Reached only when all 16 bytes are zero.
			return "0";
		}
		
		
	}
	
	public String toString(){
		// Short forms with a known value print a label such as "Serial Port". All others print
		// their hex from toNumericString.
		return getFriendlyName();
	}
	
	/**
	 * Gets the short-form UUID as an integer.
	 * @return The numeric value of the short-form UUID.
	 */
	public long getLong(){
		if(shortForm){
			// Reads the four hex digits back as a number: "1101" gives 4353.
			return Integer.parseInt(toNumericString().substring(0, 4), 16);
		} else {
			throw new IllegalStateException("Only valid for ShortForm UUIDs");
		}
	}
	
	private String getFriendlyName(){
		if(shortForm){
			// Maps known values to a label. Any unlisted short value falls back to its four hex
			// digits.
			switch(Integer.parseInt(toNumericString().substring(0, 4), 16)){
				case 0x0001: return "SDP";
				case 0x0002: return "UDP";
				case 0x0003: return "RFCOMM";
				case 0x0004: return "TCP";
				case 0x0005: return "TCS-BIN";
				case 0x0006: return "TCS-AT";
				case 0x0008: return "OBEX";
				case 0x0009: return "IP";
				case 0x000A: return "FTP";
				case 0x000C: return "HTTP";
				case 0x000E: return "WSP";
				case 0x000F: return "BNEP";
				case 0x0010: return "UPNP";
				case 0x0011: return "HIDP";
				case 0x0012: return "HardcopyControlChannel";
				case 0x0014: return "HardcopyDataChannel";
				case 0x0016: return "HardcopyNotification";
				case 0x0017: return "AVCTP";
				case 0x0019: return "AVDTP";
				case 0x001B: return "CMTP";
				case 0x001D: return "UDI_C-Plane";
				case 0x0100: return "L2CAP";
				case 0x1000: return "Service Discovery Server Service Class ID";
				case 0x1001: return "Browse Group Descriptor Service Class ID";
				case 0x1002: return "Public Browse Group";
				case 0x1101: return "Serial Port";
				case 0x1102: return "LAN Access Using PPP";
				case 0x1103: return "Dialup Networking";
				case 0x1104: return "IrMC Sync";
				case 0x1105: return "OBEX Object Push";
				case 0x1106: return "OBEX File Transfer";
				case 0x1107: return "IrMC Sync Command";
				case 0x1108: return "Headset";
				case 0x1109: return "Cordless Telephony";
				case 0x110A: return "Audio Source";
				case 0x110B: return "Audio Sink";
				case 0x110C: return "A / V Remote Control Target";
				case 0x110D: return "Advanced Audio Distribution";
				case 0x110E: return "A / V Remote Control";
				case 0x110F: return "Video Conferencing";
				case 0x1110: return "Intercom";
				case 0x1111: return "Fax";
				case 0x1112: return "Headset Audio Gateway";
				case 0x1113: return "WAP";
				case 0x1114: return "WAP CLIENT";
				case 0x1115: return "PAN - PANU";
				case 0x1116: return "PAN - NAP";
				case 0x1117: return "PAN - GN";
				case 0x1118: return "Direct Printing";
				case 0x1119: return "Reference Printing";
				case 0x111A: return "Imaging";
				case 0x111B: return "Imaging Responder";
				case 0x111C: return "Imaging Automatic Archive";
				case 0x111D: return "Imaging Referenced Objects";
				case 0x111E: return "Handsfree";
				case 0x111F: return "Handsfree AudioGateway";
				case 0x1120: return "Direct Printing Reference Objects Service";
				case 0x1121: return "Reflected UI";
				case 0x1122: return "Basic Printing";
				case 0x1123: return "Printing Status";
				case 0x1124: return "Human Interface Device Service";
				case 0x1125: return "Hardcopy Cable Replacement";
				case 0x1126: return "HCR Print";
				case 0x1127: return "HCR Scan";
				case 0x1128: return "Common ISDN Access";
				case 0x1129: return "Video Conferencing GW";
				case 0x112A: return "UDI MT";
				case 0x112B: return "UDI TA";
				case 0x112C: return "Audio / Video";
				case 0x112D: return "SIM Access";
				case 0x1200: return "PnP Information";
				case 0x1201: return "Generic Networking";
				case 0x1202: return "Generic File Transfer";
				case 0x1203: return "Generic Audio";
				case 0x1204: return "Generic Telephony";
				case 0x1205: return "UPNP Service";
				case 0x1206: return "UPNP IP Service";
				case 0x1300: return "ESDP UPNP IP PAN";
				case 0x1301: return "ESDP UPNP IP LAP";
				case 0x1302: return "ESDP UPNP L2CAP";
				case 0x1303: return "Video Source";
				case 0x1304: return "Video Sink";
				default: return toNumericString();
			}
		} else {
			return toNumericString(); //TODO fix frinedly names toString named "Free Form UUID"
		}
		
	}
	
	/**
	 * Switches the order of the bytes for a 2 byte UUID.
	 * @return The short-form UUID as hex with its two bytes swapped.
	 */
	public String toString4MalSignal(){
		if(!shortForm){
			throw new IllegalStateException("Should only be called on shortUuids");
		}
		// Emits bytes[1] before bytes[0], so 0x1101 returns "0111", in lowercase.
		String lowBits = "0" + Integer.toHexString(bytes[0]);
		String highBits = "0" + Integer.toHexString(bytes[1]);
		return highBits.substring(highBits.length()-2) + lowBits.substring(lowBits.length()-2);
	}
	
	/**
	 * Parses a String for UUIDs.
	 * @param unParsedString A string with UUIDs. 
	 * All UUIDs must be SHORT_FORM, 
	 * all must be 2 bytes long (4 hex characters) and
	 * seperated by no other characters.
	 * @return An array of UUIDs parsed from the string.
	 */
	static public UUID[] parseString(String unParsedString){
		LinkedList tempUuidList = new LinkedList();
		int uuidWidth = UUID.SHORT_UUID_LENGTH_HEX_CHARS/2;
		// Each 4-character chunk becomes a short-form UUID. If the length is not a multiple of 4,
		// the last substring call throws StringIndexOutOfBoundsException, and an empty string
		// yields an empty array.
		for(int i = 0; i < unParsedString.length(); i+= uuidWidth){
			tempUuidList.add(new UUID(unParsedString.substring(i, i + uuidWidth)));
		}
		return (UUID[])tempUuidList.toArray(new UUID[0]);
	}
	
	/**
	 * Parses a byte[] for UUIDs.
	 * @param unParsedBytes A byte array with little endian UUIDs. 
	 * All UUIDs must be SHORT_FORM, and all must be 2 bytes long 
	 * @return An array of UUIDs parsed from the bytes.
	 */
	static public UUID[] parseBytes(byte[] unParsedBytes){
		UUID[] uuids = new UUID[0];
		if(unParsedBytes.length != 0){
			// Integer division ignores a trailing odd byte.
			int numOfUuids = unParsedBytes.length / 2;
			uuids = new UUID[numOfUuids];
			for(int i = 0, l = uuids.length; i < l; i++){
				byte[] twoBytes = new byte[2];
				// The input is low byte first, and the byte constructor wants the high byte first,
				// so each pair is swapped: {0x01, 0x11} becomes 0x1101.
				twoBytes[0] = unParsedBytes[2*i+1];
				twoBytes[1] = unParsedBytes[2*i+0];
				uuids[i] = new UUID(twoBytes);
			}				
		}
		return uuids;
	}
	
	/**
	 * Gets a list of all predefined UUID constants.
	 * @return A list of all UUID constants.
	 */
	static public LinkedList getShortUuidList(){
		// getFields lists only public fields, so the private bytes field is skipped. The fields
		// are static, so get(null) reads them. Java does not specify the order getFields returns,
		// so the list order is not fixed. A field that throws IllegalAccessException is left out.
		Field[] declaredFields = UUID.class.getFields();
		LinkedList uuidList = new LinkedList();
		for(int i = 0; i < declaredFields.length; i++){
			Field field = declaredFields[i];
			if(field.getType().equals(UUID.class)){
				try {
					uuidList.add(field.get(null));
				} catch (IllegalAccessException ex) {/*do nothing*/}
			}
		}
		return uuidList;
	}
	
	static public LinkedList getProtocolIdList(){
		return getFieldsWithPostFix("PROTOCOL_ID");
	}
	
	static public LinkedList getServiceClassIdList(){
		return getFieldsWithPostFix("SERVICE_CLASS_ID");
	}
	
	static private LinkedList getFieldsWithPostFix(String post){
		Field[] declaredFields = UUID.class.getFields();
		LinkedList uuidList = new LinkedList();
		for(int i = 0; i < declaredFields.length; i++){
			Field field = declaredFields[i];
			// Matches on the name's ending: "PROTOCOL_ID" picks L2CAP_PROTOCOL_ID but not names
			// ending in SERVICE_CLASS_ID.
			if(field.getType().equals(UUID.class) && field.getName().endsWith(post)){
				try {
					uuidList.add(field.get(null));
				} catch (IllegalAccessException ex) {/*do nothing*/}
			}
		}
		return uuidList;
	}

	private char getHexChar(byte hexCharOrdinal){
		// Expects 0 to 15. For 11 the result is 11 + 0x37 = 0x42, which is 'B'.
		if(hexCharOrdinal <= 9){
			return  (char)(hexCharOrdinal + NUM_TO_HEX_NUM_OFFSET);
		} else {
			return  (char)(hexCharOrdinal + NUM_TO_HEX_LETTER_OFFSET);
		}
	}
        
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UUID)) {
            return false;
        }
        UUID that = (UUID) other;
        if (this.shortForm != that.shortForm) {
            return false;
        }
        // Two short forms with the same value always hold identical arrays, because
        // setShortFormUUID builds all 16 bytes the same way every time.
        if (!Arrays.equals(this.bytes, that.bytes)) { 
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Equal objects share the flag and all 16 bytes, so toNumericString returns the same text
        // for both and their hash codes match.
        return toNumericString().hashCode();
    }
	
}
