/*
 * Stand-in for the BlipServer (not the real server): the serial port stream of a terminal that
 * connected to a registered SPP server, looped back on itself.
 */
package com.zenlabex.blipnet.standin;

import com.zenlabex.blipnet.api.core.RemoteInputStream;
import com.zenlabex.blipnet.api.core.RemoteOutputStream;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Bytes written to the output side come back, in order, on the input side. A read waits for
 * data; after close, the bytes left are still read and then the end of the stream is reported.
 */
final class SerialLoopback extends UnicastRemoteObject implements RemoteInputStream, RemoteOutputStream {

    private final Deque<Byte> buffer = new ArrayDeque<Byte>();
    private boolean closed;

    SerialLoopback() throws RemoteException {
        super();
    }

    public synchronized int read() throws RemoteException {
        byte[] next = readBytes(1);
        return next == null ? -1 : next[0] & 0xff;
    }

    public synchronized byte[] readBytes(int len) throws RemoteException {
        while (buffer.isEmpty() && !closed) {
            try {
                wait();
            } catch (InterruptedException e) {
                throw new RemoteException("Serial port read was interrupted", e);
            }
        }
        if (buffer.isEmpty()) {
            return null;
        }
        byte[] bytes = new byte[Math.min(len, buffer.size())];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = buffer.poll();
        }
        return bytes;
    }

    public synchronized int available() {
        return buffer.size();
    }

    public synchronized long skip(long n) {
        long skipped = Math.min(n, buffer.size());
        for (long i = 0; i < skipped; i++) {
            buffer.poll();
        }
        return skipped;
    }

    public synchronized void write(int b) {
        buffer.add((byte) b);
        notifyAll();
    }

    public synchronized void write(byte[] b) {
        for (byte next : b) {
            buffer.add(next);
        }
        notifyAll();
    }

    public void flush() {
    }

    public synchronized void close() {
        closed = true;
        notifyAll();
    }
}
