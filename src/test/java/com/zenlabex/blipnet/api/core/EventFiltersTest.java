/*
 * Checks the event filters. BlipServerEventFilter keeps events of one event class, optionally
 * narrowed by a ServerEventFilter's lists of event IDs, BlipNode addresses and terminal addresses,
 * or scoped to one node with an EventFilter. ServerEventFilter keeps its own copies of the arrays
 * it is given and hands out. ZoneEventFilter matches zone events by event ID, terminal and zone
 * namespace, where a move also counts for the zone left. Events are built from field maps, so each
 * failing case changes one field of a matching event.
 */
package com.zenlabex.blipnet.api.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.zenlabex.blipnet.api.bluetooth.BluetoothAddress;
import com.zenlabex.blipnet.api.event.BlipNodeEvent;
import com.zenlabex.blipnet.api.event.Event;
import com.zenlabex.blipnet.api.event.EventFilter;
import com.zenlabex.blipnet.api.event.ServerEventFilter;
import com.zenlabex.blipnet.api.event.SessionEvent;
import com.zenlabex.blipnet.api.zones.ZoneEvent;
import com.zenlabex.blipnet.api.zones.ZoneEventFilter;
import com.zenlabex.blipnet.standin.Values;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import org.junit.Test;

public class EventFiltersTest {

    /**
     * Each pair of addresses differs only in its last byte: one address matches a filter and the
     * other does not.
     */
    private static final BluetoothAddress NODE = new BluetoothAddress("00a0960a0001");
    private static final BluetoothAddress OTHER_NODE = new BluetoothAddress("00a0960a0002");
    private static final BluetoothAddress TERMINAL = new BluetoothAddress("0012d2000001");
    private static final BluetoothAddress OTHER_TERMINAL = new BluetoothAddress("0012d2000002");

    /**
     * Puts each event field in a map under its field name and passes it to Values.of to get an
     * event of the given type. The event class is the ID rounded down to a hundred, so ID 101
     * gives class 100, the BLIPNODE_EVENT_CLASS that getEventClasses returns below.
     */
    private static <T extends Event> T event(Class<T> type, int eventID, BluetoothAddress node,
            BluetoothAddress terminal, String currentZone, String previousZone) {
        Map<String, Object> values = new HashMap<String, Object>();
        values.put("EventClass", eventID - eventID % 100);
        values.put("EventID", eventID);
        values.put("BlipNodeID", node);
        values.put("TerminalID", terminal);
        values.put("CurrentZone", currentZone);
        values.put("PreviousZone", previousZone);
        return Values.of(type, values);
    }

    /**
     * A session event carries no zones, so both zone fields are null.
     */
    private static SessionEvent session(int eventID, BluetoothAddress node, BluetoothAddress terminal) {
        return event(SessionEvent.class, eventID, node, terminal, null, null);
    }

    @Test
    public void serverFilterMatchesClassEventNodeAndTerminal() {
        BlipServerEventFilter filter = new BlipServerEventFilter(Event.SESSION_EVENT_CLASS,
                new ServerEventFilter(new int[] {SessionEvent.SESSION_REMOVED}, new BluetoothAddress[] {NODE},
                        new BluetoothAddress[] {TERMINAL}));
        // This event meets all four criteria; each of the next four breaks exactly one: event ID,
        // node, terminal, then event class.
        assertTrue(filter.contains(session(SessionEvent.SESSION_REMOVED, NODE, TERMINAL)));
        assertFalse(filter.contains(session(SessionEvent.SESSION_CREATED, NODE, TERMINAL)));
        assertFalse(filter.contains(session(SessionEvent.SESSION_REMOVED, OTHER_NODE, TERMINAL)));
        assertFalse(filter.contains(session(SessionEvent.SESSION_REMOVED, NODE, OTHER_TERMINAL)));
        // Event 101 has class 100, which is not the session class.
        assertFalse(filter.contains(event(BlipNodeEvent.class, 101, NODE, null, null, null)));

        // an event with no terminal never passes a terminal list
        BlipServerEventFilter byTerminal = new BlipServerEventFilter(Event.BLIPNODE_EVENT_CLASS,
                new ServerEventFilter(null, null, new BluetoothAddress[] {TERMINAL}));
        // Event IDs and nodes are left null here, so the missing terminal is the only thing that
        // fails.
        assertFalse(byTerminal.contains(event(BlipNodeEvent.class, 101, NODE, null, null, null)));

        BlipServerEventFilter wholeClass = new BlipServerEventFilter(Event.BLIPNODE_EVENT_CLASS);
        // A filter with only a class passes any event ID and node of that class, such as 109 from
        // the other node.
        assertTrue(wholeClass.contains(event(BlipNodeEvent.class, 109, OTHER_NODE, null, null, null)));
        assertArrayEquals(new int[] {100}, wholeClass.getEventClasses());
        // Class 0 gives a null class list, not an empty array.
        assertNull(new BlipServerEventFilter(0).getEventClasses());
    }

