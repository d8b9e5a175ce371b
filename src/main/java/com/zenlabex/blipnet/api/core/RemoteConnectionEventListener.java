package com.zenlabex.blipnet.api.core;

import com.zenlabex.blipnet.api.event.ConnectionEvent;

import java.rmi.RemoteException;

/**
 * Remote entry point through which the BlipServer hands ConnectionEvents to the listener adapter.
 */
public interface RemoteConnectionEventListener extends RemoteBlipServerEventListener
{
  public void handleConnectionEvent(ConnectionEvent event)
    throws RemoteException;
}
