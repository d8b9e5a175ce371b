/*
 * Remote interface for changing a listener's event filter after registration;
 * ZoneHandler.addEventListener returns one when a listener is added with a ZoneEventFilter. The
 * operations cover the same three criteria that ZoneEventFilter holds: event ids, terminal
 * addresses and namespaces. Each criterion has add, set and remove calls in single and collection
 * forms. Calls travel over RMI, so any of them can fail with RemoteException.
 */
package com.zenlabex.blipnet.api.zones;

import com.zenlabex.blipnet.api.bluetooth.BluetoothAddress;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.Collection;

public interface DynamicZoneEventFilter extends Remote 
{
    /**
     * Event ids are plain ints here but boxed Integer in the collection forms.
     */
    public void addEventID(int eventID) throws RemoteException;

    public void addEventIDs(Collection<Integer> eventIDs) throws RemoteException;

    public void setEventIDs(Collection<Integer> eventIDs) throws RemoteException;

    public void removeEventID(int eventID) throws RemoteException;

    public void removeEventIDs(Collection<Integer> eventIDs) throws RemoteException;

    public void addTerminal(BluetoothAddress terminalID) throws RemoteException;

    public void addTerminals(Collection<BluetoothAddress> terminalIDs) throws RemoteException;

    public void setTerminals(Collection<BluetoothAddress> terminalIDs) throws RemoteException;

    public void removeTerminal(BluetoothAddress terminalID) throws RemoteException;

    public void removeTerminals(Collection<BluetoothAddress> terminalIDs) throws RemoteException;

    public void addNameSpace(String namespace) throws RemoteException;

    public void addNameSpaces(Collection<String> namespaces) throws RemoteException;

    public void setNameSpaces(Collection<String> namespaces) throws RemoteException;

    public void removeNameSpace(String namespace) throws RemoteException;

    public void removeNameSpaces(Collection<String> namespaces) throws RemoteException;
}
