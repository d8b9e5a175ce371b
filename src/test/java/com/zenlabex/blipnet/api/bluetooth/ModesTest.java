/*
 * Checks the small Bluetooth mode value types ScanMode, SecurityMode, MasterSlaveSwitchMode and
 * Session. It covers their toString names, equality between named constants and raw numbers, their
 * default values and the values they reject.
 */
package com.zenlabex.blipnet.api.bluetooth;

import static com.zenlabex.blipnet.api.StandIn.assertThrows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

public class ModesTest {

    @Test
    public void scanModesNameTheirTwoBits() throws Exception {
        assertEquals("Not Discoverable, Not Connectable", new ScanMode(ScanMode.INQUIRY_AND_PAGE_SCAN_DISABLED).toString());
        assertEquals("Discoverable, Not Connectable", new ScanMode(ScanMode.INQUIRY_SCAN_ENABLED).toString());
        assertEquals("Not Discoverable, Connectable", new ScanMode(ScanMode.PAGE_SCAN_ENABLED).toString());
        assertEquals("Discoverable, Connectable", new ScanMode(ScanMode.INQUIRY_AND_PAGE_SCAN_ENABLED).toString());
        // Raw value 3 equals the two scan bits together, and the accepted range ends at 3: 4 and
        // -1 are rejected.
        assertEquals(new ScanMode(3), new ScanMode(ScanMode.INQUIRY_SCAN_ENABLED | ScanMode.PAGE_SCAN_ENABLED));
        assertThrows(IllegalArgumentException.class, () -> new ScanMode(4));
        assertThrows(IllegalArgumentException.class, () -> new ScanMode(-1));
    }

    @Test
    public void securityModesTwoAndFourAuthenticateLapAndPanByDefault() throws Exception {
        SecurityMode standard = new SecurityMode();
        assertEquals(SecurityMode.MODE2, standard.getSecurityMode());
        // The no-argument mode is MODE2 with LAP and PAN authentication; since it equals MODE2
        // with options 5, AUTH_LAP | AUTH_PAN is 5, the same options MODE4 gets by default.
        assertEquals(SecurityMode.AUTH_LAP | SecurityMode.AUTH_PAN, standard.getSecurityMode2Options());
        assertEquals("Mode 2", standard.toString());
        assertEquals(5, new SecurityMode(SecurityMode.MODE4).getSecurityMode2Options());
        // MODE1 gets no mode-2 options, and a MODE1 built with options 5 does not equal one
        // without.
        assertEquals(0, new SecurityMode(SecurityMode.MODE1).getSecurityMode2Options());
        assertEquals(standard, new SecurityMode(SecurityMode.MODE2, 5));
        assertNotEquals(new SecurityMode(SecurityMode.MODE1), new SecurityMode(SecurityMode.MODE1, 5));
        // Mode numbers 0 and 5 are rejected, and options must lie in 0..15, so 16 and -1 fail.
        assertThrows(IllegalArgumentException.class, () -> new SecurityMode(0));
        assertThrows(IllegalArgumentException.class, () -> new SecurityMode(5, 0));
        assertThrows(IllegalArgumentException.class, () -> new SecurityMode(SecurityMode.MODE2, 16));
        assertThrows(IllegalArgumentException.class, () -> new SecurityMode(SecurityMode.MODE2, -1));
    }

    @Test
    public void masterSlaveSwitchModesDefaultToRequired() throws Exception {
        // The no-argument mode equals MASTER_SLAVE_SWICHING_REQUIRED, 0 means no switching, and 3
        // and -1 are rejected.
        assertEquals("Master-Slave switching required", new MasterSlaveSwitchMode().toString());
        assertEquals("No Master-Slave switching", new MasterSlaveSwitchMode(0).toString());
        assertEquals(new MasterSlaveSwitchMode(), new MasterSlaveSwitchMode(MasterSlaveSwitchMode.MASTER_SLAVE_SWICHING_REQUIRED));
        assertThrows(IllegalArgumentException.class, () -> new MasterSlaveSwitchMode(3));
        assertThrows(IllegalArgumentException.class, () -> new MasterSlaveSwitchMode(-1));
    }

    @Test
    public void sessionsHoldOneNamedType() throws Exception {
        assertEquals("SPP Client", new Session(Session.SPP_CLIENT).toString());
        assertEquals("SDP Client", Session.getFriendlyName(Session.SDP_CLIENT));
        // Raw 128 equals SPP_CLIENT.
        assertEquals(new Session(128), new Session(Session.SPP_CLIENT));
        assertNotEquals(new Session(Session.SPP_CLIENT), new Session(Session.SPP_SERVER));
        // A Session holds one type: two type constants combined get the name Undefined and cannot
        // be constructed.
        assertEquals("Undefined", Session.getFriendlyName(Session.LAP_SERVER | Session.OPP_SERVER));
        assertThrows(IllegalArgumentException.class, () -> new Session(Session.LAP_SERVER | Session.OPP_SERVER));
    }
}
