/*
 * Checks the class-of-device types. createClassOfDevice turns a six-hex-digit string or a
 * major-class number into the subclass for that major class, whose getters decode and name the
 * major, minor and service bits. Setters change the service and limited discoverable bits in
 * place, which shows in toNumericString. getMask builds a mask from an instance.
 */
package com.zenlabex.blipnet.api.bluetooth.cod;

import static com.zenlabex.blipnet.api.StandIn.assertThrows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * A class of device here is three bytes: service bits, major class (with the limited
 * discoverable bit 0x20), minor class shifted left by two.
 */
public class ClassOfDeviceTest {

    @Test
    public void decodesMajorMinorAndServiceBits() {
        // 0x5a = telephony 0x40, object transfer 0x10, capturing 0x08, networking 0x02
        GenericClassOfDevice phone = GenericClassOfDevice.createClassOfDevice("5a020c");
        assertTrue(phone instanceof PhoneClassOfDevice);
        assertEquals(2, phone.getMajorClass());
        assertEquals(PhoneClassOfDevice.MINOR_CLASS_SMART_PHONE, phone.getMinorClass());
        assertEquals("Phone - Smart phone", phone.toString());
        assertEquals("5a020c", phone.toNumericString());
        assertTrue(phone.isTelephonySet() && phone.isObjectTransferSet() && phone.isCapturingSet() && phone.isNetworkingSet());
        assertFalse(phone.isInformationSet() || phone.isAudioSet() || phone.isRenderingSet() || phone.isPositioningSet());
        assertFalse(phone.isLimitedDiscoverableSet());

        // The major byte 0x22 is class 2 plus the limited discoverable bit 0x20; the minor byte
        // 0x03 shifted right by two is 0, named Don't Care.
        GenericClassOfDevice limited = GenericClassOfDevice.createClassOfDevice("002203");
        assertTrue(limited.isLimitedDiscoverableSet());
        assertEquals(2, limited.getMajorClass());
        assertEquals("Phone - Don't Care", limited.toString());

        GenericClassOfDevice blipNode = GenericClassOfDevice.BLIPNODE_CLASS_OF_DEVICE;
        assertTrue(blipNode.isInformationSet() && blipNode.isNetworkingSet());
        assertEquals("Lan Access Point - Don't Care", blipNode.toString());
        assertEquals("No service available", GenericClassOfDevice.createClassOfDevice("0003e0").getMinorClassText());

        // Major 7 yields a DontCareClassOfDevice that still reports 7 as its major class.
        GenericClassOfDevice unknown = GenericClassOfDevice.createClassOfDevice("000700");
        assertTrue(unknown instanceof DontCareClassOfDevice);
        assertEquals(7, unknown.getMajorClass());
        assertEquals("Unknown", unknown.getMajorClassText());
        // A minor class with no name reads as "Unknown minor class".
        assertEquals("Unknown minor class", new PhoneClassOfDevice(9).getMinorClassText());
    }

    @Test
    public void buildsFromIdsAndSetsServiceBits() throws Exception {
        GenericClassOfDevice laptop = new ComputerClassOfDevice(ComputerClassOfDevice.MINOR_CLASS_LAPTOP);
        assertEquals(GenericClassOfDevice.createClassOfDevice("00010c"), laptop);
        laptop.setTelephony(true);
        laptop.setInformation(true);
        // Telephony 0x40 plus information 0x80 make 0xc0 in the service byte.
        assertEquals("c0010c", laptop.toNumericString());
        laptop.setInformation(false);
        laptop.setLimitedDiscoverable(true);
        // Clearing information leaves 0x40, and limited discoverable turns the major byte 0x01
        // into 0x21, yet getMajorClass still gives 1.
        assertEquals("40210c", laptop.toNumericString());
        assertEquals(1, laptop.getMajorClass());
        assertTrue(GenericClassOfDevice.createClassOfDevice(ImagingClassOfDevice.MAJOR_CLASS) instanceof ImagingClassOfDevice);
        // As a number, 7 is refused, though the string "000700" is accepted above.
        assertThrows(IllegalArgumentException.class, () -> GenericClassOfDevice.createClassOfDevice(7));
    }

    @Test
    public void maskKeepsServiceBitsAndOpensTheClassFields() {
        // The service byte 0x82 is kept. The major byte 0x23 becomes 0x3f, its low five bits set
        // with the 0x20 bit kept, and the minor byte becomes 0xff.
        assertEquals("823fff", GenericClassOfDevice.createClassOfDevice("822314").getMask().toNumericString());
        // For BlipNode the major byte becomes 0x1f, with no limited bit to keep, and its Don't
        // Care minor byte stays 0x00.
        assertEquals("821f00", GenericClassOfDevice.BLIPNODE_CLASS_OF_DEVICE.getMask().toNumericString());
        assertEquals("000000", new DontCareClassOfDevice().getMask().toNumericString());
    }

    @Test
    public void rejectsBadStrings() throws Exception {
        // Five digits are one short of the six needed; 'g' is no hex digit.
        assertThrows(IllegalArgumentException.class, () -> GenericClassOfDevice.createClassOfDevice("12345"));
        assertThrows(IllegalArgumentException.class, () -> GenericClassOfDevice.createClassOfDevice("12345g"));
    }
}
