package com.zenlabex.blipnet.api.bluetooth;

import java.io.Serializable;
import java.util.BitSet;

/**
 * This class represents an adaptive frequency hopping channel map.
 */
public class AFHChannelMap implements Serializable {
	/**
	 * Constructs an instance of this class with 20 or more channels unblocked.
	 * @param linkChannels unblocked channels
	 * @throws InvalidChannelMapException if fewer than 20 channels are unblocked
	 */
	public AFHChannelMap(BitSet linkChannels) {
		// A null set fails here with a NullPointerException. The count is checked before anything
		// is stored, so a rejected map is never built.
		if(linkChannels.cardinality() < 20)
			throw new InvalidChannelMapException("At least 20 channels must be unblocked");

		// The bits are copied into a new set, so later changes to the caller's BitSet do not reach
		// this map.
		this.bits = new BitSet();
		bits.or(linkChannels);
	}

	/**
	 * Creates an instance of this class with 20 or more channels unblocked. The most significant
	 * bit in the first byte refers to channel 79, and the least significant bit in the last byte
	 * refers to channel 0.
	 *
	 * @param intelAfhChannelMap a byte array of 10 bytes representing the AFH Channel Map
	 * @throws InvalidChannelMapException if fewer than 20 channels are unblocked
	 */
    public AFHChannelMap(byte[] intelAfhChannelMap) {
        // Byte i, mask m maps to bit 79 - 8*i - (7 - log2 m). For example, byte 0 mask 0x80 maps
        // to bit 79, and byte 9 mask 0x01 maps to channel 0. An array shorter than 10 bytes throws
        // ArrayIndexOutOfBoundsException, and bytes after the tenth are ignored.
        this.bits = new BitSet(79);
        int bitSetPos = 79;
        for (int i = 0; i < 10; i++) {
            byte myByte = intelAfhChannelMap[i];
            // j takes the values 0x80, 0x40 ... 0x01. Sign extension of myByte does not matter:
            // for 0x80, -128 & 128 gives 128.
            for (int j = 1 << 7; j > 0; j /= 2) {
                if ((myByte & j) == j)
                    this.bits.set(bitSetPos);
                bitSetPos--;
            }
        }
		// Bit 79 counts toward the 20 here if it was set in the first byte.
		if(bits.cardinality() < 20)
			throw new InvalidChannelMapException("At least 20 channels must be unblocked");

    }

	/**
	 * Constructs an AFH channel map given a list of channels that should be unblocked. The numbers
	 * in the list should match the AFH channel numbers and not the RF channel numbers. All
	 * channels not listed in the array are blocked.
	 *
	 * @param unblockedChannels a list of channels that should be unblocked
	 * @throws InvalidChannelMapException if a channel is not between 0 and 79
	 */
    public AFHChannelMap(int[] unblockedChannels) {
        // Unlike the other two constructors, this one enforces no minimum of 20 channels. An empty
        // array gives an all-blocked map, and duplicate channels are harmless.
        this.bits = new BitSet(79);
        for (int unblockedIndex = 0; unblockedIndex < unblockedChannels.length; unblockedIndex++) {
            final int channel = unblockedChannels[unblockedIndex];
            // Both ends are inclusive, so 79 is accepted. The exception reports the offending
            // array index, and the half-built map is discarded.
            if((channel < 0) || (channel > 79))
                throw new InvalidChannelMapException("channel must be between 0 and 79. Index " +
						unblockedIndex+ " was = "+ channel);


            this.bits.set(channel);
        }
    }
	/**
	 * Creates an instance of this class with all channels unblocked.
	 */
	public AFHChannelMap() {
		bits = new BitSet(79);
		// The upper bound is exclusive, so channels 0 to 78 (79 channels) are opened and bit 79
		// stays clear.
		bits.set(0, 79);
	}

	/**
	 * Sets the list of channels that should be unblocked. The numbers in the list should match the
	 * AFH channel numbers and not the RF channel numbers. All channels not listed in the array
	 * are blocked.
	 *
	 * @param afhChannelsToOpen a list of channels that should be unblocked
	 */
    public void setOpenChannels(int[] afhChannelsToOpen) {
        // The old map is replaced first. There is no range or minimum check, and BitSet.set throws
        // IndexOutOfBoundsException for a negative channel.
        this.bits = new BitSet(79);
        for (int unblockedIndex = 0; unblockedIndex < afhChannelsToOpen.length; unblockedIndex++) {
            final int channel = afhChannelsToOpen[unblockedIndex];
            this.bits.set(channel);
        }
    }

