/*
 * Checks BlipNodeHandle against the shared server configuration. It covers the identity and state
 * of configured nodes and shows that writes needing a licence (lock, settings, removeSession) fail
 * with a LicenseException cause and change nothing. It also checks that node listeners hear only
 * their own node and respect an EventFilter, that each profile has a handler, and that wireless
 * parent and child links are kept. Every handle comes from its own new connection through
 * StandIn.connect.
 */
package com.zenlabex.blipnet.api.blipnode;

import static com.zenlabex.blipnet.api.StandIn.CANTEEN;
import static com.zenlabex.blipnet.api.StandIn.ENTRANCE;
import static com.zenlabex.blipnet.api.StandIn.MEETING_ROOM;
import static com.zenlabex.blipnet.api.StandIn.PHONE;
import static com.zenlabex.blipnet.api.StandIn.assertLicenceRefused;
import static com.zenlabex.blipnet.api.StandIn.fire;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.zenlabex.blipnet.api.StandIn;
import com.zenlabex.blipnet.api.StandIn.Received;
import com.zenlabex.blipnet.api.bluetooth.BluetoothAddress;
import com.zenlabex.blipnet.api.bluetooth.Session;
import com.zenlabex.blipnet.api.event.BlipNodeEvent;
import com.zenlabex.blipnet.api.event.EventFilter;
import com.zenlabex.blipnet.api.event.IpAddressEvent;
import com.zenlabex.blipnet.api.event.SessionEvent;
import com.zenlabex.blipnet.api.profile.ftp.FtpClientHandler;
import com.zenlabex.blipnet.api.profile.opp.OppClientHandler;
import com.zenlabex.blipnet.api.profile.pan.PanNapHandler;
import com.zenlabex.blipnet.api.profile.spp.SppClientHandler;

import org.junit.Test;

public class BlipNodeHandleTest {

    /**
     * Every call opens a new connection, so two handles in one test do not share a connection.
     */
    private static BlipNodeHandle handle(BluetoothAddress node) throws Exception {
        return StandIn.connect().getBlipNodeHandle(node);
    }

    @Test
    public void tellsItsIdentityAndStateAndLocksOnlyWithALicence() throws Exception {
        BlipNodeHandle meetingRoom = handle(MEETING_ROOM);
        assertEquals(MEETING_ROOM, meetingRoom.getBlipNodeID());
        assertTrue(meetingRoom.isBlipNodeConnected());
        // The expected values come from the server's settings file, not from anything the test
        // sets.
        assertEquals("192.0.2.12", meetingRoom.getBlipNodeIP());
        assertArrayEquals(new String[] {"First floor"}, meetingRoom.getBlipNodeGroupNames());
        assertEquals("Standard", meetingRoom.getBlipNodeGroupConfigurationName());
        // No user holds the node yet, so getUser is null and isLocked is false until a lock
        // succeeds.
        assertNull(meetingRoom.getUser());
        assertFalse(meetingRoom.isLocked());
        assertFalse(handle(CANTEEN).isBlipNodeConnected());
        assertLicenceRefused(meetingRoom::lock);
        // A refused lock leaves the node unlocked.
        assertFalse(meetingRoom.isLocked());
        meetingRoom.release();
    }

    @Test
    public void readsSettingsAndWritesThemOnlyWithALicence() throws Exception {
        BlipNodeHandle meetingRoom = handle(MEETING_ROOM);
        BlipNodeSettings settings = meetingRoom.getBlipNodeSettings();
        assertEquals("Meeting room", settings.getFriendlyName());
        settings.setFriendlyName("Board room");
        // The friendly name changed in the local settings object is only sent through
        // setBlipNodeSettings, which is the call that must be refused.
        assertLicenceRefused(() -> meetingRoom.setBlipNodeSettings(settings));
    }

