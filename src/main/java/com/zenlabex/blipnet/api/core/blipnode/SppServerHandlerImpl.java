/*
 * Exposes SPP server operations for one blip node: listener management plus registering and
 * deregistering a server service, each forwarded unchanged to the BlipNodeHandleAdapter supplied
 * at construction.
 */
package com.zenlabex.blipnet.api.core.blipnode;

import com.zenlabex.blipnet.api.blipserver.BlipServerConnectionException;
import com.zenlabex.blipnet.api.event.DynamicEventFilter;
import com.zenlabex.blipnet.api.event.EventFilter;
import com.zenlabex.blipnet.api.profile.spp.SppException;
import com.zenlabex.blipnet.api.profile.spp.SppServerEventListener;
import com.zenlabex.blipnet.api.profile.spp.SppServerHandler;
import com.zenlabex.blipnet.api.profile.spp.SppService;

public final class SppServerHandlerImpl implements SppServerHandler
{
  private BlipNodeHandleAdapter blipnodeHandle;

  public SppServerHandlerImpl(BlipNodeHandleAdapter blipnodeHandle)
  {
    this.blipnodeHandle = blipnodeHandle;
  }

  public void addEventListener(SppServerEventListener eventListener) throws BlipServerConnectionException
  {
    this.blipnodeHandle.addSppServerEventListener(eventListener);
  }

  /**
   * Returns the adapter's DynamicEventFilter, through which the events delivered to this listener
   * can be adjusted after registration.
   */
  public DynamicEventFilter addEventListener(SppServerEventListener eventListener,
    EventFilter eventFilter) throws BlipServerConnectionException
  {
    return this.blipnodeHandle.addSppServerEventListener(eventListener, eventFilter);
  }

  public void removeEventListener(SppServerEventListener eventListener)
    throws BlipServerConnectionException
  {
    this.blipnodeHandle.removeSppServerEventListener(eventListener);
  }

  /**
   * The SppService is passed through as is, and any SppException or connection failure from the
   * adapter propagates to the caller.
   */
  public void registerSppServer(SppService sppService) throws SppException,
    BlipServerConnectionException
  {
    this.blipnodeHandle.registerSppServer(sppService);
  }

  /**
   * Takes no SppService, unlike registerSppServer, so the adapter alone identifies what is
   * deregistered.
   */
  public void deregisterSppServer() throws SppException, BlipServerConnectionException
  {
    this.blipnodeHandle.deregisterSppServer();
  }
}
