/*
 * Checks SppService. The default constructor names the service "Serial Port", and a new service
 * has server channel 0. setServerChannel accepts 10 to 30 inclusive and keeps the old value when
 * it refuses one. Equality ignores the channel.
 */
package com.zenlabex.blipnet.api.profile.spp;

import static com.zenlabex.blipnet.api.StandIn.assertThrows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.zenlabex.blipnet.api.bluetooth.UUID;

import org.junit.Test;

public class SppServiceTest {

    @Test
    public void namesServicesAndKeepsChannelsBetweenTenAndThirty() throws Exception {
        assertEquals("Serial Port", new SppService().getServiceName());
        SppService service = new SppService("Chat", UUID.SERIAL_PORT_SERVICE_CLASS_ID, true);
        assertEquals(0, service.getServerChannel());
        service.setServerChannel(10);
        service.setServerChannel(30);
        assertThrows(IllegalArgumentException.class, () -> service.setServerChannel(9));
        assertThrows(IllegalArgumentException.class, () -> service.setServerChannel(31));
        // The refused 9 and 31 left the channel at the last accepted value, 30.
        assertEquals(30, service.getServerChannel());

        // the channel is no part of equality; name, ID and authentication are
        assertEquals(new SppService("Chat", UUID.SERIAL_PORT_SERVICE_CLASS_ID, true), service);
        assertNotEquals(new SppService("Chat", UUID.SERIAL_PORT_SERVICE_CLASS_ID, false), service);
        // Leaving out the UUID gives a service that is not equal to one built with the serial port
        // ID.
        assertNotEquals(new SppService("Chat", true), service);
    }
}
