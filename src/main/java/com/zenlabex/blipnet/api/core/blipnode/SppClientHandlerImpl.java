/*
 * Exposes SPP and DUN client operations for one blip node by forwarding every call to the
 * BlipNodeHandleAdapter given at construction. Listener calls, session setup and session removal
 * each map to one adapter method. The handler adds only two things of its own: the preset connect
 * options in searchServices and the session type objects passed on removal.
 */
package com.zenlabex.blipnet.api.core.blipnode;

import com.zenlabex.blipnet.api.blipnode.ConnectData;
import com.zenlabex.blipnet.api.blipserver.BlipServerConnectionException;
import com.zenlabex.blipnet.api.bluetooth.BluetoothAddress;
import com.zenlabex.blipnet.api.bluetooth.Session;
import com.zenlabex.blipnet.api.event.DynamicEventFilter;
import com.zenlabex.blipnet.api.event.EventFilter;
import com.zenlabex.blipnet.api.profile.ProfileException;
import com.zenlabex.blipnet.api.profile.spp.SppClientEventListener;
import com.zenlabex.blipnet.api.profile.spp.SppClientHandler;
import com.zenlabex.blipnet.api.profile.spp.SppException;

public final class SppClientHandlerImpl implements SppClientHandler
{
  /**
   * Adapter that receives every call; it is assigned only in the constructor.
   */
  private BlipNodeHandleAdapter blipnodeHandle;

  public SppClientHandlerImpl(BlipNodeHandleAdapter blipnodeHandle)
  {
    this.blipnodeHandle = blipnodeHandle;
  }

  public void addEventListener(SppClientEventListener eventListener)
    throws BlipServerConnectionException
  {
    this.blipnodeHandle.addSppClientEventListener(eventListener);
  }

  /**
   * Unlike the one-argument form, this hands back the adapter's DynamicEventFilter, so the caller
   * can later change which events reach this listener.
   */
  public DynamicEventFilter addEventListener(SppClientEventListener eventListener,
    EventFilter eventFilter) throws BlipServerConnectionException
  {
    return this.blipnodeHandle.addSppClientEventListener(eventListener, eventFilter);
  }

  public void removeEventListener(SppClientEventListener eventListener)
    throws BlipServerConnectionException
  {
    this.blipnodeHandle.removeSppClientEventListener(eventListener);
  }

  public void searchServices(ConnectData connectData)
    throws BlipServerConnectionException, SppException
  {
    // Overwrites the caller's ConnectData in place before taking the plain SPP session path, so
    // after the call the object keeps an empty service name and authentication off.
    connectData.setServiceName("");
    connectData.setAuthenticationRequired(false);
    blipnodeHandle.establishSppSession(connectData);
  }

  public void establishSession(ConnectData connectData)
    throws BlipServerConnectionException, SppException
  {
    this.blipnodeHandle.establishSppSession(connectData);
  }

  public void establishDunClientSession(ConnectData connectData)
    throws BlipServerConnectionException, SppException
  {
    this.blipnodeHandle.establishDunClientSession(connectData);
  }

  public void removeSession(BluetoothAddress terminalID)
    throws BlipServerConnectionException, ProfileException
  {
    // session type of the SPP client
    this.blipnodeHandle.removeSession(terminalID, new Session(Session.SPP_CLIENT));
  }

  public void removeDunClientSession(BluetoothAddress terminalID)
    throws BlipServerConnectionException, ProfileException
  {
    // session type of the DUN client
    this.blipnodeHandle.removeSession(terminalID, new Session(Session.DUN_CLIENT));
  }
}
