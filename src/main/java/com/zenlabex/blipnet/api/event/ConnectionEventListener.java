package com.zenlabex.blipnet.api.event;

/**
 * Callback for connection events. It is called once for each received event.
 */
public interface ConnectionEventListener
{
  /**
   * Handle a received ConnectionEvent
   *
   * @param ev The ConnectionEvent to handle
   */
  public void handleConnectionEvent(ConnectionEvent ev);
}
