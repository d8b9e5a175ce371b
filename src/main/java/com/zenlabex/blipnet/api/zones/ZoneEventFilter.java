/*
 * Holds three optional criteria sets (event ids, terminal addresses and zone namespace prefixes)
 * and decides in contains whether a ZoneEvent passes all of them. A null set turns its criterion
 * off, while an empty set rejects every event. The getters and setters return and store the sets
 * themselves, so changes made through those references alter later matching.
 */
package com.zenlabex.blipnet.api.zones;

import com.zenlabex.blipnet.api.bluetooth.BluetoothAddress;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Iterator;

/**
 * The <code>ZoneEventFilter</code> class represent filter for terminal/zone events.
 */
public class ZoneEventFilter implements Serializable
{
    HashSet<Integer>         eventIDs;
    HashSet<BluetoothAddress> terminals;
    HashSet<String>          nameSpaces;

    /**
     * 
     * @param eventIDs
     * @param terminals
     * @param nameSpaces
     */
    public ZoneEventFilter(HashSet<Integer> eventIDs, HashSet<BluetoothAddress> terminals, HashSet<String> nameSpaces)
    {
        this.eventIDs   = eventIDs;
        this.terminals  = terminals;
        this.nameSpaces = nameSpaces;
    }

    public HashSet<Integer> getEventIDs()
    {
        return eventIDs;
    }

    public void setEventIDs(HashSet<Integer> eventIDs)
    {
        this.eventIDs = eventIDs;
    }

    public HashSet<BluetoothAddress> getTerminals()
    {
        return terminals;
    }

    public void setTerminals(HashSet<BluetoothAddress> terminals)
    {
        this.terminals = terminals;
    }

    public HashSet<String> getNameSpaces()
    {
        return nameSpaces;
    }

    public void setNameSpaces(HashSet<String> nameSpaces)
    {
        this.nameSpaces = nameSpaces;
    }

    private boolean containsEventID(int eventID)
    {
        // Null means any event id passes; the int is autoboxed for the lookup.
        return (eventIDs == null) || eventIDs.contains(eventID);
    }

    private boolean containsTerminalID(BluetoothAddress terminalID)
    {
        return (terminals == null) || terminals.contains(terminalID);
    }

    private boolean containsNameSpace(String zoneName)
    {
        // A missing zone name never matches, even when nameSpaces is null.
        if (zoneName == null)
        {
            return false;
        }

        if (nameSpaces == null)
        {
            return true;
        }

        Iterator<String> it = nameSpaces.iterator();

        while (it.hasNext())
        {
            // Prefix test: the namespace "A" matches the zones "A" and "AB".
            if (zoneName.startsWith( it.next() ))
            {
                return true;
            }
        }

        return false;
    }

    public boolean contains(ZoneEvent zoneEvent)
    {
        // && binds tighter than ||, so the zone test passes on the current zone, or on the
        // previous zone only for DEVICE_MOVED. The event id and terminal checks must pass first.
        if( containsEventID(   zoneEvent.getEventID() ) )
            if( containsTerminalID(   zoneEvent.getTerminalID() ) )
                if( containsNameSpace( zoneEvent.getCurrentZone() ) ||
                    (zoneEvent.getEventID() == ZoneEvent.DEVICE_MOVED) && containsNameSpace( zoneEvent.getPreviousZone() ) )
                        return true;

        return false;
    }
}
