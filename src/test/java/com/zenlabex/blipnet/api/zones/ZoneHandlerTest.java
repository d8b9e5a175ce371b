/*
 * Exercises the zone handler from StandIn.connect() by firing zone events through
 * StandIn.server(), each one reported by the ENTRANCE node for a terminal. The tests cover
 * filtered and unfiltered listeners and the filter returned at registration, which can still be
 * edited afterwards. They also check that a failing listener does not stop delivery, and that the
 * last zone and time a terminal was seen are kept. The last test reads the zone tree, the Blip
 * nodes under a zone path and the choice of the least-loaded node.
 */
package com.zenlabex.blipnet.api.zones;

import static com.zenlabex.blipnet.api.StandIn.CANTEEN;
import static com.zenlabex.blipnet.api.StandIn.ENTRANCE;
import static com.zenlabex.blipnet.api.StandIn.MEETING_ROOM;
import static com.zenlabex.blipnet.api.StandIn.assertThrows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.zenlabex.blipnet.api.StandIn;
import com.zenlabex.blipnet.api.StandIn.Received;
import com.zenlabex.blipnet.api.bluetooth.BluetoothAddress;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

import org.junit.Test;

public class ZoneHandlerTest {

    /**
     * A DEVICE_DETECTED event has no previous zone, so the caller passes null and the key is left
     * out; Map.of throws NullPointerException on a null value, which is why the two maps are built
     * apart.
     */
    private static ZoneEvent fireZone(int eventID, BluetoothAddress terminal, String current, String previous)
            throws Exception {
        return StandIn.server().fireEvent(ZoneEvent.class, eventID, ENTRANCE, terminal,
                previous == null ? Map.of("CurrentZone", current) : Map.of("CurrentZone", current, "PreviousZone", previous));
    }

    @Test
    public void zoneListenersWithAndWithoutFilterGetTheirEventsUntilRemoved() throws Exception {
        ZoneHandler zones = StandIn.connect().getZoneHandler();
        BluetoothAddress terminal = new BluetoothAddress("0012d2000010");
        Received all = new Received();
        Received upstairs = new Received();
        zones.addEventListener(all);
        // Only the third argument, a set holding "Office/Upstairs", is given, so of the two events
        // below this listener expects just the move into Office/Upstairs.
        DynamicZoneEventFilter filter = zones.addEventListener(upstairs,
                new ZoneEventFilter(null, null, new HashSet<String>(Collections.singleton("Office/Upstairs"))));

        fireZone(ZoneEvent.DEVICE_DETECTED, terminal, "Office/Lobby", null);
        fireZone(ZoneEvent.DEVICE_MOVED, terminal, "Office/Upstairs", "Office/Lobby");
        assertEquals("Office/Lobby", all.<ZoneEvent>next().getCurrentZone());
        assertEquals("Office/Upstairs", all.<ZoneEvent>next().getCurrentZone());
        ZoneEvent moved = upstairs.next();
        assertEquals(ZoneEvent.DEVICE_MOVED, moved.getEventID());
        assertEquals(terminal, moved.getTerminalID());

        // Adding the Lobby zone widens what the listener takes. Adding an event ID to a list that
        // was unset narrows it to DEVICE_DETECTED alone, so the move back to the Lobby is dropped
        // and the next event this listener sees is the detection.
        filter.addNameSpace("Office/Lobby");
        filter.addEventID(ZoneEvent.DEVICE_DETECTED);
        fireZone(ZoneEvent.DEVICE_MOVED, terminal, "Office/Lobby", "Office/Upstairs");
        fireZone(ZoneEvent.DEVICE_DETECTED, terminal, "Office/Lobby", null);
        assertEquals(ZoneEvent.DEVICE_DETECTED, upstairs.<ZoneEvent>next().getEventID());

        // These take the move and the detection just fired, so none() below only tests the event
        // fired after removal.
        all.next();
        all.next();
        zones.removeEventListener(all);
        zones.removeEventListener(upstairs);
        fireZone(ZoneEvent.DEVICE_DETECTED, terminal, "Office/Lobby", null);
        all.none();
        upstairs.none();
    }

    @Test
    public void aZoneListenerThatThrowsLeavesSystemErrOpen() throws Exception {
        ZoneHandler zones = StandIn.connect().getZoneHandler();
        BluetoothAddress terminal = new BluetoothAddress("0012d2000012");
        Received l = new Received();
        // It fails on detections and passes every other event to l, so receiving the later move
        // shows that one failing listener call does not stop delivery.
        ZoneEventListener throwing = e -> {
            if (e.getEventID() == ZoneEvent.DEVICE_DETECTED) {
                throw new IllegalStateException("listener fault");
            }
            l.handleZoneEvent(e);
        };
        zones.addEventListener(throwing);
        // Expects the exception text "listener fault" to be printed while System.err stays usable
        // afterwards.
        StandIn.assertPrintsAndLeavesSystemErrOpen("listener fault", () -> {
            fireZone(ZoneEvent.DEVICE_DETECTED, terminal, "Office/Lobby", null);
            fireZone(ZoneEvent.DEVICE_MOVED, terminal, "Office/Upstairs", "Office/Lobby");
            assertEquals(ZoneEvent.DEVICE_MOVED, l.<ZoneEvent>next().getEventID());
        });
        zones.removeEventListener(throwing);
    }

