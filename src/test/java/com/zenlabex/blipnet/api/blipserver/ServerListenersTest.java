/*
 * Checks the event listener methods of BlipServerConnection. Each listener kind gets events of its
 * own type until removed, and a ServerEventFilter can be changed after registration through the
 * DynamicEventFilter the add call returns. An event after one a listener threw on is still
 * delivered, and null, doubled and unknown listener calls are refused. Events are injected with
 * fire and read back with next, and the tests rely on events reaching a listener in the order
 * fired.
 */
package com.zenlabex.blipnet.api.blipserver;

import static com.zenlabex.blipnet.api.StandIn.ENTRANCE;
import static com.zenlabex.blipnet.api.StandIn.LAPTOP;
import static com.zenlabex.blipnet.api.StandIn.MEETING_ROOM;
import static com.zenlabex.blipnet.api.StandIn.PHONE;
import static com.zenlabex.blipnet.api.StandIn.assertThrows;
import static com.zenlabex.blipnet.api.StandIn.fire;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zenlabex.blipnet.api.StandIn;
import com.zenlabex.blipnet.api.StandIn.Call;
import com.zenlabex.blipnet.api.StandIn.Received;
import com.zenlabex.blipnet.api.event.BlipNodeEvent;
import com.zenlabex.blipnet.api.event.BlipNodeEventListener;
import com.zenlabex.blipnet.api.event.ConnectionEvent;
import com.zenlabex.blipnet.api.event.DynamicEventFilter;
import com.zenlabex.blipnet.api.event.Event;
import com.zenlabex.blipnet.api.event.InquiryEvent;
import com.zenlabex.blipnet.api.event.IpAddressEvent;
import com.zenlabex.blipnet.api.event.ServerEventFilter;
import com.zenlabex.blipnet.api.event.SessionEvent;
import com.zenlabex.blipnet.api.bluetooth.BluetoothAddress;
import com.zenlabex.blipnet.api.profile.ftp.FtpServerEvent;
import com.zenlabex.blipnet.api.profile.opp.OppClientEvent;
import com.zenlabex.blipnet.api.profile.opp.OppServerEvent;
import com.zenlabex.blipnet.api.profile.sdp.SdpEvent;

import java.util.Collections;

import org.junit.Test;

public class ServerListenersTest {

    @Test
    public void everyListenerKindReceivesItsEventsUntilRemoved() throws Exception {
        BlipServerConnection c = StandIn.connect();
        Received l = new Received();
        // Each row holds an event class, an event ID to fire, a Call that adds the listener for
        // that kind and a Call that removes it; the same object is passed to all nine add calls.
        Object[][] kinds = {
            {BlipNodeEvent.class, 100, (Call) () -> c.addBlipNodeEventListener(l), (Call) () -> c.removeBlipNodeEventListener(l)},
            {ConnectionEvent.class, 200, (Call) () -> c.addConnectionEventListener(l), (Call) () -> c.removeConnectionEventListener(l)},
            {SessionEvent.class, 300, (Call) () -> c.addSessionEventListener(l), (Call) () -> c.removeSessionEventListener(l)},
            {SdpEvent.class, 1300, (Call) () -> c.addSdpEventListener(l), (Call) () -> c.removeSdpEventListener(l)},
            {InquiryEvent.class, 800, (Call) () -> c.addInquiryEventListener(l), (Call) () -> c.removeInquiryEventListener(l)},
            {OppServerEvent.class, 900, (Call) () -> c.addOppServerEventListener(l), (Call) () -> c.removeOppServerEventListener(l)},
            {OppClientEvent.class, 400, (Call) () -> c.addOppClientEventListener(l), (Call) () -> c.removeOppClientEventListener(l)},
            {FtpServerEvent.class, 1100, (Call) () -> c.addFtpServerEventListener(l), (Call) () -> c.removeFtpServerEventListener(l)},
            {IpAddressEvent.class, 700, (Call) () -> c.addIpAddressEventListener(l), (Call) () -> c.removeIpAddressEventListener(l)},
        };
        // Listeners are added one at a time, each proven by firing its event at ENTRANCE from
        // PHONE and checking the type, ID and node of the next event. Earlier kinds stay
        // registered, so a duplicate delivery would turn up as a wrong type on a later next.
        for (Object[] kind : kinds) {
            Class<? extends Event> type = (Class<? extends Event>) kind[0];
            ((Call) kind[2]).run();
            fire(type, (Integer) kind[1], ENTRANCE, PHONE);
            Event received = l.next();
            assertTrue(type.isInstance(received));
            assertEquals(kind[1], received.getEventID());
            assertEquals(ENTRANCE, received.getBlipNodeID());
        }
        // All nine are then removed, each followed by one more event of its kind; none may arrive,
        // which none checks after the loop.
        for (Object[] kind : kinds) {
            ((Call) kind[3]).run();
            fire((Class<? extends Event>) kind[0], (Integer) kind[1], ENTRANCE, PHONE);
        }
        l.none();
    }

