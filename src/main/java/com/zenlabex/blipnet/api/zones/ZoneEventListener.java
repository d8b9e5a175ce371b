package com.zenlabex.blipnet.api.zones;

/**
 * The <code>ZoneEventListener</code> class is the listener for ZoneEvent
 */
public interface ZoneEventListener {
    /**
     * To handle the latest ZoneEvent
     * @param zoneEvent a latest zone event
     */
    public void handleZoneEvent(ZoneEvent zoneEvent);
}
