/*
 * Shared fixtures for the server tests. They include named Bluetooth addresses, one lazily started
 * BlipServerStandIn reused by every test, a login helper, an event-firing helper, assertion
 * helpers that take a Call lambda, and Received, a listener of every kind that queues events for a
 * test to poll. Both connect and fire go through server(), so whichever runs first starts the
 * server, and every later call reuses it. Tests fire events on the server and then read them back
 * from a Received registered through a handle.
 */
package com.zenlabex.blipnet.api;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.zenlabex.blipnet.api.blipserver.BlipServer;
import com.zenlabex.blipnet.api.blipserver.BlipServerConnection;
import com.zenlabex.blipnet.api.blipserver.BlipServerConnectionException;
import com.zenlabex.blipnet.api.blipserver.LicenseException;
import com.zenlabex.blipnet.api.bluetooth.BluetoothAddress;
import com.zenlabex.blipnet.api.event.BlipNodeEvent;
import com.zenlabex.blipnet.api.event.BlipNodeEventListener;
import com.zenlabex.blipnet.api.event.ConnectionEvent;
import com.zenlabex.blipnet.api.event.ConnectionEventListener;
import com.zenlabex.blipnet.api.event.Event;
import com.zenlabex.blipnet.api.event.InquiryEvent;
import com.zenlabex.blipnet.api.event.InquiryEventListener;
import com.zenlabex.blipnet.api.event.IpAddressEvent;
import com.zenlabex.blipnet.api.event.IpAddressEventListener;
import com.zenlabex.blipnet.api.event.SessionEvent;
import com.zenlabex.blipnet.api.event.SessionEventListener;
import com.zenlabex.blipnet.api.profile.ftp.FtpClientEvent;
import com.zenlabex.blipnet.api.profile.ftp.FtpClientEventListener;
import com.zenlabex.blipnet.api.profile.ftp.FtpServerEvent;
import com.zenlabex.blipnet.api.profile.ftp.FtpServerEventListener;
import com.zenlabex.blipnet.api.profile.opp.OppClientEvent;
import com.zenlabex.blipnet.api.profile.opp.OppClientEventListener;
import com.zenlabex.blipnet.api.profile.opp.OppServerEvent;
import com.zenlabex.blipnet.api.profile.opp.OppServerEventListener;
import com.zenlabex.blipnet.api.profile.sdp.SdpEvent;
import com.zenlabex.blipnet.api.profile.sdp.SdpEventListener;
import com.zenlabex.blipnet.api.profile.spp.SppClientEvent;
import com.zenlabex.blipnet.api.profile.spp.SppClientEventListener;
import com.zenlabex.blipnet.api.profile.spp.SppServerEvent;
import com.zenlabex.blipnet.api.profile.spp.SppServerEventListener;
import com.zenlabex.blipnet.api.zones.ZoneEvent;
import com.zenlabex.blipnet.api.zones.ZoneEventListener;
import com.zenlabex.blipnet.standin.BlipServerStandIn;

import java.io.ByteArrayOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintStream;
import java.io.Reader;
import java.net.ServerSocket;
import java.util.Collections;
import java.util.Properties;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * The stand-in BlipServer the server tests run against: started once per test run, in-process,
 * from stubs/blipserver.properties on a free port and bound under the name BlipServerTestAPI.
 */
public final class StandIn {

    /**
     * In the tests, these first three are passed as BlipNode IDs and PHONE as a terminal ID. The
     * server's configuration must know them for the tests' expectations to hold.
     */
    public static final BluetoothAddress ENTRANCE = new BluetoothAddress("00a0960a0001");
    public static final BluetoothAddress MEETING_ROOM = new BluetoothAddress("00a0960a0002");
    public static final BluetoothAddress CANTEEN = new BluetoothAddress("00a0960a0003");
    public static final BluetoothAddress PHONE = new BluetoothAddress("0012d2000001");
    public static final BluetoothAddress LAPTOP = new BluetoothAddress("0012d2000002");

    /**
     * This field is set once inside server() under the class lock and never cleared, so every test
     * in the run shares the same server and its state.
     */
    private static BlipServerStandIn server;

    /**
     * The class holds only static members, so it is never instantiated.
     */
    private StandIn() {
    }

    /**
     * The path is relative to the working directory, so the tests must run from the directory that
     * holds stubs. A missing file throws FileNotFoundException. Each call returns a new
     * Properties, so server() can overwrite keys without changing anything another caller holds.
     */
    public static Properties settings() throws IOException {
        Properties settings = new Properties();
        try (Reader in = new FileReader("stubs/blipserver.properties")) {
            settings.load(in);
        }
        return settings;
    }

