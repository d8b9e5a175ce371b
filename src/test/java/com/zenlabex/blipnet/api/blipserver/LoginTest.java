/*
 * Checks logging in with BlipServer.getConnection: at an explicit port and service name, at the
 * default ones, and with bad credentials, a missing service or an unused port.
 */
package com.zenlabex.blipnet.api.blipserver;

import static com.zenlabex.blipnet.api.StandIn.assertThrows;
import static org.junit.Assert.assertEquals;

import com.zenlabex.blipnet.api.StandIn;
import com.zenlabex.blipnet.standin.BlipServerStandIn;

import java.rmi.server.ExportException;

import org.junit.Assume;
import org.junit.Test;

public class LoginTest {

    @Test
    public void logsInAtTheGivenAddressPortAndName() throws Exception {
        BlipServerStandIn server = StandIn.server();
        // Port and service name come from the running server, so this login does not depend on the
        // default port.
        BlipServerConnection connection =
                BlipServer.getConnection("localhost", "operator", "blue", server.port(), server.service());
        assertEquals("Stand-in BlipServer", connection.getBlipServerName());
    }

    @Test
    public void logsInOnTheDefaultPortAndName() throws Exception {
        try {
            // Starting a server on the default settings fails with ExportException when that port
            // is in use; the test is then skipped through Assume instead of failing.
            BlipServerStandIn.start(StandIn.settings());
        } catch (ExportException portTaken) {
            Assume.assumeNoException("port 4033 is taken", portTaken);
        }
        assertEquals("Stand-in BlipServer", BlipServer.getConnection("localhost", "admin", "secret").getBlipServerName());
    }

    @Test
    public void refusesWrongCredentialsAndReportsAMissingServer() throws Exception {
        int port = StandIn.server().port();
        String service = StandIn.server().service();
        // A wrong password or a wrong user name is expected to raise BlipServerAccessException,
        // while a missing service name or a port nobody listens on is expected to raise
        // BlipServerConnectionException.
        assertThrows(BlipServerAccessException.class,
                () -> BlipServer.getConnection("localhost", "admin", "blue", port, service));
        assertThrows(BlipServerAccessException.class,
                () -> BlipServer.getConnection("localhost", "guest", "secret", port, service));
        assertThrows(BlipServerConnectionException.class,
                () -> BlipServer.getConnection("localhost", "admin", "secret", port, "NoSuchService"));
        int unused = StandIn.freePort();
        assertThrows(BlipServerConnectionException.class,
                () -> BlipServer.getConnection("localhost", "admin", "secret", unused, service));
    }
}
