package com.zenlabex.blipnet.api.core;

import com.zenlabex.blipnet.api.profile.ftp.FtpClientEvent;

import java.rmi.RemoteException;

/**
 * Remote entry point through which the BlipServer hands FtpClientEvents to the listener adapter.
 */
public interface RemoteFtpClientEventListener extends RemoteBlipServerEventListener
{
  public void handleFtpClientEvent(FtpClientEvent event)
    throws RemoteException;
}