    /**
     * Binding port 0 lets the operating system pick an unused port. The socket is closed on return
     * so the server can bind the port afterwards.
     */
    public static int freePort() throws IOException {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    /**
     * The method is synchronized so that two tests calling it at the same time start only one
     * server.
     */
    public static synchronized BlipServerStandIn server() throws IOException {
        if (server == null) {
            Properties settings = settings();
            // The port and service set here replace whatever the file gives for those keys.
            // Callers must therefore ask the server for them, as connect does, rather than read
            // the file.
            settings.setProperty("server.port", Integer.toString(freePort()));
            settings.setProperty("server.service", "BlipServerTestAPI");
            server = BlipServerStandIn.start(settings);
        }
        return server;
    }

    /** Logs in as the admin of the settings, the way a caller does. */
    public static BlipServerConnection connect() throws Exception {
        // Logging in goes through BlipServer.getConnection instead of the BlipServerStandIn
        // object, so tests use the same login path as a real client. Each call opens a new
        // connection.
        return BlipServer.getConnection("localhost", "admin", "secret", server().port(), server().service());
    }

    public static <T extends Event> T fire(Class<T> type, int eventID, BluetoothAddress blipNodeID,
            BluetoothAddress terminalID) throws IOException {
        // An empty attribute map is passed, so the event carries only its type, ID and addresses.
        // A null terminalID is used for node-only events such as an alarm.
        return server().fireEvent(type, eventID, blipNodeID, terminalID, Collections.<String, Object>emptyMap());
    }

    /**
     * Call exists because Runnable cannot throw checked exceptions. With it, lambdas and method
     * references such as meetingRoom::lock can be passed directly.
     */
    public interface Call {
        void run() throws Exception;
    }

    /** What the call prints on System.err holds the text, and System.err is still open after it. */
    public static void assertPrintsAndLeavesSystemErrOpen(String text, Call call) throws Exception {
        // The real System.err is kept so that finally restores it even when the call or an
        // assertion throws.
        PrintStream err = System.err;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // With autoflush on, println output reaches the buffer before the contains check reads it.
        System.setErr(new PrintStream(printed, true));
        try {
            call.run();
            assertTrue(printed.toString().contains(text));
            // If the call closed System.err, this println would fail quietly and checkError would
            // return true, so the assertion below detects the close.
            System.err.println("still open");
            assertFalse(System.err.checkError());
        } finally {
            System.setErr(err);
        }
    }

    /** The call ends in BlipServerConnectionException caused by the refused licence. */
    public static void assertLicenceRefused(Call call) throws Exception {
        try {
            call.run();
            // The AssertionError from fail is not a BlipServerConnectionException, so it escapes
            // the catch. Any other exception from the call also propagates.
            fail("the licence was not asked for");
        } catch (BlipServerConnectionException e) {
            assertTrue(e.getCause() instanceof LicenseException);
        }
    }

    /** The call throws the given exception. */
    public static void assertThrows(Class<? extends Throwable> expected, Call call) throws Exception {
        try {
            call.run();
            // The AssertionError from fail is an Error and not an Exception, so the catch below
            // does not swallow it.
            fail(expected.getSimpleName() + " was not thrown");
        } catch (Exception e) {
            if (!expected.isInstance(e)) {
                // An exception of a different type is rethrown unchanged, so the test reports the
                // real failure rather than a generic assertion.
                throw e;
            }
        }
    }

    /**
     * A listener of every kind that queues what it receives.
     */
    public static final class Received implements BlipNodeEventListener, ConnectionEventListener,
            SessionEventListener, InquiryEventListener, IpAddressEventListener, OppClientEventListener,
            OppServerEventListener, FtpClientEventListener, FtpServerEventListener, SppClientEventListener,
            SppServerEventListener, SdpEventListener, ZoneEventListener {

        /**
         * The queue is unbounded and thread-safe because listener callbacks may run on threads
         * other than the test thread that polls it.
         */
        private final BlockingQueue<Event> events = new LinkedBlockingQueue<Event>();

        /** The next event received, waiting up to five seconds for it. */
        @SuppressWarnings("unchecked")
        public <T extends Event> T next() throws InterruptedException {
            // poll returns null on timeout, and fail then ends the test, so next never returns
            // null.
            Event event = events.poll(5, TimeUnit.SECONDS);
            if (event == null) {
                fail("no event arrived");
            }
            // The cast is unchecked. A wrong type argument, such as l.<BlipNodeEvent>next() when a
            // SessionEvent comes, shows up as a ClassCastException where the caller uses the
            // result.
            return (T) event;
        }

        /** Nothing arrives within half a second. */
        public void none() throws InterruptedException {
            // An event that arrives after 500 ms is not caught here and stays in the queue for a
            // later next().
            assertNull(events.poll(500, TimeUnit.MILLISECONDS));
        }

        /**
         * Every handler only enqueues, so one Received can be registered for several kinds at
         * once, and events come out in arrival order whatever their kind.
         */
        public void handleBlipNodeEvent(BlipNodeEvent e) {
            events.add(e);
        }

        public void handleConnectionEvent(ConnectionEvent e) {
            events.add(e);
        }

        public void handleSessionEvent(SessionEvent e) {
            events.add(e);
        }

        public void handleInquiryEvent(InquiryEvent e) {
            events.add(e);
        }

        public void handleIpAddressEvent(IpAddressEvent e) {
            events.add(e);
        }

        public void handleOppClientEvent(OppClientEvent e) {
            events.add(e);
        }

        public void handleOppServerEvent(OppServerEvent e) {
            events.add(e);
        }

        public void handleFtpClientEvent(FtpClientEvent e) {
            events.add(e);
        }

        public void handleFtpServerEvent(FtpServerEvent e) {
            events.add(e);
        }

        public void handleSppClientEvent(SppClientEvent e) {
            events.add(e);
        }

        public void handleSppServerEvent(SppServerEvent e) {
            events.add(e);
        }

        public void handleSdpEvent(SdpEvent e) {
            events.add(e);
        }

        public void handleZoneEvent(ZoneEvent e) {
            events.add(e);
        }
    }
}
