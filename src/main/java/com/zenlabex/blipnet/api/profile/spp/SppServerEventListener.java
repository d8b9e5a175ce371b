package com.zenlabex.blipnet.api.profile.spp;

/**
 * This receives the SppServerEvents registered through SppServerHandler.addEventListener.
 */
public interface SppServerEventListener {
    /**
     * Callback method used to receive {@code SppServerEvent}s.
     *
     * @param e an SppServerEvent
     * @see SppServerEvent
     * @see SppServerHandler
     */
    public void handleSppServerEvent(SppServerEvent e);
}
