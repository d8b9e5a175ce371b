/*
 * Exercises each profile and node handler a BlipServerConnection hands out for the ENTRANCE node,
 * plus the SPP server's byte stream. Most tests follow one pattern. They register the shared
 * Received object with the handler and use hears to show that events fired for this node arrive
 * while events for another node do not. They then remove it, pass every operation to
 * assertLicenceRefused and check argument errors separately. The SPP server test instead walks a
 * whole session: registration, a terminal connecting, bytes written on the port's output stream
 * read back on its input stream, end of stream after close, and deregistration.
 */
package com.zenlabex.blipnet.api.blipnode;

import static com.zenlabex.blipnet.api.StandIn.ENTRANCE;
import static com.zenlabex.blipnet.api.StandIn.MEETING_ROOM;
import static com.zenlabex.blipnet.api.StandIn.PHONE;
import static com.zenlabex.blipnet.api.StandIn.assertLicenceRefused;
import static com.zenlabex.blipnet.api.StandIn.assertThrows;
import static com.zenlabex.blipnet.api.StandIn.fire;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zenlabex.blipnet.api.StandIn;
import com.zenlabex.blipnet.api.StandIn.Received;
import com.zenlabex.blipnet.api.bluetooth.Link;
import com.zenlabex.blipnet.api.bluetooth.Session;
import com.zenlabex.blipnet.api.bluetooth.UUID;
import com.zenlabex.blipnet.api.bluetooth.cod.GenericClassOfDevice;
import com.zenlabex.blipnet.api.core.ObexProgressListenerAdapter;
import com.zenlabex.blipnet.api.event.ConnectionEvent;
import com.zenlabex.blipnet.api.event.Event;
import com.zenlabex.blipnet.api.event.InquiryEvent;
import com.zenlabex.blipnet.api.profile.ftp.FtpClientEvent;
import com.zenlabex.blipnet.api.profile.ftp.FtpClientHandler;
import com.zenlabex.blipnet.api.profile.opp.ObexProgressListener;
import com.zenlabex.blipnet.api.profile.opp.OppClientEvent;
import com.zenlabex.blipnet.api.profile.opp.OppClientHandler;
import com.zenlabex.blipnet.api.profile.opp.pushobjects.ObexGenericObject;
import com.zenlabex.blipnet.api.profile.pan.PanNapHandler;
import com.zenlabex.blipnet.api.profile.sdp.AttributeID;
import com.zenlabex.blipnet.api.profile.sdp.SdpEvent;
import com.zenlabex.blipnet.api.profile.sdp.SdpException;
import com.zenlabex.blipnet.api.profile.sdp.SdpHandler;
import com.zenlabex.blipnet.api.profile.spp.BluetoothSerialPort;
import com.zenlabex.blipnet.api.profile.spp.SppClientEvent;
import com.zenlabex.blipnet.api.profile.spp.SppClientHandler;
import com.zenlabex.blipnet.api.profile.spp.SppInputStream;
import com.zenlabex.blipnet.api.profile.spp.SppOutputStream;
import com.zenlabex.blipnet.api.profile.spp.SppServerEvent;
import com.zenlabex.blipnet.api.profile.spp.SppServerHandler;
import com.zenlabex.blipnet.api.profile.spp.SppService;

import org.junit.Before;
import org.junit.Test;

public class ProfileHandlersTest {

    /**
     * Reassigned before each test by takeTheEntrance, from the connection StandIn.connect returns.
     */
    private BlipNodeHandle entrance;
    /**
     * JUnit 4 builds a new test instance for each test method, so this object and the fields below
     * start fresh in every test.
     */
    private final Received l = new Received();
    /**
     * A small OBEX object reused as the payload for every push and put call; its content only has
     * to exist, since those calls are expected to be refused.
     */
    private final ObexGenericObject card = new ObexGenericObject("ann.vcf", "BEGIN:VCARD".getBytes());
    /**
     * A progress listener that ignores every event, enough for the overloads that need one and for
     * the adapter teardown check.
     */
    private final ObexProgressListener progress = event -> { };

    /**
     * Runs before each test, so no test depends on a handle left by another.
     */
    @Before
    public void takeTheEntrance() throws Exception {
        entrance = StandIn.connect().getBlipNodeHandle(ENTRANCE);
    }

