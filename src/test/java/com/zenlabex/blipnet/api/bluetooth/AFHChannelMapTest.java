/*
 * Checks AFHChannelMap over channels 0 to 79. It covers building a map from a BitSet, ten bytes or
 * a channel list, encoding it to bytes and a string, and opening and blocking channels. It also
 * checks rejection of bit or byte maps with fewer than twenty open channels and of channels
 * outside 0..79.
 */
package com.zenlabex.blipnet.api.bluetooth;

import static com.zenlabex.blipnet.api.StandIn.assertThrows;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.BitSet;

import org.junit.Test;

public class AFHChannelMapTest {

    /**
     * Returns the channels from from up to but not including to; channels(0, 20) gives 0..19.
     */
    private static int[] channels(int from, int to) {
        int[] channels = new int[to - from];
        for (int i = 0; i < channels.length; i++) {
            channels[i] = from + i;
        }
        return channels;
    }

    @Test
    public void buildsFromBitsBytesAndChannelsAndEncodes() {
        BitSet bits = new BitSet();
        bits.set(0, 20);
        AFHChannelMap fromBits = new AFHChannelMap(bits);
        AFHChannelMap fromChannels = new AFHChannelMap(channels(0, 20));
        assertEquals(fromBits, fromChannels);

        // the last byte holds channels 7..0, the first one channels 79..72
        byte[] encoded = fromChannels.getBytes();
        // For channels 0..19, bytes 9 and 8 hold channels 0..15 as 0xff, and byte 7 holds 16..19
        // in its low four bits as 0x0f.
        assertArrayEquals(new byte[] {0, 0, 0, 0, 0, 0, 0, 0x0f, (byte) 0xff, (byte) 0xff}, encoded);
        assertEquals(fromBits, new AFHChannelMap(encoded));
        // The string has one character per channel, 80 in all, beginning with channel 0.
        assertTrue(fromBits.toString().startsWith("11111111111111111111000"));
        assertEquals(80, fromBits.toString().length());
    }

    @Test
    public void blocksAndOpensChannels() {
        AFHChannelMap map = new AFHChannelMap();
        // A new map has 79 channels open; its first byte is 0x7f, so channel 79, the top bit, is
        // the closed one.
        assertEquals(79, map.getBitSet().cardinality());
        assertEquals(0x7f, map.getBytes()[0]);

        map.blockChannel(5);
        assertFalse(map.getBitSet().get(5));
        map.openChannel(5);
        assertTrue(map.getBitSet().get(5));

        // Blocking 1 and 2 leaves 77 of the 79 open; setOpenChannels then leaves only channel 3
        // open, replacing the earlier state.
        map.setBlockedChannels(new int[] {1, 2});
        assertEquals(77, map.getBitSet().cardinality());
        map.setOpenChannels(new int[] {3});
        assertEquals(1, map.getBitSet().cardinality());
        assertTrue(map.getBitSet().get(3));
        // a channel list needs no minimum
        assertEquals(3, new AFHChannelMap(new int[] {1, 2, 3}).getBitSet().cardinality());
    }

    @Test
    public void rejectsFewerThanTwentyChannelsAndChannelsOutOfRange() throws Exception {
        BitSet nineteen = new BitSet();
        nineteen.set(0, 19);
        assertThrows(InvalidChannelMapException.class, () -> new AFHChannelMap(nineteen));
        // Bytes 0xff, 0xff and 0x07 open channels 0..18, nineteen in all, one short of twenty.
        byte[] bytes = new byte[10];
        bytes[9] = (byte) 0xff;
        bytes[8] = (byte) 0xff;
        bytes[7] = 0x07;
        assertThrows(InvalidChannelMapException.class, () -> new AFHChannelMap(bytes));
        assertThrows(InvalidChannelMapException.class, () -> new AFHChannelMap(new int[] {80}));
        assertThrows(InvalidChannelMapException.class, () -> new AFHChannelMap(new int[] {-1}));
        AFHChannelMap map = new AFHChannelMap();
        assertThrows(InvalidChannelMapException.class, () -> map.blockChannel(80));
        assertThrows(InvalidChannelMapException.class, () -> map.openChannel(-1));
        // The failed calls left the map equal to a new one.
        assertEquals(new AFHChannelMap(), map);
    }
}
