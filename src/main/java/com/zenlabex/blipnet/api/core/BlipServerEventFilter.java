/*
 * Describes which events a listener wants. One event class must match exactly, and there are
 * optional sets of event IDs, node addresses and terminal addresses, where a null set accepts any
 * value. The constructors copy arrays from a ServerEventFilter or EventFilter, or a single node
 * address, into these sets. contains then tests an event against all of them.
 */
package com.zenlabex.blipnet.api.core;

import com.zenlabex.blipnet.api.bluetooth.BluetoothAddress;
import com.zenlabex.blipnet.api.event.Event;
import com.zenlabex.blipnet.api.event.EventFilter;
import com.zenlabex.blipnet.api.event.ServerEventFilter;
import com.zenlabex.blipnet.api.event.TerminalEvent;

import java.io.Serializable;
import java.util.HashSet;

/**
 * Simple class that provides filtering of events based on event class, event ID and Bluetooth Address.
 */
public final class BlipServerEventFilter implements Serializable {
    private int eventClass;
    /**
     * null means any ID. The setters turn arrays into sets, so duplicate values collapse.
     */
    protected HashSet<Integer> eventIDs;
    protected HashSet<BluetoothAddress> blipNodeIDs;
    protected HashSet<BluetoothAddress> terminalIDs;


    /**
     * filter must not be null. Its arrays are copied into new sets, so later changes to those
     * arrays do not affect this filter.
     */
    public BlipServerEventFilter(int eventClass, ServerEventFilter filter) {
        this.eventClass = eventClass;
        setBlipNodeIDs(filter.getBlipNodeIDs());
        setTerminalIDs(filter.getTerminalIDs());
        setEventIDs(filter.getEventIDs());
    }

    public BlipServerEventFilter(int eventClass, BluetoothAddress blipNodeID, EventFilter filter) {
        this.eventClass = eventClass;
        setBlipNodeIDs(new BluetoothAddress[]{blipNodeID});
        setTerminalIDs(filter.getTerminalIDs());
        setEventIDs(filter.getEventIDs());
    }

    /**
     * Leaves event and terminal IDs null, so only the class and the node are checked.
     */
    public BlipServerEventFilter(int eventClass, BluetoothAddress blipNodeID) {
        this.eventClass = eventClass;
        setBlipNodeIDs(new BluetoothAddress[]{blipNodeID});
    }

    /**
     * Every set stays null, so only the event class restricts matches.
     */
    public BlipServerEventFilter(int eventClass) {
        this.eventClass = eventClass;
    }


    public int[] getEventClasses() {
        // A class of 0 is reported as null instead of a one-element array.
        if (eventClass == 0) return null;
        return new int[]{eventClass};
    }

    public int[] getEventIDs() {
        if (eventIDs == null) return null;
        // The order follows the HashSet, so it need not match the order given to setEventIDs.
        int eventIDSet[] = new int[eventIDs.size()];
        int i = 0;

        for (Integer eventID : eventIDs) {
            eventIDSet[i++] = eventID;
        }

        return eventIDSet;
    }

    public BluetoothAddress[] getBlipNodeIDs() {
        if (blipNodeIDs == null) return null;
        return blipNodeIDs.toArray(new BluetoothAddress[0]);
    }

    public void setBlipNodeIDs(BluetoothAddress[] blipNodeIDs) {
        if (blipNodeIDs == null) {
            this.blipNodeIDs = null;
        } else {
            this.blipNodeIDs = new HashSet<BluetoothAddress>();
            for (int i = 0; i < blipNodeIDs.length; i++) {
                this.blipNodeIDs.add(blipNodeIDs[i]);
            }
        }
    }

    public void setTerminalIDs(BluetoothAddress[] terminalIDs) {
        if (terminalIDs == null) {
            this.terminalIDs = null;
        } else {
            this.terminalIDs = new HashSet<BluetoothAddress>();
            for (int i = 0; i < terminalIDs.length; i++) {
                this.terminalIDs.add(terminalIDs[i]);
            }
        }
    }

    public void setEventIDs(int[] eventIDs) {
        if (eventIDs == null) {
            this.eventIDs = null;
        } else {
            this.eventIDs = new HashSet<Integer>();
            for (int i = 0; i < eventIDs.length; i++) {
                this.eventIDs.add(eventIDs[i]);
            }
        }
    }

    public BluetoothAddress[] getTerminalIDs() {
        if (terminalIDs == null) return null;
        return terminalIDs.toArray(new BluetoothAddress[0]);
    }

    /**
     * Returns the internal set itself, so changes made by the caller alter this filter.
     */
    public HashSet<BluetoothAddress> getTerminalSet() {
        return terminalIDs;
    }

    public void setEventClass(int eventClass) {
        this.eventClass = eventClass;
    }

    public boolean containsEventID(int eventID) {
        if (eventIDs == null) return true;
        return eventIDs.contains(eventID);
    }

    /**
     * Exact equality: a filter whose class was left at 0 matches only events whose class is 0.
     */
    public boolean containsEventClass(int i) {
        return eventClass == i;
    }

    public boolean containsTerminalID(BluetoothAddress terminalID) {
        if (terminalIDs == null) return true;
        return terminalIDs.contains(terminalID);
    }

    public boolean containsBlipNodeID(BluetoothAddress blipNodeID) {
        if (blipNodeIDs == null) return true;
        return blipNodeIDs.contains(blipNodeID);
    }

    /**
     * Class, ID and node must all match. A TerminalEvent must also pass the terminal check, and
     * any other event is rejected whenever terminalIDs is non-null. For example, a filter with
     * terminalIDs {A} refuses a non-terminal event even if everything else matches.
     */
    public boolean contains(Event event) {
        boolean contains = (containsEventClass(event.getEventClass()) && containsEventID(event.getEventID())
                && containsBlipNodeID(event.getBlipNodeID()));
        if (event instanceof TerminalEvent) {
            return (contains && containsTerminalID(((TerminalEvent) event).getTerminalID()));
        }
        else if (terminalIDs != null) {
            return false;
        }

        return contains;

    }
}