    /**
     * Builds a new ConnectData for PHONE on each call, with a service name and authentication set
     * to non-default values; assertSearchClears needs these to see searchServices reset them to an
     * empty name and false. Because every call returns a new object, one lambda changing its data
     * cannot affect another assertion.
     */
    private ConnectData phone() {
        ConnectData data = new ConnectData(PHONE);
        data.setServiceName("Chat");
        data.setAuthenticationRequired(true);
        return data;
    }

    /** The listener gets an event of its kind fired at this node. */
    private void hears(Class<? extends Event> type, int eventID) throws Exception {
        // Fires the same event at MEETING_ROOM first and at ENTRANCE second. Events reach the
        // listener in order, so if the handler let the other node's event through, next would
        // return the MEETING_ROOM event and the node ID check below would fail. Only the type and
        // node are checked, not the event ID.
        fire(type, eventID, MEETING_ROOM, PHONE);
        fire(type, eventID, ENTRANCE, PHONE);
        Event received = l.next();
        assertTrue(type.isInstance(received));
        assertEquals(ENTRANCE, received.getBlipNodeID());
    }

    /** searchServices clears the service name and authentication of the caller's data before the licence. */
    private void assertSearchClears(StandIn.Call search, ConnectData data) throws Exception {
        // The refusal is asserted first so the data is inspected only after searchServices has
        // run; the values set by phone must then be gone, the name empty and authentication false.
        assertLicenceRefused(search);
        assertEquals("", data.getServiceName());
        assertFalse(data.isAuthenticationRequired());
    }

    @Test
    public void inquiry() throws Exception {
        InquiryHandler inquiry = entrance.getInquiryHandler();
        inquiry.addEventListener(l);
        hears(InquiryEvent.class, InquiryEvent.TERMINAL_DETECTED);
        inquiry.removeEventListener(l);
        // A one-element filter built from a class-of-device string, so the filter calls get a
        // non-empty argument and meet the refusal instead of an argument error.
        GenericClassOfDevice[] phones = {GenericClassOfDevice.createClassOfDevice("000200")};
        assertLicenceRefused(() -> inquiry.startInquiry(new InquiryData()));
        assertLicenceRefused(inquiry::stopInquiry);
        assertLicenceRefused(() -> inquiry.ignoreInquiryDetection(PHONE, 60));
        assertLicenceRefused(() -> inquiry.setInquiryFilter(phones));
        assertLicenceRefused(() -> inquiry.addInquiryFilter(phones));
        // Null and zero-length filter arrays are expected to raise IllegalArgumentException rather
        // than the refusal a real filter gets.
        assertThrows(IllegalArgumentException.class, () -> inquiry.addInquiryFilter(null));
        assertThrows(IllegalArgumentException.class, () -> inquiry.addInquiryFilter(new GenericClassOfDevice[0]));
    }

    @Test
    public void links() throws Exception {
        ConnectionHandler links = entrance.getConnectionHandler();
        links.addEventListener(l);
        hears(ConnectionEvent.class, ConnectionEvent.CONNECTION_ESTABLISHED);
        links.removeEventListener(l);
        // ENTRANCE reports exactly one link, to PHONE, carrying only an SPP client session, while
        // MEETING_ROOM on the same server reports none, so links are kept per node.
        Link[] active = links.getActiveLinks();
        assertEquals(1, active.length);
        assertEquals(PHONE, active[0].getTerminalID());
        assertArrayEquals(new Session[] {new Session(Session.SPP_CLIENT)}, active[0].getActiveSessions());
        assertEquals(0, StandIn.connect().getBlipNodeHandle(MEETING_ROOM).getConnectionHandler().getActiveLinks().length);
        assertLicenceRefused(() -> links.establishLink(phone()));
        assertLicenceRefused(() -> links.disconnectLink(PHONE));
        assertLicenceRefused(() -> links.disconnectLink(PHONE, true));
        assertLicenceRefused(() -> links.setLinkMeasurementSettings(phone()));
    }

