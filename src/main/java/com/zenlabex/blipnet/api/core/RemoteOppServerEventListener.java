package com.zenlabex.blipnet.api.core;

import com.zenlabex.blipnet.api.profile.opp.OppServerEvent;

import java.rmi.RemoteException;

/**
 * Remote entry point through which the BlipServer hands OppServerEvents to the listener adapter.
 */
public interface RemoteOppServerEventListener extends RemoteBlipServerEventListener
{
  public void handleOppServerEvent(OppServerEvent event)
    throws RemoteException;
}
