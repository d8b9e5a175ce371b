package com.zenlabex.blipnet.api.core;

import com.zenlabex.blipnet.api.profile.ftp.FtpServerEvent;

import java.rmi.RemoteException;

/**
 * Remote entry point through which the BlipServer hands FtpServerEvents to the listener adapter.
 */
public interface RemoteFtpServerEventListener extends RemoteBlipServerEventListener
{
  public void handleFtpServerEvent(FtpServerEvent event)
    throws RemoteException;
}