    @Test
    public void nodeScopedFilterKeepsTheCallersEventAndTerminalLists() {
        BlipServerEventFilter scoped = new BlipServerEventFilter(Event.SESSION_EVENT_CLASS, NODE,
                new EventFilter(null, new BluetoothAddress[] {TERMINAL}));
        assertTrue(scoped.contains(session(SessionEvent.SESSION_CREATED, NODE, TERMINAL)));
        assertFalse(scoped.contains(session(SessionEvent.SESSION_CREATED, OTHER_NODE, TERMINAL)));
        assertFalse(scoped.contains(session(SessionEvent.SESSION_CREATED, NODE, OTHER_TERMINAL)));
        // Without an EventFilter only the class and the node count, so any terminal passes.
        assertTrue(new BlipServerEventFilter(Event.SESSION_EVENT_CLASS, NODE)
                .contains(session(SessionEvent.SESSION_CREATED, NODE, OTHER_TERMINAL)));
    }

    @Test
    public void eventFiltersKeepCopiesOfTheirLists() {
        int[] ids = {SessionEvent.SESSION_CREATED};
        BluetoothAddress[] nodes = {NODE};
        // Changing the arrays after construction has no effect, and a null terminal list reads
        // back as null.
        ServerEventFilter filter = new ServerEventFilter(ids, nodes, null);
        ids[0] = SessionEvent.SESSION_REMOVED;
        nodes[0] = OTHER_NODE;
        // getEventIDs hands out a copy as well, so writing into it does not change the filter.
        filter.getEventIDs()[0] = SessionEvent.SESSION_REMOVED;
        assertArrayEquals(new int[] {SessionEvent.SESSION_CREATED}, filter.getEventIDs());
        assertArrayEquals(new BluetoothAddress[] {NODE}, filter.getBlipNodeIDs());
        assertNull(filter.getTerminalIDs());
    }

    @Test
    public void zoneFilterMatchesEventTerminalAndNamespace() {
        // The zone set holds namespace strings that are matched against the event's zones.
        ZoneEventFilter upstairs = new ZoneEventFilter(null, null, new HashSet<String>(Collections.singleton("Office/Upstairs")));
        assertTrue(upstairs.contains(event(ZoneEvent.class, ZoneEvent.DEVICE_DETECTED, NODE, TERMINAL, "Office/Upstairs", null)));
        assertFalse(upstairs.contains(event(ZoneEvent.class, ZoneEvent.DEVICE_DETECTED, NODE, TERMINAL, "Office/Lobby", null)));
        // a move counts for the zone it left too
        assertTrue(upstairs.contains(event(ZoneEvent.class, ZoneEvent.DEVICE_MOVED, NODE, TERMINAL, "Office/Lobby", "Office/Upstairs")));
        // A previous zone only counts for a move; a detection is judged by its current zone alone.
        assertFalse(upstairs.contains(event(ZoneEvent.class, ZoneEvent.DEVICE_DETECTED, NODE, TERMINAL, "Office/Lobby", "Office/Upstairs")));

        // With all three sets null, any zone event that names a zone passes.
        ZoneEventFilter any = new ZoneEventFilter(null, null, null);
        assertTrue(any.contains(event(ZoneEvent.class, ZoneEvent.DEVICE_MOVED, NODE, TERMINAL, "Office", "Office/Lobby")));
        // An event with no zone at all fails even the open filter.
        assertFalse(any.contains(event(ZoneEvent.class, ZoneEvent.DEVICE_DETECTED, NODE, TERMINAL, null, null)));

        // An event ID set and a terminal set with a null zone set accept events in any zone.
        ZoneEventFilter detected = new ZoneEventFilter(new HashSet<Integer>(Collections.singleton(ZoneEvent.DEVICE_DETECTED)),
                new HashSet<BluetoothAddress>(Collections.singleton(TERMINAL)), null);
        assertTrue(detected.contains(event(ZoneEvent.class, ZoneEvent.DEVICE_DETECTED, NODE, TERMINAL, "Office", null)));
        // This fails on its event ID and the next on its terminal; both are in the zone "Office".
        assertFalse(detected.contains(event(ZoneEvent.class, ZoneEvent.DEVICE_MOVED, NODE, TERMINAL, "Office", "Office")));
        assertFalse(detected.contains(event(ZoneEvent.class, ZoneEvent.DEVICE_DETECTED, NODE, OTHER_TERMINAL, "Office", null)));
        // getTerminals returns the terminal set, which has one entry here.
        assertEquals(1, detected.getTerminals().size());
    }
}
