package com.zenlabex.blipnet.api.core;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * RMI interface of the stream that SppInputStream reads a serial port from.
 */
public interface RemoteInputStream extends Remote
{
  public int read()
    throws RemoteException;

  /**
   * Returns at most len bytes, or null at the end of the stream.
   */
  public byte[] readBytes(int len)
    throws RemoteException;

  public void close()
    throws RemoteException;

  public int available()
    throws RemoteException;

  public long skip(long n)
    throws RemoteException;
}
