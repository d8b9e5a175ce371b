package com.zenlabex.blipnet.api.core;

import com.zenlabex.blipnet.api.profile.opp.OppClientEvent;

import java.rmi.RemoteException;

/**
 * Remote entry point through which the BlipServer hands OppClientEvents to the listener adapter.
 */
public interface RemoteOppClientEventListener extends RemoteBlipServerEventListener
{
  public void handleObexEvent(OppClientEvent event)
    throws RemoteException;
}