    @Test
    public void oppClient() throws Exception {
        OppClientHandler opp = entrance.getOppClientHandler();
        opp.addEventListener(l);
        // 400 is only the ID this test fires for an OPP client event; hears checks the type and
        // node, not the ID.
        hears(OppClientEvent.class, 400);
        opp.removeEventListener(l);
        assertLicenceRefused(() -> opp.establishSession(phone()));
        assertLicenceRefused(() -> opp.push(phone(), card));
        assertLicenceRefused(() -> opp.push(phone(), card, progress));
        assertLicenceRefused(() -> opp.push(phone(), card, progress, true));
        assertLicenceRefused(() -> opp.setBusinessCard("BEGIN:VCARD"));
        assertLicenceRefused(() -> opp.exchangeBusinessCards(phone()));
        assertLicenceRefused(() -> opp.pullBusinessCard(phone()));
        assertLicenceRefused(() -> opp.pushBusinessCard(phone()));
        assertLicenceRefused(() -> opp.abortCurrentOperation(PHONE));
        assertLicenceRefused(() -> opp.removeSession(PHONE));
        // The data is kept in a variable so the same instance handed to searchServices can be
        // inspected afterwards.
        ConnectData data = phone();
        assertSearchClears(() -> opp.searchServices(data), data);

        // the progress adapter that push hands the server can be torn down after its worker stopped
        ObexProgressListenerAdapter adapter = new ObexProgressListenerAdapter(progress);
        // tearDown is called once, then the loop polls every 10 ms until no live thread anywhere
        // in the JVM is named ObexProgressListener. Only then is tearDown called a second time,
        // and that call returning without an exception is what the test checks.
        adapter.tearDown();
        while (Thread.getAllStackTraces().keySet().stream().anyMatch(t -> t.getName().equals("ObexProgressListener"))) {
            Thread.sleep(10);
        }
        adapter.tearDown();
    }

    @Test
    public void ftpClient() throws Exception {
        FtpClientHandler ftp = entrance.getFtpClientHandler();
        ftp.addEventListener(l);
        // 1000 is only the event ID fired here; hears checks the type and node.
        hears(FtpClientEvent.class, 1000);
        ftp.removeEventListener(l);
        assertLicenceRefused(() -> ftp.establishSession(phone()));
        assertLicenceRefused(() -> ftp.requestFolderListing(phone()));
        assertLicenceRefused(() -> ftp.requestFolderListing(phone(), "photos"));
        assertLicenceRefused(() -> ftp.getObject(phone(), "photos/1.jpg"));
        assertLicenceRefused(() -> ftp.getObject(phone(), "photos/1.jpg", progress));
        assertLicenceRefused(() -> ftp.putObject(phone(), card));
        assertLicenceRefused(() -> ftp.putObject(phone(), card, progress));
        assertLicenceRefused(() -> ftp.deleteObject(phone(), "ann.vcf"));
        assertLicenceRefused(() -> ftp.setPath(phone(), "photos"));
        assertLicenceRefused(() -> ftp.setPath(phone(), "..", false));
        assertLicenceRefused(() -> ftp.createFolder(phone(), "music"));
        assertLicenceRefused(() -> ftp.abortCurrentOperation(PHONE));
        assertLicenceRefused(() -> ftp.removeSession(PHONE));
        // A null path is expected to raise NullPointerException, unlike the null arguments of the
        // inquiry and SPP client handlers, which raise IllegalArgumentException.
        assertThrows(NullPointerException.class, () -> ftp.setPath(phone(), null));
        ConnectData data = phone();
        assertSearchClears(() -> ftp.searchServices(data), data);
    }

    @Test
    public void sppClientAndDun() throws Exception {
        SppClientHandler spp = entrance.getSppClientHandler();
        spp.addEventListener(l);
        hears(SppClientEvent.class, SppClientEvent.SERIAL_PORT_READY);
        spp.removeEventListener(l);
        assertLicenceRefused(() -> spp.establishSession(phone()));
        assertLicenceRefused(() -> spp.establishDunClientSession(phone()));
        assertLicenceRefused(() -> spp.removeSession(PHONE));
        assertLicenceRefused(() -> spp.removeDunClientSession(PHONE));
        // Null ConnectData is rejected with IllegalArgumentException for both the plain and the
        // DUN session call, while the same calls with real data are refused.
        assertThrows(IllegalArgumentException.class, () -> spp.establishSession(null));
        assertThrows(IllegalArgumentException.class, () -> spp.establishDunClientSession(null));
        ConnectData data = phone();
        assertSearchClears(() -> spp.searchServices(data), data);
    }

