package com.zenlabex.blipnet.api.zones;

import com.zenlabex.blipnet.api.bluetooth.BluetoothAddress;
import com.zenlabex.blipnet.api.core.RemoteZoneEventListener;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.Date;
import java.util.HashSet;

/**
 * <p>The <code>ZoneTracker</code> interface is a remote facade to the ZoneHandler interface</p>
 */
public interface ZoneTracker extends Remote {

    /**
     * Creates dynamic ZoneEvent listener
     * RemoteZoneEventListener required instead of ZoneListener to enable network access
     * @param remoteListener a RemoteZoneEventListener
     * @param filter a ZoneEventFilter
     * @see <code>RemoteZoneEventListener</code>
     */
    public DynamicZoneEventFilter addEventListener(RemoteZoneEventListener remoteListener, ZoneEventFilter filter) throws RemoteException;

    /**
     * Destroys ZoneEvent listener
     * RemoteZoneEventListener required instead of ZoneListener to enable network access 
     * @param remoteListener a RemoteZoneEventListener
     */
    public void removeEventListener(RemoteZoneEventListener remoteListener) throws RemoteException;

    /**
     * Returns last ZoneEvent for specified terminal handle
     * @param terminalID a BluetoothAddress
     */
    public ZoneEvent getLastSeenZone(BluetoothAddress terminalID) throws RemoteException;

    /**
     * Gets the Bluetooth devices that have been seen in the given time period
     * @param since       Time from which to get devices
     * @param namespace   The name space to get the devices in
     */
    public HashSet<BluetoothAddress> getTerminals(Date since, String namespace) throws RemoteException;
}
