/*
 * Answers wireless-topology questions for one blip node (whether it is wireless, its parent
 * address and its child addresses) by forwarding each call to the BlipNodeHandleAdapter; any
 * BlipServerConnectionException from the adapter propagates unchanged.
 */
package com.zenlabex.blipnet.api.core.blipnode;

import com.zenlabex.blipnet.api.blipnode.WirelessHandler;
import com.zenlabex.blipnet.api.blipserver.BlipServerConnectionException;
import com.zenlabex.blipnet.api.bluetooth.BluetoothAddress;

public class WirelessHandlerImpl implements WirelessHandler
{
  private BlipNodeHandleAdapter handle;

  public WirelessHandlerImpl(BlipNodeHandleAdapter handle)
  {
    this.handle = handle;
  }

  public boolean isWireless() throws BlipServerConnectionException
  {
    return handle.isWireless();
  }

  public BluetoothAddress getParent() throws BlipServerConnectionException
  {
     return handle.getWirelessParent();
  }

  public BluetoothAddress[] getChildren() throws BlipServerConnectionException
  {
    return handle.getWirelessChildren();
  }
}
