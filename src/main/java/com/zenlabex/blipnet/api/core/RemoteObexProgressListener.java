package com.zenlabex.blipnet.api.core;

import com.zenlabex.blipnet.api.profile.opp.ObexProgressEvent;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * Remote entry point through which the BlipServer reports the progress of an OBEX transfer.
 */
public interface RemoteObexProgressListener extends Remote
{
  public void newProgress(ObexProgressEvent event)
    throws RemoteException;
}
