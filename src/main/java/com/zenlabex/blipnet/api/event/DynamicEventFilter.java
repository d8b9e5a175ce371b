/*
 * Declares a remotely callable filter over three sets of criteria: event IDs, blip node addresses
 * and terminal addresses. Each set has the same five operations: add one value, add a collection,
 * set from a collection, remove one value and remove a collection. Every call can fail with
 * RemoteException because it crosses RMI.
 */
package com.zenlabex.blipnet.api.event;

import com.zenlabex.blipnet.api.bluetooth.BluetoothAddress;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.Collection;

public interface DynamicEventFilter extends Remote
{
  public void addEventID(int eventID)
    throws RemoteException;

  /**
   * Event IDs travel as boxed Integer values in collections, while the single-ID calls take a
   * primitive int.
   */
  public void addEventIDs(Collection<Integer> eventIDs)
    throws RemoteException;

  public void setEventIDs(Collection<Integer> eventIDs)
    throws RemoteException;

  public void removeEventID(int eventID)
    throws RemoteException;

  public void removeEventIDs(Collection<Integer> eventIDs)
  throws RemoteException;

  public void addBlipNode(BluetoothAddress blipnodeID)
    throws RemoteException;

  public void addBlipNodes(Collection<BluetoothAddress> blipnodeIDs)
    throws RemoteException;

  public void setBlipNodes(Collection<BluetoothAddress> blipnodeIDs)
    throws RemoteException;

  public void removeBlipNode(BluetoothAddress blipnodeID)
    throws RemoteException;

  public void removeBlipNodes(Collection<BluetoothAddress> blipnodeIDs)
  throws RemoteException;

  public void addTerminal(BluetoothAddress terminalID)
    throws RemoteException;

  public void addTerminals(Collection<BluetoothAddress> terminalIDs)
    throws RemoteException;

  public void setTerminals(Collection<BluetoothAddress> terminalIDs)
    throws RemoteException;

  public void removeTerminal(BluetoothAddress terminalID)
    throws RemoteException;

  public void removeTerminals(Collection<BluetoothAddress> terminalIDs)
  throws RemoteException;

}
