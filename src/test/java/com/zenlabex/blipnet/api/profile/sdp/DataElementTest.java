package com.zenlabex.blipnet.api.profile.sdp;

import static org.junit.Assert.assertEquals;

import java.nio.ByteBuffer;
import java.util.Iterator;

import org.junit.Test;

public class DataElementTest {

    private static byte[] bytes(int... values) {
        byte[] b = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            b[i] = (byte) values[i];
        }
        return b;
    }

    @Test
    public void parsesSignedIntegersWithSignAndReadsPastLongOnes() {
        ByteBuffer buffer = ByteBuffer.allocate(35);
        buffer.put(bytes(0x35, 33));                  // sequence, 1-byte length
        buffer.put(bytes(0x10, 0xff));                // INT_1 -1
        buffer.put(bytes(0x11, 0xfe, 0xff));          // INT_2 -2, first byte least significant
        buffer.put(bytes(0x13, 1, 2, 3, 4, 5, 6, 7, 8));
        buffer.put((byte) 0x14).put(new byte[16]);    // INT_16
        buffer.put(bytes(0x08, 7));                   // U_INT_1 7
        buffer.flip();

        DataElement sequence = new DataElement(buffer);
        assertEquals(DataElement.DATSEQ, sequence.getDataType());
        assertEquals(5, sequence.getSize());
        Iterator it = (Iterator) sequence.getValue();
        DataElement int1 = (DataElement) it.next();
        assertEquals(DataElement.INT_1, int1.getDataType());
        assertEquals(-1L, int1.getLong());
        assertEquals(-2L, ((DataElement) it.next()).getLong());
        assertEquals(DataElement.INT_8, ((DataElement) it.next()).getDataType());
        assertEquals(DataElement.INT_16, ((DataElement) it.next()).getDataType());
        DataElement last = (DataElement) it.next();
        assertEquals(DataElement.U_INT_1, last.getDataType());
        assertEquals(7L, last.getLong());
    }
}