    @Test
    public void filteredListenersGetMatchingEventsAndTheFilterCanChange() throws Exception {
        BlipServerConnection c = StandIn.connect();
        Received l = new Received();
        // The filter starts with event ID 301, node ENTRANCE and null for terminals; the returned
        // DynamicEventFilter changes it in place.
        DynamicEventFilter filter = c.addSessionEventListener(l,
                new ServerEventFilter(new int[] {301}, new BluetoothAddress[] {ENTRANCE}, null));
        // Of these four events only the last matches. The first has ID 300, the second is a
        // BlipNodeEvent, which a session listener does not get, and the third comes from
        // MEETING_ROOM.
        fire(SessionEvent.class, 300, ENTRANCE, PHONE);
        fire(BlipNodeEvent.class, 101, ENTRANCE, null);
        fire(SessionEvent.class, 301, MEETING_ROOM, PHONE);
        fire(SessionEvent.class, 301, ENTRANCE, PHONE);
        // events reach the listener in order, so the ones it skipped never came
        assertEquals(301, l.<SessionEvent>next().getEventID());

        // After ID 300 is added, the event skipped before now arrives.
        filter.addEventID(300);
        fire(SessionEvent.class, 300, ENTRANCE, PHONE);
        assertEquals(300, l.<SessionEvent>next().getEventID());

        // setBlipNodes replaces ENTRANCE with MEETING_ROOM, so only the second of the two events
        // passes.
        filter.setBlipNodes(Collections.singleton(MEETING_ROOM));
        fire(SessionEvent.class, 300, ENTRANCE, PHONE);
        fire(SessionEvent.class, 300, MEETING_ROOM, PHONE);
        assertEquals(MEETING_ROOM, l.<SessionEvent>next().getBlipNodeID());

        // Once a terminal is added only LAPTOP passes; the PHONE event, accepted while no
        // terminals were set, is now skipped.
        filter.addTerminal(LAPTOP);
        fire(SessionEvent.class, 301, MEETING_ROOM, PHONE);
        fire(SessionEvent.class, 301, MEETING_ROOM, LAPTOP);
        assertEquals(LAPTOP, l.<SessionEvent>next().getTerminalID());

        // With 301 removed only the event with ID 300 gets through.
        filter.removeEventID(301);
        fire(SessionEvent.class, 301, MEETING_ROOM, LAPTOP);
        fire(SessionEvent.class, 300, MEETING_ROOM, LAPTOP);
        assertEquals(300, l.<SessionEvent>next().getEventID());
        c.removeSessionEventListener(l);
    }

    @Test
    public void aListenerThatThrowsLeavesSystemErrOpen() throws Exception {
        BlipServerConnection c = StandIn.connect();
        Received l = new Received();
        // Throws for event 100 and passes every other event on.
        BlipNodeEventListener throwing = e -> {
            if (e.getEventID() == 100) {
                throw new IllegalStateException("listener fault");
            }
            l.handleBlipNodeEvent(e);
        };
        c.addBlipNodeEventListener(throwing);
        // Event 101 must still arrive after the listener threw for 100, so one failing call does
        // not stop later delivery; the exception's message is passed to the helper.
        StandIn.assertPrintsAndLeavesSystemErrOpen("listener fault", () -> {
            fire(BlipNodeEvent.class, 100, ENTRANCE, null);
            fire(BlipNodeEvent.class, 101, ENTRANCE, null);
            assertEquals(101, l.<BlipNodeEvent>next().getEventID());
        });
        c.removeBlipNodeEventListener(throwing);
    }

    @Test
    public void refusesNullTwiceAddedAndUnknownListeners() throws Exception {
        BlipServerConnection c = StandIn.connect();
        Received l = new Received();
        // Null is refused with IllegalArgumentException for add, add with a filter, and remove.
        assertThrows(IllegalArgumentException.class, () -> c.addSessionEventListener(null));
        assertThrows(IllegalArgumentException.class,
                () -> c.addSessionEventListener(null, new ServerEventFilter(null, null, null)));
        assertThrows(IllegalArgumentException.class, () -> c.removeSessionEventListener(null));
        c.addSessionEventListener(l);
        // Adding the same listener again, with or without a filter, raises
        // AlreadyRegisteredException. Removing it twice, or from a kind it was never added to,
        // raises NotRegisteredException.
        assertThrows(AlreadyRegisteredException.class, () -> c.addSessionEventListener(l));
        assertThrows(AlreadyRegisteredException.class,
                () -> c.addSessionEventListener(l, new ServerEventFilter(null, null, null)));
        c.removeSessionEventListener(l);
        assertThrows(NotRegisteredException.class, () -> c.removeSessionEventListener(l));
        assertThrows(NotRegisteredException.class, () -> c.removeInquiryEventListener(l));
    }
}