    @Test
    public void sppServerCarriesBytesBothWays() throws Exception {
        SppServerHandler spp = entrance.getSppServerHandler();
        spp.addEventListener(l);
        // The listener is added before registering, so the SERVICE_REGISTERED event, whose message
        // carries the service name, is not missed.
        spp.registerSppServer(new SppService("Chat"));
        SppServerEvent registered = l.next();
        assertEquals(SppServerEvent.SERVICE_REGISTERED, registered.getEventID());
        assertEquals("Chat", registered.getMessage());

        // Connecting PHONE to ENTRANCE through the server makes the handler report
        // SERIAL_PORT_READY with the serial port for that terminal.
        StandIn.server().connectTerminal(ENTRANCE, PHONE);
        SppServerEvent ready = l.next();
        assertEquals(SppServerEvent.SERIAL_PORT_READY, ready.getEventID());
        assertEquals(PHONE, ready.getTerminalID());
        BluetoothSerialPort port = ready.getSerialPort();
        SppOutputStream out = port.getOutputStream();
        SppInputStream in = port.getInputStream();
        // Three writes: five bytes, one byte, and the two bytes of "[ok]" at offset 1, which are
        // "ok"; together eight bytes, "hello!ok".
        out.write("hello".getBytes("US-ASCII"));
        out.write('!');
        out.write("[ok]".getBytes("US-ASCII"), 1, 2);
        out.flush();
        // read may return fewer bytes than asked for, so the loop keeps reading into the rest of
        // the buffer until all eight have arrived.
        byte[] received = new byte[8];
        int read = 0;
        while (read < received.length) {
            read += in.read(received, read, received.length - read);
        }
        assertEquals("hello!ok", new String(received, "US-ASCII"));
        // A single byte written with write(int) shows as one available byte and reads back as 7.
        out.write(7);
        assertEquals(1, in.available());
        assertEquals(7, in.read());
        // Closing the output stream ends the input stream, so the next read returns -1.
        out.close();
        assertEquals(-1, in.read());

        // Deregistration sends SERVICE_DEREGISTERED with the same name; the listener is removed
        // only after this event has been taken.
        spp.deregisterSppServer();
        SppServerEvent deregistered = l.next();
        assertEquals(SppServerEvent.SERVICE_DEREGISTERED, deregistered.getEventID());
        assertEquals("Chat", deregistered.getMessage());
        spp.removeEventListener(l);
    }

    @Test
    public void panNap() throws Exception {
        PanNapHandler pan = entrance.getPanNapHandler();
        // No listener check here; bare ConnectData for PHONE is used instead of phone(), and both
        // calls are expected to be refused.
        assertLicenceRefused(() -> pan.establishSession(new ConnectData(PHONE)));
        assertLicenceRefused(() -> pan.removeSession(PHONE));
    }

    @Test
    public void sdp() throws Exception {
        SdpHandler sdp = entrance.getSdpHandler();
        sdp.addEventListener(l);
        hears(SdpEvent.class, SdpEvent.SERVICE_SEARCH_RESULT);
        sdp.removeEventListener(l);
        // One service class and one attribute make the search arguments non-empty, so the search
        // call meets the refusal.
        UUID[] serialPort = {UUID.SERIAL_PORT_SERVICE_CLASS_ID};
        AttributeID[] name = {AttributeID.SERVICE_NAME};
        assertLicenceRefused(() -> sdp.browseServices(phone()));
        assertLicenceRefused(() -> sdp.searchServices(phone(), serialPort, name));
        assertLicenceRefused(() -> sdp.detectDeviceType(phone()));
        // A null or empty UUID array is expected to raise SdpException, the SDP handler's own
        // error, rather than IllegalArgumentException.
        assertThrows(SdpException.class, () -> sdp.searchServices(phone(), null, name));
        assertThrows(SdpException.class, () -> sdp.searchServices(phone(), new UUID[0], name));
    }
}
