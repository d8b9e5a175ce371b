package com.zenlabex.blipnet.api.profile.spp;

import com.zenlabex.blipnet.api.core.RemoteInputStream;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;

/**
 * This class only adapts a RemoteInputStream to java.io.InputStream. Every call is forwarded, so
 * blocking and end-of-stream behaviour come from the remote stream.
 */
public final class SppInputStream extends InputStream implements Serializable {

    private RemoteInputStream in = null;

    public SppInputStream(RemoteInputStream ris) {
        in = ris;
    }

    /**
     * Reads the next byte of data from the input stream.
     *
     * @return the next byte of data, or -1 if the end of the stream is reached.
     * @throws IOException if an I/O error occurs.
     */
    public int read() throws java.io.IOException {
        return in.read();
    }

    /**
     * Reads up to <code>b.length</code> bytes of data from this input stream
     * into an array of bytes.
     *
     * @param b the buffer into which the data is read.
     * @return the total number of bytes read into the buffer, or
     *         <code>-1</code> if there is no more data.
     * @throws IOException if an I/O error occurs.
     */
    public int read(byte[] b) throws java.io.IOException {
        // A null from readBytes marks end of data and maps to -1. Any non-null array is copied
        // whole into b starting at index 0.
        byte[] byteBuf = in.readBytes(b.length);
        if (byteBuf == null) {
            return -1;
        }

        System.arraycopy(byteBuf, 0, b, 0, byteBuf.length);
        return byteBuf.length;
    }

    /**
     * Reads up to <code>len</code> bytes of data from this input stream
     * into an array of bytes, starting at <code>off</code>. Data that does not
     * fit behind <code>off</code> is not copied.
     *
     * @param b   the buffer into which the data is read.
     * @param off the start offset of the data.
     * @param len the maximum number of bytes read.
     * @return the number of bytes read from the underlying stream, or
     *         <code>-1</code> if there is no more data.
     * @throws IOException               if an I/O error occurs.
     */
    public int read(byte[] b, int off, int len) throws java.io.IOException {
        int dataLen;
        // At most len bytes are requested, but len is never checked against the space left in b.
        byte[] byteBuf = in.readBytes(len);
        if (byteBuf == null) {
            return -1;
        }
        // The copy is clipped to the room behind off. For example, with b.length 10, off 8 and 5
        // bytes read, only 2 bytes are copied and the other 3 are dropped.
        if ((b.length - off) < byteBuf.length) {
            dataLen = b.length - off;
        } else {
            dataLen = byteBuf.length;
        }

        System.arraycopy(byteBuf, 0, b, off, dataLen);
        // This returns the number of bytes taken from the remote stream, which can exceed the
        // number copied into b. Those extra bytes cannot be read again.
        return byteBuf.length;
    }

    /**
     * Reads up to <code>len</code> bytes of data from this input stream
     * into an array of bytes.
     *
     * @param len the maximum number of bytes read.
     * @return an array of bytes containing the data read
     * @throws IOException if an I/O error occurs.
     */
    public byte[] readBytes(int len) throws java.io.IOException {
        return in.readBytes(len);
    }

    /**
     * Closes this input stream.
     *
     * @throws IOException if an I/O error occurs.
     */
    public void close() throws java.io.IOException {
        in.close();
    }

    /**
     * Returns the number of bytes that can be read (or skipped over) from
     * this input stream without blocking.
     *
     * @return the number of bytes that can be read from this input stream
     *         without blocking.
     * @throws IOException if an I/O error occurs.
     */
    public int available() throws java.io.IOException {
        return in.available();
    }

    /**
     * Skips over and discards <code>n</code> bytes of data from the
     * input stream. The actual number of bytes skipped is returned.
     *
     * @param n the number of bytes to be skipped.
     * @return the actual number of bytes skipped.
     * @throws IOException if an I/O error occurs.
     */
    public long skip(long n) throws java.io.IOException {
        return in.skip(n);
    }
}
