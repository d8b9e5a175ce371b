package com.zenlabex.blipnet.api.event;

/**
 * Callback for blip.node events. It is called once for each received event.
 */
public interface BlipNodeEventListener
{
  /**
   * Handle a received BlipNodeEvent
   *
   * @param ev The BlipNodeEvent to handle
   */
  public void handleBlipNodeEvent(BlipNodeEvent ev);
}
