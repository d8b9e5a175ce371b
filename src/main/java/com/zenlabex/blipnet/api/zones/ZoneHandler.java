package com.zenlabex.blipnet.api.zones;

import com.zenlabex.blipnet.api.blipnode.BlipNodeHandle;
import com.zenlabex.blipnet.api.bluetooth.BluetoothAddress;

import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedList;

/**
 * <p>The <code>ZoneHandler</code> interface is a factory object that creates and destroys ZoneEvent listeners, 
 * and provides look-up of various zone owned information, such as zone name space tree structure, 
 * all connected Blipnodes and status of managed devices.</p> 
 */
public interface ZoneHandler {

    /**
     * Creates generic ZoneEvent listener
     * When an event happens the handleZoneEvent(ZoneEvent) method of the specified listener is invoked
     */
    void addEventListener(ZoneEventListener zeListener) throws ZonesException;

    /**
     * Creates dynamic ZoneEvent listener
     * @see <code>DynamicZoneEventFilter</code>
     */
    DynamicZoneEventFilter addEventListener(ZoneEventListener zeListener, ZoneEventFilter filter) throws ZonesException;

    /**
     * Destroys ZoneEvent listener
     * @see <code>DynamicZoneEventFilter</code>
     */
    void removeEventListener(ZoneEventListener zeListener) throws ZonesException;

    /**
     * Gets the zone tree structure
     */
    public Collection<ZoneTreeNode> getZones(String namespace) throws ZonesException;

    public LinkedList<BluetoothAddress> getBlipNodes(String namespace) throws ZonesException;

    /**
     * Returns last ZoneEvent for specified terminal handle
     * @see <code>ZoneEvent</code>
     */
    public ZoneEvent getLastSeen(BluetoothAddress terminalID) throws ZonesException;

    public HashSet<BluetoothAddress> getTerminals(Date since, String namespace) throws ZonesException;

    public String getNamespace(BluetoothAddress terminalID) throws ZonesException;

    public BlipNodeHandle getLeastLoadedNode(String zonePath) throws ZonesException;

    public BlipNodeHandle getLeastLoadedNode(String zonePath, String configGroup) throws ZonesException;
}
