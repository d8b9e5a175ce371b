package com.zenlabex.blipnet.api.core;

import com.zenlabex.blipnet.api.profile.sdp.SdpEvent;

import java.rmi.RemoteException;

/**
 * Remote entry point through which the BlipServer hands SdpEvents to the listener adapter.
 */
public interface RemoteSdpEventListener extends RemoteBlipServerEventListener
{
  public void handleSdpEvent(SdpEvent event)
    throws RemoteException;
}