    @Test
    public void nodeListenersHearOnlyTheirNode() throws Exception {
        BlipNodeHandle entrance = handle(ENTRANCE);
        Received l = new Received();
        entrance.addBlipNodeEventListener(l);
        // The filter lists only SESSION_REMOVED as an event ID, so the SESSION_CREATED fired below
        // must not reach the listener.
        entrance.addSessionEventListener(l, new EventFilter(new int[] {SessionEvent.SESSION_REMOVED}, null));
        entrance.addIpAddressEventListener(l);

        // The MEETING_ROOM alarm is fired first on purpose. If node scoping failed, next() would
        // return it and the ENTRANCE assertion would fail.
        fire(BlipNodeEvent.class, BlipNodeEvent.BLIPNODE_ALARM, MEETING_ROOM, null);
        fire(BlipNodeEvent.class, BlipNodeEvent.BLIPNODE_ALARM, ENTRANCE, null);
        assertEquals(ENTRANCE, l.<BlipNodeEvent>next().getBlipNodeID());
        fire(SessionEvent.class, SessionEvent.SESSION_CREATED, ENTRANCE, PHONE);
        fire(SessionEvent.class, SessionEvent.SESSION_REMOVED, MEETING_ROOM, PHONE);
        fire(SessionEvent.class, SessionEvent.SESSION_REMOVED, ENTRANCE, PHONE);
        // The created event on ENTRANCE is dropped by the filter and the removal on MEETING_ROOM
        // by node scope, so the first queued session event must be the ENTRANCE removal.
        SessionEvent removed = l.next();
        assertEquals(SessionEvent.SESSION_REMOVED, removed.getEventID());
        assertEquals(ENTRANCE, removed.getBlipNodeID());
        fire(IpAddressEvent.class, IpAddressEvent.IP_ADDRESS_DETECTED, MEETING_ROOM, PHONE);
        fire(IpAddressEvent.class, IpAddressEvent.IP_ADDRESS_DETECTED, ENTRANCE, PHONE);
        assertEquals(ENTRANCE, l.<IpAddressEvent>next().getBlipNodeID());

        entrance.removeBlipNodeEventListener(l);
        // No filter is passed when removing, so the listener is removed whatever filter it was
        // added with.
        entrance.removeSessionEventListener(l);
        entrance.removeIpAddressEventListener(l);
        fire(BlipNodeEvent.class, BlipNodeEvent.BLIPNODE_ALARM, ENTRANCE, null);
        fire(IpAddressEvent.class, IpAddressEvent.IP_ADDRESS_DETECTED, ENTRANCE, PHONE);
        // This check also fails if any event that was filtered out earlier arrives late, because
        // none reads the same queue.
        l.none();
    }

    @Test
    public void handsOutAHandlerPerProfile() throws Exception {
        BlipNodeHandle entrance = handle(ENTRANCE);
        assertTrue(entrance.getProfileHandler(Session.SPP_CLIENT) instanceof SppClientHandler);
        // DUN_CLIENT gets an SppClientHandler, just as SPP_CLIENT does.
        assertTrue(entrance.getProfileHandler(Session.DUN_CLIENT) instanceof SppClientHandler);
        assertTrue(entrance.getProfileHandler(Session.OPP_CLIENT) instanceof OppClientHandler);
        assertTrue(entrance.getProfileHandler(Session.FTP_CLIENT) instanceof FtpClientHandler);
        assertTrue(entrance.getProfileHandler(Session.PAN_NAP) instanceof PanNapHandler);
        // SPP_SERVER has no profile handler here. Its handler comes from getSppServerHandler
        // instead.
        assertNull(entrance.getProfileHandler(Session.SPP_SERVER));
        assertNotNull(entrance.getInquiryHandler());
        assertNotNull(entrance.getConnectionHandler());
        assertNotNull(entrance.getSppServerHandler());
        assertNotNull(entrance.getSdpHandler());
        assertNotNull(entrance.getWirelessHandler());
    }

    @Test
    public void knowsItsWirelessParentAndChildren() throws Exception {
        WirelessHandler canteen = handle(CANTEEN).getWirelessHandler();
        assertTrue(canteen.isWireless());
        // The CANTEEN link is checked from both ends: CANTEEN names MEETING_ROOM as its parent,
        // and MEETING_ROOM lists CANTEEN as its only child.
        assertEquals(MEETING_ROOM, canteen.getParent());
        WirelessHandler meetingRoom = handle(MEETING_ROOM).getWirelessHandler();
        assertFalse(meetingRoom.isWireless());
        assertNull(meetingRoom.getParent());
        assertArrayEquals(new BluetoothAddress[] {CANTEEN}, meetingRoom.getChildren());
        // A node with no children returns an empty array, not null.
        assertEquals(0, handle(ENTRANCE).getWirelessHandler().getChildren().length);
    }

    @Test
    public void removesASessionOnlyWithALicence() throws Exception {
        BlipNodeHandle entrance = handle(ENTRANCE);
        assertLicenceRefused(() -> entrance.removeSession(PHONE, new Session(Session.SPP_CLIENT)));
    }
}