	/**
	 * This method can be used to set a list of channels that are to be blocked and all other channels are unblocked
	 *
	 * @param afhBlockedchannels a list of channels that should be blocked
	 */
	public void setBlockedChannels(int[] afhBlockedchannels)
	{
		// Starts from channels 0 to 78 open. Clearing a bit that is already clear has no effect,
		// and a negative channel throws IndexOutOfBoundsException.
		this.bits = new BitSet(79);
		bits.set(0, 79);
		for(int index = 0;index<afhBlockedchannels.length;index++)
		{
			int channel = afhBlockedchannels[index];
			this.bits.clear(channel);
		}
	}

	/**
	 * Blocks the specified AFH channel. No effect if the channel was already blocked.
	 *
	 * @param afhChannel the channel to be blocked
	 * @throws InvalidChannelMapException if the channel is not between 0 and 79
	 */
	public void blockChannel(int afhChannel) {
		// The range is checked before mutating, so a rejected call leaves the map unchanged. No
		// minimum of 20 is enforced when blocking.
		if (afhChannel < 0 || afhChannel > 79) {
			throw new InvalidChannelMapException("channel must be between 0 and 79");
		}
		bits.clear(afhChannel);
	}

	/**
	 * Unblocks the specified AFH channel. No effect if the channel was already unblocked.
	 *
	 * @param afhChannel the channel to be unblocked
	 * @throws InvalidChannelMapException if the channel is not between 0 and 79
	 */
	public void openChannel(int afhChannel) {
		if (afhChannel < 0 || afhChannel > 79) {
			throw new InvalidChannelMapException("channel must be between 0 and 79");
		}

		bits.set(afhChannel);
	}

	/**
	 * Returns a copy of the bit set used internally to represent the channel map.
	 * @return a copy of the bit set representing the channel map
     */
	public BitSet getBitSet() {
		// A copy, so callers cannot change the internal state through it.
		BitSet returnedBits = new BitSet(79);
		returnedBits.or(bits);
		return returnedBits;
	}

	/**
	 * Retrieves a 10 byte representation of the AFH channel Map, in the same ordering
	 * as accepted by {@link #AFHChannelMap(byte[])}.
	 *
	 * @return a byte representation of the AFH channel Map.
	 */
    public byte[] getBytes() {
        // This changes the map itself: a bit 79 set through the byte constructor is dropped, and
        // equals and hashCode change with it.
        bits.clear(79); // bit 79 is not a valid channel
        byte[] byteSet = new byte[10];
        // 10 bytes times 8 bits gives 80 positions, read from 79 down to 0 by post-decrement.
        int bitSetPos = 79;
        for (int bytepos = 0; bytepos < 10; bytepos++) {
            // The first byte holds the highest channels, most significant bit first.
            if (bits.get(bitSetPos--) == true) {
                byteSet[bytepos] |= (byte) 0x80;
            }
            if (bits.get(bitSetPos--) == true) {
                byteSet[bytepos] |= (byte) 0x40;
            }
            if (bits.get(bitSetPos--) == true) {
                byteSet[bytepos] |= (byte) 0x20;
            }
            if (bits.get(bitSetPos--) == true) {
                byteSet[bytepos] |= (byte) 0x10;
            }
            if (bits.get(bitSetPos--) == true) {
                byteSet[bytepos] |= (byte) 0x08;
            }
            if (bits.get(bitSetPos--) == true) {
                byteSet[bytepos] |= (byte) 0x04;
            }
            if (bits.get(bitSetPos--) == true) {
                byteSet[bytepos] |= (byte) 0x02;
            }
            if (bits.get(bitSetPos--) == true) {
                byteSet[bytepos] |= (byte) 0x01;
            }
        }
        return byteSet;
    }

	/**
	 * Returns a representation of this class as a string.
	 * @return a string representation of this class
     */
	public String toString() {
		StringBuffer sb = new StringBuffer();
		// 80 characters with channel 0 first, which is the reverse of the byte order.
		for (int i = 0; i < 80; i++) {
			sb.append(bits.get(i) ? 1 : 0);
		}
		return sb.toString();
	}

	/**
	 * Tests whether two channel map instances are equal. Returns true if,
	 * and only if, two instances represent the same unblocked channels.
     */
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof AFHChannelMap)) return false;

		final AFHChannelMap afhChannelMap = (AFHChannelMap) o;

		// Two maps are equal exactly when their sets of open channels match. hashCode uses the
		// same field.
		if (bits != null ? !bits.equals(afhChannelMap.bits) : afhChannelMap.bits != null) return false;

		return true;
	}

	/**
	 * Returns a hash code value for this object.
	 * @see Object#hashCode()
	 *
	 */
	public int hashCode() {
		return (bits != null ? bits.hashCode() : 0);
	}
	/**
	 * Set bits mark the unblocked channels.
	 */
	BitSet bits;
}
