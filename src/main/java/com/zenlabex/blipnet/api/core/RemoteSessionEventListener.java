package com.zenlabex.blipnet.api.core;

import com.zenlabex.blipnet.api.event.SessionEvent;

import java.rmi.RemoteException;

/**
 * Remote entry point through which the BlipServer hands SessionEvents to the listener adapter.
 */
public interface RemoteSessionEventListener extends RemoteBlipServerEventListener
{
  public void handleSessionEvent(SessionEvent event)
    throws RemoteException;
}
