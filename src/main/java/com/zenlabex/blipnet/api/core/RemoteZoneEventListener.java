package com.zenlabex.blipnet.api.core;

import com.zenlabex.blipnet.api.zones.ZoneEvent;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * Remote entry point through which the zone tracker hands ZoneEvents to the listener adapter.
 */
public interface RemoteZoneEventListener extends Remote
{
  public void handleZoneEvent(ZoneEvent event)
    throws RemoteException;
}
