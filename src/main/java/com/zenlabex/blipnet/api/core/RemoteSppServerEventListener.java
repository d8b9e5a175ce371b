package com.zenlabex.blipnet.api.core;

import com.zenlabex.blipnet.api.profile.spp.SppServerEvent;

import java.rmi.RemoteException;

/**
 * Remote entry point through which the BlipServer hands SppServerEvents to the listener adapter.
 */
public interface RemoteSppServerEventListener extends RemoteBlipServerEventListener
{
  public void handleSppServerEvent(SppServerEvent event)
    throws RemoteException;
}
