/*
 * Stand-in for the BlipServer (not the real server): the live filter of one registered event
 * listener.
 */
package com.zenlabex.blipnet.standin;

import com.zenlabex.blipnet.api.bluetooth.BluetoothAddress;
import com.zenlabex.blipnet.api.core.BlipServerEventFilter;
import com.zenlabex.blipnet.api.event.DynamicEventFilter;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;

/**
 * Edits the BlipServerEventFilter that the server matches the listener's events with. A list
 * that is not set (null) lets every value through; adding to it narrows it to the values added.
 */
final class EventFilterStandIn extends UnicastRemoteObject implements DynamicEventFilter {

    private final BlipServerEventFilter filter;

    EventFilterStandIn(BlipServerEventFilter filter) throws RemoteException {
        super();
        this.filter = filter;
    }

    public void addEventID(int eventID) {
        addEventIDs(Collections.singleton(eventID));
    }

    public void addEventIDs(Collection<Integer> eventIDs) {
        synchronized (filter) {
            setEventIDs(union(eventIDs(), eventIDs));
        }
    }

    public void setEventIDs(Collection<Integer> eventIDs) {
        synchronized (filter) {
            filter.setEventIDs(eventIDs == null ? null : eventIDs.stream().mapToInt(Integer::intValue).toArray());
        }
    }

    public void removeEventID(int eventID) {
        removeEventIDs(Collections.singleton(eventID));
    }

    public void removeEventIDs(Collection<Integer> eventIDs) {
        synchronized (filter) {
            setEventIDs(minus(eventIDs(), eventIDs));
        }
    }

    private HashSet<Integer> eventIDs() {
        int[] eventIDs = filter.getEventIDs();
        return eventIDs == null ? null : new HashSet<Integer>(Arrays.stream(eventIDs).boxed().toList());
    }

    public void addBlipNode(BluetoothAddress blipnodeID) {
        addBlipNodes(Collections.singleton(blipnodeID));
    }

    public void addBlipNodes(Collection<BluetoothAddress> blipnodeIDs) {
        synchronized (filter) {
            setBlipNodes(union(addresses(filter.getBlipNodeIDs()), blipnodeIDs));
        }
    }

    public void setBlipNodes(Collection<BluetoothAddress> blipnodeIDs) {
        synchronized (filter) {
            filter.setBlipNodeIDs(blipnodeIDs == null ? null : blipnodeIDs.toArray(new BluetoothAddress[0]));
        }
    }

    public void removeBlipNode(BluetoothAddress blipnodeID) {
        removeBlipNodes(Collections.singleton(blipnodeID));
    }

    public void removeBlipNodes(Collection<BluetoothAddress> blipnodeIDs) {
        synchronized (filter) {
            setBlipNodes(minus(addresses(filter.getBlipNodeIDs()), blipnodeIDs));
        }
    }

    public void addTerminal(BluetoothAddress terminalID) {
        addTerminals(Collections.singleton(terminalID));
    }

    public void addTerminals(Collection<BluetoothAddress> terminalIDs) {
        synchronized (filter) {
            setTerminals(union(addresses(filter.getTerminalIDs()), terminalIDs));
        }
    }

    public void setTerminals(Collection<BluetoothAddress> terminalIDs) {
        synchronized (filter) {
            filter.setTerminalIDs(terminalIDs == null ? null : terminalIDs.toArray(new BluetoothAddress[0]));
        }
    }

    public void removeTerminal(BluetoothAddress terminalID) {
        removeTerminals(Collections.singleton(terminalID));
    }

    public void removeTerminals(Collection<BluetoothAddress> terminalIDs) {
        synchronized (filter) {
            setTerminals(minus(addresses(filter.getTerminalIDs()), terminalIDs));
        }
    }

    private static HashSet<BluetoothAddress> addresses(BluetoothAddress[] addresses) {
        return addresses == null ? null : new HashSet<BluetoothAddress>(Arrays.asList(addresses));
    }

    /** The values of a list that is not set (null) and more: a list of just the added values. */
    static <T> HashSet<T> union(Collection<T> current, Collection<T> more) {
        HashSet<T> all = current == null ? new HashSet<T>() : new HashSet<T>(current);
        all.addAll(more);
        return all;
    }

    /** Removing from a list that is not set (null) leaves it unset. */
    static <T> HashSet<T> minus(Collection<T> current, Collection<T> less) {
        if (current == null) {
            return null;
        }
        HashSet<T> rest = new HashSet<T>(current);
        rest.removeAll(less);
        return rest;
    }
}