    @Test
    public void remembersWhereAndSinceWhenTerminalsWereSeen() throws Exception {
        ZoneHandler zones = StandIn.connect().getZoneHandler();
        BluetoothAddress terminal = new BluetoothAddress("0012d2000011");
        // One millisecond earlier, so an event stamped in the same millisecond as this line still
        // counts as seen after it.
        Date before = new Date(System.currentTimeMillis() - 1);
        // A terminal with no event yet has no last-seen entry.
        assertNull(zones.getLastSeen(terminal));
        fireZone(ZoneEvent.DEVICE_DETECTED, terminal, "Office/Lobby", null);
        fireZone(ZoneEvent.DEVICE_MOVED, terminal, "Office/Upstairs", "Office/Lobby");

        // The last event is the move, so it carries both the new zone and the one it left.
        ZoneEvent lastSeen = zones.getLastSeen(terminal);
        assertEquals("Office/Upstairs", lastSeen.getCurrentZone());
        assertEquals("Office/Lobby", lastSeen.getPreviousZone());
        assertTrue(zones.getTerminals(before, "Office/Upstairs").contains(terminal));
        // A query on "Office" also finds a terminal seen in Office/Upstairs, so zones below the
        // given path count.
        assertTrue(zones.getTerminals(before, "Office").contains(terminal));
        // No event is a minute in the future, so a start time that late finds nothing.
        assertFalse(zones.getTerminals(new Date(System.currentTimeMillis() + 60000), "Office").contains(terminal));
    }

    @Test
    public void describesTheZoneTreeItsNodesAndTheirLoad() throws Exception {
        ZoneHandler zones = StandIn.connect().getZoneHandler();
        // Office holds exactly two zones, Lobby then Upstairs, in that order.
        Iterator<ZoneTreeNode> office = zones.getZones("Office").iterator();
        assertEquals("Office/Lobby", office.next().getAbsoluteName());
        ZoneTreeNode upstairs = office.next();
        assertFalse(office.hasNext());
        assertEquals("Upstairs", upstairs.getName());
        assertEquals("Office", upstairs.getNameSpace());
        assertEquals("Office", upstairs.getParent().getName());
        assertFalse(upstairs.isBlipnode());
        // Relative y is 30 and absolute y is 80, so the zones above Upstairs add 50 to its
        // position.
        assertEquals(30, upstairs.getRelativeCoordinates().getY(), 0);
        assertEquals(80, upstairs.getAbsoluteCoordinates().getY(), 0);

        // The first entry under Upstairs is a Blip node leaf, named by the node's address string.
        ZoneTreeNode meetingRoom = zones.getZones("Office/Upstairs").iterator().next();
        assertTrue(meetingRoom.isBlipnode());
        assertEquals(MEETING_ROOM.toString(), meetingRoom.getName());
        assertEquals(103, meetingRoom.getAbsoluteCoordinates().getX(), 0);
        // The two children are the meeting room and the canteen, which getNamespace below places
        // in Office/Upstairs.
        assertEquals(2, upstairs.getChildren().size());

        // A zone path takes in the nodes of all zones below it, in zone order: Lobby's entrance,
        // then Upstairs' two nodes.
        assertEquals(Arrays.asList(ENTRANCE, MEETING_ROOM, CANTEEN), zones.getBlipNodes("Office"));
        assertEquals(Arrays.asList(ENTRANCE), zones.getBlipNodes("Office/Lobby"));
        // An unknown path throws for both queries instead of giving an empty result.
        assertThrows(ZonesException.class, () -> zones.getBlipNodes("Cellar"));
        assertThrows(ZonesException.class, () -> zones.getZones("Cellar"));
        assertEquals("Office/Upstairs", zones.getNamespace(CANTEEN));

        // the entrance serves a terminal, the meeting room none
        assertEquals(MEETING_ROOM, zones.getLeastLoadedNode("Office/Upstairs").getBlipNodeID());
        // Serving a terminal does not exclude a node: ENTRANCE is the only Standard node in the
        // Lobby, so it is chosen.
        assertEquals(ENTRANCE, zones.getLeastLoadedNode("Office/Lobby", "Standard").getBlipNodeID());
        // No node in the Lobby is in the Wireless group, so the result is null.
        assertNull(zones.getLeastLoadedNode("Office/Lobby", "Wireless"));
        // the canteen serves no terminal, but it is not connected
        assertNull(zones.getLeastLoadedNode("Office/Upstairs", "Wireless"));
    }
}
