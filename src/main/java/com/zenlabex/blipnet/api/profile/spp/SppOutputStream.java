package com.zenlabex.blipnet.api.profile.spp;

import com.zenlabex.blipnet.api.core.RemoteOutputStream;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Serializable;
import java.util.Arrays;

/**
 * This class only adapts a RemoteOutputStream to java.io.OutputStream. Every call is forwarded, so
 * blocking behaviour comes from the remote stream.
 */
public final class SppOutputStream extends OutputStream implements Serializable {

    private RemoteOutputStream out = null;

    public SppOutputStream(RemoteOutputStream ros) {
        out = ros;
    }

    /**
     * Writes the specified byte to this output stream.
     *
     * @param b the byte.
     * @throws IOException if an I/O error occurs.
     */
    public void write(int b) throws java.io.IOException {
        out.write(b);
    }

    /**
     * Writes <code>b.length</code> bytes from the specified byte array to this output stream.
     *
     * @param b the data.
     * @throws IOException if an I/O error occurs.
     */
    public void write(byte[] b) throws java.io.IOException {
        out.write(b);
    }

    /**
     * Writes <code>len</code> bytes from the specified byte array starting at offset
     * <code>off</code> to this output stream.
     *
     * @param b   the data.
     * @param off the start offset in the data.
     * @param len the number of bytes to write.
     * @throws IOException if an I/O error occurs.
     */
    public void write(byte[] b, int off, int len) throws java.io.IOException {
        out.write(Arrays.copyOfRange(b, off, off + len));
    }

    /**
     * Flushes this output stream.
     *
     * @throws IOException if an I/O error occurs.
     */
    public void flush() throws java.io.IOException {
        out.flush();
    }

    /**
     * Closes this output stream.
     *
     * @throws IOException if an I/O error occurs.
     */
    public void close() throws java.io.IOException {
        out.close();
    }
}
