package com.zenlabex.blipnet.api.profile.spp;

/**
 * Implemented by classes that need to handle {@code SppClientEvent}s.
 *
 * @see SppClientEvent
 * @see com.zenlabex.blipnet.api.event.TerminalEvent
 * @see SppClientHandler#addEventListener
 */
public interface SppClientEventListener {
    /**
     * Callback method for handling the {@code SppClientEvent}s fired along the
     * {@link SppClientHandler}.
     *
     * @param e an <code>SppClientEvent</code>
     * @see SppClientEvent
     * @see com.zenlabex.blipnet.api.event.TerminalEvent
     */
    public void handleSppClientEvent(SppClientEvent e);
}
