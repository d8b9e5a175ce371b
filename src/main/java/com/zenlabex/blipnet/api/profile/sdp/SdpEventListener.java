package com.zenlabex.blipnet.api.profile.sdp;

/**
 * Implemented by classes that process {@code SdpEvent}s.
 *
 * @see com.zenlabex.blipnet.api.event.TerminalEvent
 */
public interface SdpEventListener {


    /**
     * Callback method that process {@code SdpEvent}s.
     *
     * @param e the {@code SdpEvent}
     * @see SdpEvent
     * @see com.zenlabex.blipnet.api.event.TerminalEvent
     */
    public void handleSdpEvent(SdpEvent e);
}
