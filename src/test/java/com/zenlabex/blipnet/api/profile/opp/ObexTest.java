/*
 * Checks OBEX response codes: how the FINAL bit is set, cleared, compared and named. Also checks
 * that a push object keeps its name and body through Java serialization.
 */
package com.zenlabex.blipnet.api.profile.opp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.zenlabex.blipnet.api.profile.opp.pushobjects.ObexGenericObject;
import com.zenlabex.blipnet.api.profile.opp.pushobjects.ObexPushObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.junit.Test;

public class ObexTest {

    @Test
    public void namesResponseCodesWithAndWithoutTheFinalBit() {
        ObexResponseCode finalOk = new ObexResponseCode(ObexResponseCode.OK | ObexResponseCode.FINAL);
        assertTrue(finalOk.isFinal());
        assertEquals("OK, Success", finalOk.toString());
        // SUCCESS and OK share one value, as the equality after clearing the FINAL bit shows.
        ObexResponseCode ok = new ObexResponseCode(ObexResponseCode.SUCCESS);
        // equals compares the whole code including the FINAL bit; equalsIgnoreFinal leaves that
        // bit out.
        assertNotEquals(ok, finalOk);
        assertTrue(ok.equalsIgnoreFinal(finalOk));
        assertFalse(ok.equalsIgnoreFinal(new ObexResponseCode(ObexResponseCode.CREATED)));
        finalOk.setFinal(false);
        // Clearing the FINAL bit turns OK | FINAL into 0x20, and setting it below turns 0x20 into
        // 0xa0, so that bit is 0x80.
        assertEquals(0x20, finalOk.intValue());
        assertFalse(finalOk.isFinal());
        assertEquals(ok, finalOk);
        ok.setFinal(true);
        assertEquals(0xa0, ok.intValue());
        // 0xc4 carries the FINAL bit, and the name is still found.
        assertEquals("Not found", new ObexResponseCode(0xc4).toString());
        assertEquals("Database locked", new ObexResponseCode(ObexResponseCode.DATABASE_LOCKED).toString());
        // FINAL alone, 0x80, has its own name; 0x27 below has none.
        assertEquals("Final", new ObexResponseCode(ObexResponseCode.FINAL).toString());
        assertEquals("Invalid OBEX response", new ObexResponseCode(0x27).toString());
    }

    /**
     * Writes the object with an ObjectOutputStream and reads it back from the bytes, so the test
     * sees only what a deserialized copy holds. Closing the output stream at the end of the first
     * try block flushes it before the bytes are read.
     */
    private static ObexPushObject overTheWire(ObexPushObject object) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(object);
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
            return (ObexPushObject) in.readObject();
        }
    }

    @Test
    public void pushObjectsCrossTheWireWithNameAndBody() throws Exception {
        ObexPushObject card = overTheWire(new ObexGenericObject("ann.vcf", "BEGIN:VCARD".getBytes("UTF-8")));
        assertEquals("ann.vcf", card.getName());
        assertArrayEquals("BEGIN:VCARD".getBytes("UTF-8"), card.getBody());
        // A null body stays null after the round trip.
        ObexPushObject delete = overTheWire(new ObexGenericObject("old.txt", null));
        assertEquals("old.txt", delete.getName());
        assertNull(delete.getBody());
    }
}
