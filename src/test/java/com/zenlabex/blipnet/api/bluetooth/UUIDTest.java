/*
 * Checks the Bluetooth UUID type. A 16-bit short form built from a number, a hex string or two
 * bytes comes out as one value with a readable name. A 32-digit long form stays distinct from it
 * and keeps its bytes right-aligned in a 16-byte array. Strings and little-endian byte runs parse
 * into arrays of short UUIDs, and the constants split into protocol and service-class lists. The
 * last test shows which inputs are refused and with which exception.
 */
package com.zenlabex.blipnet.api.bluetooth;

import static com.zenlabex.blipnet.api.StandIn.assertThrows;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.util.LinkedList;

import org.junit.Test;

public class UUIDTest {

    @Test
    public void shortFormsAgreeAndAreNamed() {
        UUID fromValue = new UUID(0x1101);
        UUID fromString = new UUID("1101");
        // The constructor reads the first array byte as the most significant, so 0x11 then 0x01
        // gives 0x1101, the opposite order to parseBytes below.
        UUID fromBytes = new UUID(new byte[] {0x11, 0x01});
        assertEquals(UUID.SERIAL_PORT_SERVICE_CLASS_ID, fromValue);
        assertEquals(fromValue, fromString);
        assertEquals(fromValue, fromBytes);
        assertTrue(fromBytes.isShortForm());
        assertEquals("Serial Port", fromString.toString());
        assertEquals("1101", fromBytes.toNumericString());
        assertEquals(0x1101, fromBytes.getLong());
        // toString4MalSignal swaps the two bytes, so 0x1101 comes out as "0111".
        assertEquals("0111", fromValue.toString4MalSignal());
        assertArrayEquals(new byte[] {0x11, 0x01}, fromString.getBytes());
        // toNumericString pads a short form to four hex digits, so 3 becomes "0003".
        assertEquals("0003", new UUID(3).toNumericString());
        assertEquals("RFCOMM", new UUID("3").toString());
        // no name: the numeric form
        assertEquals("abcd", new UUID(0xabcd).toString());
    }

    @Test
    public void longFormIsRightAlignedAndNeverEqualsAShortForm() throws Exception {
        UUID serialPort = new UUID("0000110100001000800000805F9B34FB");
        assertFalse(serialPort.isShortForm());
        // toString drops the leading zeros of the long form: the 32 digits start with four zeros,
        // leaving 28.
        assertEquals("110100001000800000805F9B34FB", serialPort.toString());
        assertNotEquals(UUID.SERIAL_PORT_SERVICE_CLASS_ID, serialPort);

        UUID nine = new UUID("123456789");
        byte[] bytes = nine.getBytes();
        assertEquals(16, bytes.length);
        // Nine digits are right-aligned in the last five bytes, with a zero nibble on top, so
        // 0x0123456789 fills bytes 11 to 15.
        assertArrayEquals(new byte[] {0x01, 0x23, 0x45, 0x67, (byte) 0x89}, java.util.Arrays.copyOfRange(bytes, 11, 16));
        assertEquals("123456789", nine.toNumericString());
        // getLong and toString4MalSignal only serve short forms; on a long form they throw.
        assertThrows(IllegalStateException.class, nine::getLong);
        assertThrows(IllegalStateException.class, nine::toString4MalSignal);
    }

    @Test
    public void parsesShortFormsFromStringsAndLittleEndianBytes() {
        UUID[] expected = {UUID.SERIAL_PORT_SERVICE_CLASS_ID, UUID.OBEX_OBJECT_PUSH_SERVICE_CLASS_ID};
        // Each group of four hex digits makes one short UUID, kept in string order.
        assertArrayEquals(expected, UUID.parseString("11011105"));
        // the odd trailing byte is dropped
        assertArrayEquals(expected, UUID.parseBytes(new byte[] {0x01, 0x11, 0x05, 0x11, 0x7f}));
        assertEquals(0, UUID.parseBytes(new byte[0]).length);
    }

    @Test
    public void listsTheConstantsByKind() {
        LinkedList protocols = UUID.getProtocolIdList();
        LinkedList serviceClasses = UUID.getServiceClassIdList();
        assertTrue(protocols.contains(UUID.RFCOMM_PROTOCOL_ID));
        assertFalse(protocols.contains(UUID.SERIAL_PORT_SERVICE_CLASS_ID));
        assertTrue(serviceClasses.contains(UUID.SERIAL_PORT_SERVICE_CLASS_ID));
        assertFalse(serviceClasses.contains(UUID.L2CAP_PROTOCOL_ID));
        // The short-form list is exactly as long as the protocol and service-class lists together.
        assertEquals(protocols.size() + serviceClasses.size(), UUID.getShortUuidList().size());
    }

    @Test
    public void rejectsBadLengthsValuesAndDigits() throws Exception {
        assertThrows(IllegalArgumentException.class, () -> new UUID(new byte[3]));
        assertThrows(IllegalArgumentException.class, () -> new UUID(""));
        // With the space the string is 33 characters, one more than a long form.
        assertThrows(IllegalArgumentException.class, () -> new UUID("000011010000100080000080 5F9B34FB"));
        assertThrows(IllegalArgumentException.class, () -> new UUID(-1L));
        // a short form holds 16 bits
        assertThrows(IllegalArgumentException.class, () -> new UUID(0x10000L));
        assertThrows(IllegalArgumentException.class, () -> new UUID("10000"));
        // A sign or any character outside 0-9 and a-f is refused while parsing, in short and long
        // strings alike.
        assertThrows(NumberFormatException.class, () -> new UUID("-1"));
        assertThrows(NumberFormatException.class, () -> new UUID("12g4"));
        assertThrows(NumberFormatException.class, () -> new UUID("0000110100001000800000805F9B34FG"));
    }
}
