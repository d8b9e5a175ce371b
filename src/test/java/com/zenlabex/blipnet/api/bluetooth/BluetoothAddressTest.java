/*
 * Checks parsing, printing, byte conversion, equality and ordering of BluetoothAddress, and that
 * malformed strings and byte arrays are rejected.
 */
package com.zenlabex.blipnet.api.bluetooth;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class BluetoothAddressTest {

    @Test
    public void parsesBothFormsPrintsComparesAndEquals() {
        BluetoothAddress colons = new BluetoothAddress("00:23:16:53:9F:D1");
        BluetoothAddress plain = new BluetoothAddress("002316539fd1");

        assertEquals(plain, colons);
        assertEquals(plain.hashCode(), colons.hashCode());
        // toString gives twelve lowercase digits without colons, while
        // getColonSeperatedUpperCaseString gives the colon form in uppercase.
        assertEquals("002316539fd1", colons.toString());
        assertEquals("00:23:16:53:9F:D1", plain.getColonSeperatedUpperCaseString());
        assertArrayEquals(new byte[] {0x00, 0x23, 0x16, 0x53, (byte) 0x9f, (byte) 0xd1}, plain.getBytes());
        assertEquals(plain, new BluetoothAddress(plain.getBytes()));

        // unsigned comparison: 0xff sorts above 0x01
        BluetoothAddress high = new BluetoothAddress("ff0000000000");
        BluetoothAddress low = new BluetoothAddress("010000000000");
        // ff counts as 255, above 01, though as a signed byte it would be -1.
        assertTrue(high.compareTo(low) > 0);
        assertTrue(low.compareTo(high) < 0);
        assertEquals(0, plain.compareTo(colons));
        assertNotEquals(high, low);
    }

    @Test
    public void rejectsWrongLengthAndNonHexDigits() {
        // Seven digits, a colon form one digit short, and twelve characters containing g or ; are
        // all expected to fail.
        String[] bad = {"0023165", "00:23:16:53:9F:D", "00231653gfd1", "0023165;9fd1"};
        for (String address : bad) {
            try {
                new BluetoothAddress(address);
                throw new AssertionError("accepted " + address);
            } catch (IllegalArgumentException expected) {
            }
        }
        try {
            // Five bytes, one short of six, are rejected too.
            new BluetoothAddress(new byte[5]);
            throw new AssertionError("accepted 5 bytes");
        } catch (IllegalArgumentException expected) {
        }
    }
}
