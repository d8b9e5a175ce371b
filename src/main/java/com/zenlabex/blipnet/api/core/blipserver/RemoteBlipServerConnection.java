/*
 * Defines the RMI remote view of a blip server: user access checks, blip node handle lookup and
 * release, server event listener registration, terminal and link queries, zone queries and storage
 * folder lookup. Every method declares RemoteException because each call crosses the RMI boundary.
 * Arguments that are not Remote, such as AccessToken, File and arrays, are passed by
 * serialization, while the DynamicEventFilter returned by addEventListener is itself a Remote
 * type.
 */
package com.zenlabex.blipnet.api.core.blipserver;

import com.zenlabex.blipnet.api.blipserver.TerminalStatus;
import com.zenlabex.blipnet.api.bluetooth.BluetoothAddress;
import com.zenlabex.blipnet.api.bluetooth.Link;
import com.zenlabex.blipnet.api.core.BlipServerEventFilter;
import com.zenlabex.blipnet.api.core.RemoteBlipServerEventListener;
import com.zenlabex.blipnet.api.core.blipnode.RemoteBlipNodeHandle;
import com.zenlabex.blipnet.api.event.DynamicEventFilter;
import com.zenlabex.blipnet.api.zones.ZoneTracker;
import com.zenlabex.blipnet.api.zones.ZoneTreeNode;
import com.zenlabex.blipnet.api.zones.ZonesException;

import java.io.File;
import java.io.FileNotFoundException;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.Collection;
import java.util.LinkedList;

public interface RemoteBlipServerConnection extends Remote
{
  public boolean checkUserAccess(AccessToken token)
    throws RemoteException;

  public RemoteBlipNodeHandle getBlipNodeHandle(BluetoothAddress blipnodeID)
    throws RemoteException;

  /**
   * Pairs with removeEventListener, which takes only the listener object.
   */
  public DynamicEventFilter addEventListener(RemoteBlipServerEventListener eventListener,
    BlipServerEventFilter eventFilter) throws RemoteException;

  public void removeEventListener(RemoteBlipServerEventListener eventListener)
    throws RemoteException;

  /**
   * The declared FileNotFoundException reaches the caller as a distinct checked exception,
   * separate from RemoteException.
   */
  public byte[] getObexObject(File objectFile)
    throws RemoteException, FileNotFoundException;

  public String[] getBlipNodeGroupNames()
    throws RemoteException;

  public String[] getBlipNodeConfigurationGroupNames()
    throws RemoteException;

  /**
   * Four parameters select the handles: a configuration group name, a zone name, and flags for
   * including disconnected and wireless nodes.
   */
  public RemoteBlipNodeHandle[] getBlipNodeHandles(String configGroupName, String zoneName, boolean showDisconnected, boolean showWireless)
    throws RemoteException;

  public BluetoothAddress[] getConnectedTerminals()
    throws RemoteException;

  public BluetoothAddress getConnectedBlipNode(BluetoothAddress terminalID)
    throws RemoteException;

  /**
   * Releasing a handle needs the caller's AccessToken in addition to the node address.
   */
  public void releaseBlipNodeHandle(BluetoothAddress blipnodeID, AccessToken accessToken)
    throws RemoteException;

  public String getServerBuild()
    throws RemoteException;

  public Link[] getTerminalLinks(BluetoothAddress terminalID)
    throws RemoteException;

  public TerminalStatus getTerminalStatus(BluetoothAddress terminalID)
    throws RemoteException;

  public ZoneTracker getZoneTracker()
  	throws RemoteException;

  public LinkedList<BluetoothAddress> getBlipNodes(String zonePath )
    throws RemoteException, ZonesException;

  public Collection<ZoneTreeNode> getZones(String zonePath)
    throws RemoteException, ZonesException;

  public File getOppStorageRootFolder()
  throws RemoteException;

  public File getFtpStorageRootFolder()
  throws RemoteException;

  public String getServerName()
  	throws RemoteException;

  public String getNamespace(BluetoothAddress blipnodeID)
    throws RemoteException, ZonesException;

  /**
   * Two overloads: one narrows by zone path and configuration group, the other by configuration
   * group only; both can throw ZonesException.
   */
  public RemoteBlipNodeHandle getLeastLoadedNode(String zonePath, String configGroup)
  	throws RemoteException, ZonesException;

  public RemoteBlipNodeHandle getLeastLoadedNode(String configGroup)
  	throws RemoteException, ZonesException;
}
