package com.zenlabex.blipnet.api.core;

import com.zenlabex.blipnet.api.event.BlipNodeEvent;

import java.rmi.RemoteException;

/**
 * Remote entry point through which the BlipServer hands BlipNodeEvents to the listener adapter.
 */
public interface RemoteBlipNodeEventListener extends RemoteBlipServerEventListener
{
  public void handleBlipNodeEvent(BlipNodeEvent event)
    throws RemoteException;
}
