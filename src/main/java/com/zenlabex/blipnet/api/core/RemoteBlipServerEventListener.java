package com.zenlabex.blipnet.api.core;

import com.zenlabex.blipnet.api.event.Event;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * RMI interface through which the BlipServer delivers events to a registered listener adapter.
 * Every listener kind extends it with its own typed entry point.
 */
public interface RemoteBlipServerEventListener extends Remote
{
  public void handleEvent(Event event)
    throws RemoteException;
}
