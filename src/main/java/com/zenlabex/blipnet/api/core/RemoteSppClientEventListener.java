package com.zenlabex.blipnet.api.core;

import com.zenlabex.blipnet.api.profile.spp.SppClientEvent;

import java.rmi.RemoteException;

/**
 * Remote entry point through which the BlipServer hands SppClientEvents to the listener adapter.
 */
public interface RemoteSppClientEventListener extends RemoteBlipServerEventListener
{
  public void handleSppClientEvent(SppClientEvent event)
    throws RemoteException;
}
