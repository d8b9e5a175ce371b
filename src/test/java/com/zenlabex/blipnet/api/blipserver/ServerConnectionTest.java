/*
 * Checks what a BlipServerConnection reports about the server's nodes, terminals and storage. It
 * covers node handles by address, group and configuration, connected terminals with their links
 * and status, and OBEX files read from the storage folders. Arrays are compared in order, so the
 * order of node addresses is part of what is checked.
 */
package com.zenlabex.blipnet.api.blipserver;

import static com.zenlabex.blipnet.api.StandIn.CANTEEN;
import static com.zenlabex.blipnet.api.StandIn.ENTRANCE;
import static com.zenlabex.blipnet.api.StandIn.LAPTOP;
import static com.zenlabex.blipnet.api.StandIn.MEETING_ROOM;
import static com.zenlabex.blipnet.api.StandIn.PHONE;
import static com.zenlabex.blipnet.api.StandIn.assertThrows;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.zenlabex.blipnet.api.StandIn;
import com.zenlabex.blipnet.api.blipnode.BlipNodeHandle;
import com.zenlabex.blipnet.api.bluetooth.BluetoothAddress;
import com.zenlabex.blipnet.api.bluetooth.Link;
import com.zenlabex.blipnet.api.bluetooth.Session;

import java.io.File;
import java.io.FileNotFoundException;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;

public class ServerConnectionTest {

    /**
     * Maps handles to their node addresses in the same order, so results can be compared with
     * assertArrayEquals.
     */
    private static BluetoothAddress[] ids(BlipNodeHandle[] handles) {
        return Arrays.stream(handles).map(BlipNodeHandle::getBlipNodeID).toArray(BluetoothAddress[]::new);
    }

    @Test
    public void handsOutNodeHandlesByAddressGroupAndConfiguration() throws Exception {
        BlipServerConnection connection = StandIn.connect();
        BlipNodeHandle entrance = connection.getBlipNodeHandle(ENTRANCE);
        assertEquals(ENTRANCE, entrance.getBlipNodeID());
        assertEquals("192.0.2.11", entrance.getBlipNodeIP());
        connection.releaseBlipNodeHandle(ENTRANCE);

        assertArrayEquals(new String[] {"Ground floor", "First floor"}, connection.getBlipNodeGroupNames());
        assertArrayEquals(new String[] {"Standard", "Wireless"}, connection.getBlipNodeConfigurationGroupNames());
        // Null group and configuration select every node. "First floor" narrows the result to
        // MEETING_ROOM and CANTEEN, and adding "Standard" narrows it to MEETING_ROOM. An unknown
        // group gives an empty array rather than an exception.
        assertArrayEquals(new BluetoothAddress[] {ENTRANCE, MEETING_ROOM, CANTEEN},
                ids(connection.getBlipNodeHandles(null, null, false, false)));
        assertArrayEquals(new BluetoothAddress[] {MEETING_ROOM, CANTEEN},
                ids(connection.getBlipNodeHandles("First floor", null, false, false)));
        assertArrayEquals(new BluetoothAddress[] {MEETING_ROOM},
                ids(connection.getBlipNodeHandles("First floor", "Standard", false, false)));
        assertEquals(0, connection.getBlipNodeHandles("Basement", null, false, false).length);

        // A null address is rejected both when getting and when releasing a handle.
        assertThrows(IllegalArgumentException.class, () -> connection.getBlipNodeHandle(null));
        assertThrows(IllegalArgumentException.class, () -> connection.releaseBlipNodeHandle(null));
    }

    @Test
    public void eachFlagNarrowsTheNodeHandles() throws Exception {
        BlipServerConnection connection = StandIn.connect();
        // With the third argument true only MEETING_ROOM is returned; with the fourth true
        // ENTRANCE and MEETING_ROOM are, so each flag leaves out a different node.
        assertArrayEquals(new BluetoothAddress[] {MEETING_ROOM},
                ids(connection.getBlipNodeHandles(null, null, true, false)));
        assertArrayEquals(new BluetoothAddress[] {ENTRANCE, MEETING_ROOM},
                ids(connection.getBlipNodeHandles(null, null, false, true)));
    }

    @Test
    public void reportsConnectedTerminalsTheirLinksAndStatus() throws Exception {
        BlipServerConnection connection = StandIn.connect();
        // Only PHONE is connected, through ENTRANCE; LAPTOP gets null for its node, no links and a
        // status that is not connected.
        assertArrayEquals(new BluetoothAddress[] {PHONE}, connection.getConnectedTerminals());
        assertEquals(ENTRANCE, connection.getConnectedBlipNode(PHONE));
        assertNull(connection.getConnectedBlipNode(LAPTOP));

        Link[] links = connection.getTerminalLinks(PHONE);
        assertEquals(1, links.length);
        assertEquals(ENTRANCE, links[0].getBlipNodeID());
        assertEquals(PHONE, links[0].getTerminalID());
        // The single PHONE link has an SPP client session but no OPP client session.
        assertTrue(links[0].isSessionActive(Session.SPP_CLIENT));
        assertFalse(links[0].isSessionActive(Session.OPP_CLIENT));
        assertEquals(0, connection.getTerminalLinks(LAPTOP).length);

        TerminalStatus phone = connection.getTerminalStatus(PHONE);
        assertEquals("Phone of Ann", phone.getFriendlyName());
        assertEquals("Phone - Cellular", phone.getClassOfDevice().toString());
        assertEquals("192.0.2.101", phone.getIpAddress());
        assertTrue(phone.isConnected());
        assertEquals(1, phone.getActiveLinks().length);
        assertFalse(connection.getTerminalStatus(LAPTOP).isConnected());
    }

    @Test
    public void readsObexObjectsFromTheStorageFolders() throws Exception {
        BlipServerConnection connection = StandIn.connect();
        File opp = connection.getOppStorageRootFolder();
        File ftp = connection.getFtpStorageRootFolder();
        // The OPP and FTP storage roots are both existing directories and are not the same.
        assertTrue(opp.isDirectory() && ftp.isDirectory());
        assertNotEquals(opp, ftp);

        byte[] card = "BEGIN:VCARD\r\nFN:Ann\r\nEND:VCARD\r\n".getBytes("UTF-8");
        File stored = new File(opp, "ann.vcf");
        Files.write(stored.toPath(), card);
        // A relative name is read from the OPP storage root, so "ann.vcf" finds the file just
        // written there; the absolute File for it yields the same bytes.
        assertArrayEquals(card, connection.getObexObject(new File("ann.vcf")));
        assertArrayEquals(card, connection.getObexObject(stored));
        // A name with no file behind it raises FileNotFoundException, and a null File raises
        // IllegalArgumentException.
        assertThrows(FileNotFoundException.class, () -> connection.getObexObject(new File("bo.vcf")));
        assertThrows(IllegalArgumentException.class, () -> connection.getObexObject(null));
    }
}
