package com.zenlabex.blipnet.api.core;

import com.zenlabex.blipnet.api.event.IpAddressEvent;

import java.rmi.RemoteException;

/**
 * Remote entry point through which the BlipServer hands IpAddressEvents to the listener adapter.
 */
public interface RemoteIpAddressEventListener extends RemoteBlipServerEventListener
{
  public void handleIpAddressEvent(IpAddressEvent event)
    throws RemoteException;
}
