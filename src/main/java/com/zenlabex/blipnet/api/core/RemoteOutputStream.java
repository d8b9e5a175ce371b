package com.zenlabex.blipnet.api.core;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * RMI interface of the stream that SppOutputStream writes a serial port to.
 */
public interface RemoteOutputStream extends Remote
{
  public void write(int b)
    throws RemoteException;

  public void write(byte[] b)
    throws RemoteException;

  public void flush()
    throws RemoteException;

  public void close()
    throws RemoteException;
}
