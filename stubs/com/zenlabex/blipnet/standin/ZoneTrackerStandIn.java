/*
 * Stand-in for the BlipServer (not the real server): the zone tracker, fed by the zone events
 * that a test, a try or the example fires.
 */
package com.zenlabex.blipnet.standin;

import com.zenlabex.blipnet.api.bluetooth.BluetoothAddress;
import com.zenlabex.blipnet.api.core.RemoteZoneEventListener;
import com.zenlabex.blipnet.api.zones.DynamicZoneEventFilter;
import com.zenlabex.blipnet.api.zones.ZoneEvent;
import com.zenlabex.blipnet.api.zones.ZoneEventFilter;
import com.zenlabex.blipnet.api.zones.ZoneTracker;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands each zone event to the listeners whose ZoneEventFilter contains it, and remembers it for
 * getLastSeenZone and getTerminals.
 */
final class ZoneTrackerStandIn extends UnicastRemoteObject implements ZoneTracker {

    private final Map<RemoteZoneEventListener, ZoneEventFilter> listeners =
            new ConcurrentHashMap<RemoteZoneEventListener, ZoneEventFilter>();
    private final List<ZoneEvent> seen = new CopyOnWriteArrayList<ZoneEvent>();

    ZoneTrackerStandIn() throws RemoteException {
        super();
    }

    /**
     * A null filter lets every zone event through.
     */
    public DynamicZoneEventFilter addEventListener(RemoteZoneEventListener remoteListener, ZoneEventFilter filter)
            throws RemoteException {
        ZoneEventFilter kept = filter == null ? new ZoneEventFilter(null, null, null) : filter;
        listeners.put(remoteListener, kept);
        return new ZoneFilter(kept);
    }

    /**
     * The library sends null for a listener it never added; that, like any unknown listener, is
     * ignored.
     */
    public void removeEventListener(RemoteZoneEventListener remoteListener) {
        if (remoteListener != null) {
            listeners.remove(remoteListener);
        }
    }

    public ZoneEvent getLastSeenZone(BluetoothAddress terminalID) {
        for (int i = seen.size() - 1; i >= 0; i--) {
            if (seen.get(i).getTerminalID().equals(terminalID)) {
                return seen.get(i);
            }
        }
        return null;
    }

    /**
     * The terminals seen since the given time in a zone whose path starts with the namespace (any
     * zone when it is null).
     */
    public HashSet<BluetoothAddress> getTerminals(Date since, String namespace) {
        HashSet<BluetoothAddress> terminals = new HashSet<BluetoothAddress>();
        for (ZoneEvent event : seen) {
            if (event.getTimeStamp() >= since.getTime()
                    && (namespace == null || event.getCurrentZone().startsWith(namespace))) {
                terminals.add(event.getTerminalID());
            }
        }
        return terminals;
    }

    void fire(ZoneEvent event) {
        seen.add(event);
        for (Map.Entry<RemoteZoneEventListener, ZoneEventFilter> entry : listeners.entrySet()) {
            boolean wanted;
            synchronized (entry.getValue()) {
                wanted = entry.getValue().contains(event);
            }
            try {
                if (wanted) {
                    entry.getKey().handleZoneEvent(event);
                }
            } catch (RemoteException gone) {
                listeners.remove(entry.getKey());
            }
        }
    }

    /**
     * Edits the ZoneEventFilter of one listener. A set that is not set (null) lets every value
     * through; adding to it narrows it to the values added.
     */
    private static final class ZoneFilter extends UnicastRemoteObject implements DynamicZoneEventFilter {

        private final ZoneEventFilter filter;

        ZoneFilter(ZoneEventFilter filter) throws RemoteException {
            super();
            this.filter = filter;
        }

        public void addEventID(int eventID) {
            addEventIDs(Collections.singleton(eventID));
        }

        public void addEventIDs(Collection<Integer> eventIDs) {
            synchronized (filter) {
                filter.setEventIDs(EventFilterStandIn.union(filter.getEventIDs(), eventIDs));
            }
        }

        public void setEventIDs(Collection<Integer> eventIDs) {
            synchronized (filter) {
                filter.setEventIDs(eventIDs == null ? null : new HashSet<Integer>(eventIDs));
            }
        }

        public void removeEventID(int eventID) {
            removeEventIDs(Collections.singleton(eventID));
        }

        public void removeEventIDs(Collection<Integer> eventIDs) {
            synchronized (filter) {
                filter.setEventIDs(EventFilterStandIn.minus(filter.getEventIDs(), eventIDs));
            }
        }

        public void addTerminal(BluetoothAddress terminalID) {
            addTerminals(Collections.singleton(terminalID));
        }

        public void addTerminals(Collection<BluetoothAddress> terminalIDs) {
            synchronized (filter) {
                filter.setTerminals(EventFilterStandIn.union(filter.getTerminals(), terminalIDs));
            }
        }

        public void setTerminals(Collection<BluetoothAddress> terminalIDs) {
            synchronized (filter) {
                filter.setTerminals(terminalIDs == null ? null : new HashSet<BluetoothAddress>(terminalIDs));
            }
        }

        public void removeTerminal(BluetoothAddress terminalID) {
            removeTerminals(Collections.singleton(terminalID));
        }

        public void removeTerminals(Collection<BluetoothAddress> terminalIDs) {
            synchronized (filter) {
                filter.setTerminals(EventFilterStandIn.minus(filter.getTerminals(), terminalIDs));
            }
        }

        public void addNameSpace(String namespace) {
            addNameSpaces(Collections.singleton(namespace));
        }

        public void addNameSpaces(Collection<String> namespaces) {
            synchronized (filter) {
                filter.setNameSpaces(EventFilterStandIn.union(filter.getNameSpaces(), namespaces));
            }
        }

        public void setNameSpaces(Collection<String> namespaces) {
            synchronized (filter) {
                filter.setNameSpaces(namespaces == null ? null : new HashSet<String>(namespaces));
            }
        }

        public void removeNameSpace(String namespace) {
            removeNameSpaces(Collections.singleton(namespace));
        }

        public void removeNameSpaces(Collection<String> namespaces) {
            synchronized (filter) {
                filter.setNameSpaces(EventFilterStandIn.minus(filter.getNameSpaces(), namespaces));
            }
        }
    }
}
