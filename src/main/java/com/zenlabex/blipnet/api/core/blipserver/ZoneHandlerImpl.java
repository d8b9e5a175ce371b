/*
 * Implements the zone API by forwarding each call to the BlipServerConnectionAdapter given at
 * construction: listener registration, zone tree and blip node lookups per zone path, terminal
 * sightings, and least-loaded node selection. It keeps no state beyond that adapter, and every
 * ZonesException raised by the adapter propagates unchanged.
 */
package com.zenlabex.blipnet.api.core.blipserver;

import com.zenlabex.blipnet.api.blipnode.BlipNodeHandle;
import com.zenlabex.blipnet.api.bluetooth.BluetoothAddress;
import com.zenlabex.blipnet.api.zones.DynamicZoneEventFilter;
import com.zenlabex.blipnet.api.zones.ZoneEvent;
import com.zenlabex.blipnet.api.zones.ZoneEventFilter;
import com.zenlabex.blipnet.api.zones.ZoneEventListener;
import com.zenlabex.blipnet.api.zones.ZoneHandler;
import com.zenlabex.blipnet.api.zones.ZoneTreeNode;
import com.zenlabex.blipnet.api.zones.ZonesException;

import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedList;

public class ZoneHandlerImpl implements ZoneHandler
{
  private BlipServerConnectionAdapter connection;

  public ZoneHandlerImpl(BlipServerConnectionAdapter connection)
  {
    this.connection = connection;
  }

  public void addEventListener(ZoneEventListener eventListener) throws ZonesException
  {
    // Passes a null filter and drops the returned DynamicZoneEventFilter, so a listener added this
    // way cannot be refiltered later through this handler.
    this.connection.addZoneEventListener(eventListener, null);
  }

  public DynamicZoneEventFilter addEventListener(ZoneEventListener eventListener,
    ZoneEventFilter eventFilter) throws ZonesException
  {
    return this.connection.addZoneEventListener(eventListener, eventFilter);
  }

  public void removeEventListener(ZoneEventListener eventListener) throws ZonesException
  {
    this.connection.removeZoneEventListener(eventListener);
  }

  public Collection<ZoneTreeNode> getZones(String zonePath)
      throws ZonesException
  {
    return connection.getZones(zonePath);
  }

  public LinkedList<BluetoothAddress> getBlipNodes(String zonePath) throws ZonesException
  {
    return connection.getBlipNodes(zonePath);
  }

  public ZoneEvent getLastSeen(BluetoothAddress terminalID) throws ZonesException
  {
    return connection.getLastSeen(terminalID);
  }

  public HashSet<BluetoothAddress> getTerminals(Date lastUpdate, String zonePath)
      throws ZonesException
  {
    // Both the cut-off date and the zone path are passed straight through; this class does no
    // filtering of its own.
    return connection.getTerminals(lastUpdate, zonePath);
  }

  public String getNamespace(BluetoothAddress blipnodeID) throws ZonesException
  {
    // The namespace is whatever the adapter's getZone returns for this node address.
    return connection.getZone(blipnodeID);
  }

  public BlipNodeHandle getLeastLoadedNode(String zonePath) throws ZonesException
  {
    // This one-argument form forwards only the zone path; the two-argument form below also passes
    // a configuration group.
    return connection.getLeastLoadedNode(zonePath);
  }

  public BlipNodeHandle getLeastLoadedNode(String zonePath, String configGroup) throws ZonesException
  {
    return connection.getLeastLoadedNode(zonePath, configGroup);
  }
}
