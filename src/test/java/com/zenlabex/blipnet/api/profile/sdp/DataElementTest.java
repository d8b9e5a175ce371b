/*
 * Checks the SDP data element. Parsing a ByteBuffer reads a header byte for type and size, reads
 * lengths and integers least significant byte first, and turns sequences and alternatives into
 * iterators of child elements. Elements built from values are range-checked for their type. Lists
 * can be edited, and integers print as hex in the width of their type. Attribute IDs and detect
 * methods are looked up by number.
 */
package com.zenlabex.blipnet.api.profile.sdp;

import static com.zenlabex.blipnet.api.StandIn.assertThrows;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.zenlabex.blipnet.api.bluetooth.UUID;

import java.nio.ByteBuffer;
import java.util.Iterator;

import org.junit.Test;

public class DataElementTest {

    /**
     * Narrows each int to a byte so 0xff and 0xfe need no casts; values above 255 keep only their
     * low eight bits.
     */
    private static byte[] bytes(int... values) {
        byte[] b = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            b[i] = (byte) values[i];
        }
        return b;
    }

    @Test
    public void parsesSignedIntegersWithSignAndReadsPastLongOnes() {
        // Two header bytes plus 33 content bytes (2 + 3 + 9 + 17 + 2) fill the 35-byte buffer
        // exactly.
        ByteBuffer buffer = ByteBuffer.allocate(35);
        buffer.put(bytes(0x35, 33));                  // sequence, 1-byte length
        buffer.put(bytes(0x10, 0xff));                // INT_1 -1
        buffer.put(bytes(0x11, 0xfe, 0xff));          // INT_2 -2, first byte least significant
        // An INT_8 with bytes 1 to 8, read back below as 0x0807060504030201.
        buffer.put(bytes(0x13, 1, 2, 3, 4, 5, 6, 7, 8));
        buffer.put((byte) 0x14).put(new byte[16]);    // INT_16
        buffer.put(bytes(0x08, 7));                   // U_INT_1 7
        // flip sets the limit to what was written and the position to zero, so the parser starts
        // at the sequence header.
        buffer.flip();

        DataElement sequence = new DataElement(buffer);
        assertEquals(DataElement.DATSEQ, sequence.getDataType());
        // getSize counts the child elements, five here, not bytes.
        assertEquals(5, sequence.getSize());
        Iterator it = (Iterator) sequence.getValue();
        DataElement int1 = (DataElement) it.next();
        assertEquals(DataElement.INT_1, int1.getDataType());
        assertEquals(-1L, int1.getLong());
        assertEquals(-2L, ((DataElement) it.next()).getLong());
        assertEquals(0x0807060504030201L, ((DataElement) it.next()).getLong());
        // Only the type of the 16-byte integer is checked, but the parser steps over its 16 bytes,
        // so the U_INT_1 after it is read correctly.
        assertEquals(DataElement.INT_16, ((DataElement) it.next()).getDataType());
        DataElement last = (DataElement) it.next();
        assertEquals(DataElement.U_INT_1, last.getDataType());
        assertEquals(7L, last.getLong());
    }

    @Test
    public void buildsAndReadsElementsAndLists() {
        assertTrue(new DataElement(true).getBoolean());
        // 65535 is the top of U_INT_2 and -128 the bottom of INT_1; the range test refuses one
        // past each end of such types.
        assertEquals(65535L, new DataElement(DataElement.U_INT_2, 65535).getLong());
        assertEquals(-128L, new DataElement(DataElement.INT_1, -128).getLong());
        assertEquals(Long.MIN_VALUE, new DataElement(DataElement.INT_8, Long.MIN_VALUE).getLong());
        assertEquals("name", new DataElement(DataElement.STRING, "name").getValue());
        byte[] wide = new byte[8];
        DataElement u8 = new DataElement(DataElement.U_INT_8, wide);
        ((byte[]) u8.getValue())[0] = 1;
        // Writing into the array from getValue leaves the element's value unchanged: it still
        // reads as eight zeros.
        assertArrayEquals(new byte[8], (byte[]) u8.getValue());
        assertEquals("U_INT_8", u8.getTypeName());

        DataElement sequence = new DataElement(DataElement.DATSEQ);
        DataElement first = new DataElement(DataElement.UUID, UUID.SERIAL_PORT_SERVICE_CLASS_ID);
        DataElement second = new DataElement(DataElement.NULL);
        sequence.addElement(second);
        // Inserting at index 0 puts first ahead of second, so the iterator's first element is
        // first once second is removed.
        sequence.insertElementAt(first, 0);
        assertEquals(2, sequence.getSize());
        assertTrue(sequence.removeElement(second));
        // Removing an element that is no longer present returns false.
        assertFalse(sequence.removeElement(second));
        assertEquals(first, ((Iterator) sequence.getValue()).next());
    }

    @Test
    public void printsIntegersInTheWidthOfTheirType() {
        // -2 prints as its two's complement in the type's width: 0xfe in one byte, 0xfffe in two;
        // U_INT_2 255 is padded to four digits.
        assertEquals("INT_1: 0xfe\n", new DataElement(DataElement.INT_1, -2).toString());
        assertEquals("INT_2: 0xfffe\n", new DataElement(DataElement.INT_2, -2).toString());
        assertEquals("INT_4: 0xffff0000\n", new DataElement(DataElement.INT_4, -65536).toString());
        assertEquals("U_INT_2: 0x00ff\n", new DataElement(DataElement.U_INT_2, 255).toString());
    }

    @Test
    public void rejectsValuesOutsideTheType() throws Exception {
        assertThrows(IllegalArgumentException.class, () -> new DataElement(DataElement.U_INT_1, 256));
        assertThrows(IllegalArgumentException.class, () -> new DataElement(DataElement.U_INT_4, -1));
        assertThrows(IllegalArgumentException.class, () -> new DataElement(DataElement.INT_1, -129));
        assertThrows(IllegalArgumentException.class, () -> new DataElement(DataElement.INT_2, 32768));
        // U_INT_8 and wider take byte arrays rather than numbers, and the array length must fit
        // the type: 8 bytes are refused for U_INT_16.
        assertThrows(IllegalArgumentException.class, () -> new DataElement(DataElement.U_INT_8, 1));
        assertThrows(IllegalArgumentException.class, () -> new DataElement(DataElement.U_INT_16, new byte[8]));
        assertThrows(IllegalArgumentException.class, () -> new DataElement(DataElement.STRING, 1));
        // BOOL needs a value, so the constructor that takes only a type refuses it.
        assertThrows(IllegalArgumentException.class, () -> new DataElement(DataElement.BOOL));
        DataElement text = new DataElement(DataElement.URL, "http://localhost/");
        // getLong and getBoolean on a string value throw ClassCastException, and so does
        // addElement on an element that is not a list.
        assertThrows(ClassCastException.class, text::getLong);
        assertThrows(ClassCastException.class, text::getBoolean);
        assertThrows(ClassCastException.class, () -> text.addElement(text));
        // A list element refuses a null child.
        assertThrows(NullPointerException.class, () -> new DataElement(DataElement.DATALT).addElement(null));
    }

    @Test
    public void parsesTextUuidsBooleansAndTwoByteLengthsFromBytes() {
        // The two-byte length arrives as 12 then 0, least significant first, and covers 4 + 3 + 2
        // + 3 = 12 content bytes.
        ByteBuffer buffer = ByteBuffer.wrap(bytes(
                0x3e, 12, 0,                    // alternative, 2-byte length 12
                0x25, 2, 'h', 'i',              // text, 1-byte length
                0x19, 0x01, 0x11,               // 2-byte UUID, first byte least significant
                0x28, 1,                        // boolean
                0x09, 0x34, 0x12));             // U_INT_2 0x1234
        DataElement alternative = new DataElement(buffer);
        assertEquals(DataElement.DATALT, alternative.getDataType());
        Iterator it = (Iterator) alternative.getValue();
        assertEquals("hi", ((DataElement) it.next()).getValue());
        // The bytes 0x01 then 0x11 give 0x1101, the serial port service class.
        assertEquals(UUID.SERIAL_PORT_SERVICE_CLASS_ID, ((DataElement) it.next()).getValue());
        assertTrue(((DataElement) it.next()).getBoolean());
        DataElement u2 = (DataElement) it.next();
        assertEquals(DataElement.U_INT_2, u2.getDataType());
        assertEquals(0x1234L, u2.getLong());
        // The parser consumes exactly the bytes of the alternative and nothing more.
        assertFalse(buffer.hasRemaining());
    }

    @Test
    public void looksUpAttributeIDsAndDetectMethods() {
        // getAttributeID maps a number to its constant, whose toString is the attribute name and
        // getInt the number; an unknown number gives null.
        assertEquals(AttributeID.SERVICE_NAME, AttributeID.getAttributeID(0x0100));
        assertEquals("ServiceName", AttributeID.getAttributeID(0x0100).toString());
        assertEquals(0x0200, AttributeID.getAttributeID(0x0200).getInt());
        assertNull(AttributeID.getAttributeID(0xffff));
        assertTrue(AttributeID.getAttributeIDList().contains(AttributeID.IPV6_SUBNET));
        // DetectMethod.valueOf maps a code to its constant, and an unknown code such as 9 gives
        // null.
        assertEquals(DetectMethod.SDP_ENTRY, DetectMethod.valueOf(4));
        assertEquals(8, DetectMethod.NEW_DEVICE_CODE_FILTERED.intValue());
        assertNull(DetectMethod.valueOf(9));
    }
}
