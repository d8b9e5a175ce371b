/*
 * Checks ConnectData and InquiryData as plain values, with no server. It covers their defaults,
 * the range checks in the setters, and which fields count in equals, hashCode and toString.
 */
package com.zenlabex.blipnet.api.blipnode;

import static com.zenlabex.blipnet.api.StandIn.assertThrows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.zenlabex.blipnet.api.bluetooth.BluetoothAddress;

import org.junit.Test;

public class ConnectDataTest {

    @Test
    public void connectDataDefaultsRangesAndEquality() throws Exception {
        ConnectData data = new ConnectData("0012d2000001");
        assertEquals(ConnectData.DEFAULT_MEASURE_INTERVAL, data.getStatusMeasurementInterval());
        assertEquals(12000, data.getMaxPagingDelay());
        assertEquals(-1, data.getQosServiceType());
        assertEquals(-1, data.getQosLatency());
        assertFalse(data.isAuthenticationRequired());

        // 99 is rejected while MIN_MEASURE_INTERVAL is accepted, and the getter below reads 100
        // afterwards, so the lower bound is 100.
        assertThrows(IllegalArgumentException.class, () -> data.setStatusMeasurementInterval(99));
        data.setStatusMeasurementInterval(ConnectData.MIN_MEASURE_INTERVAL);
        assertThrows(IllegalArgumentException.class, () -> data.setQosServiceType(256));
        // -1 is the default that getQosServiceType returns, yet the setter rejects it. Of the
        // values tried, only 255 is accepted.
        assertThrows(IllegalArgumentException.class, () -> data.setQosServiceType(-1));
        data.setQosServiceType(255);
        assertEquals(100, data.getStatusMeasurementInterval());

        // The colon-separated, upper-case address equals the plain lower-case one used above, and
        // toString prints it in the plain lower-case form.
        ConnectData same = new ConnectData(new BluetoothAddress("00:12:D2:00:00:01"));
        same.setStatusMeasurementInterval(100);
        // data has QoS service type 255 and same does not, yet they are equal with the same hash,
        // so the service type is not part of equality. The measurement interval is, which is why
        // it is set to 100 first.
        assertEquals(same, data);
        assertEquals(same.hashCode(), data.hashCode());
        same.setServiceName("Serial Port");
        // The service name does take part in equality.
        assertNotEquals(same, data);
        assertTrue(same.toString().contains("TerminalID=0012d2000001"));
        assertTrue(same.toString().contains("ServiceName='Serial Port'"));
    }

    @Test
    public void inquiryDataDefaultsAndEquality() {
        InquiryData standard = new InquiryData();
        assertTrue(standard.isRssiMeasurementEnabled());
        assertEquals(8, standard.getInquiryLength());
        assertEquals(InquiryData.GIAC, standard.getInquiryAccessCode());
        assertFalse(standard.isContinousInquiryEnabled());
        // The default inquiry length is 8, so new InquiryData(8) equals the no-argument form.
        assertEquals(standard, new InquiryData(8));

        InquiryData repeated = new InquiryData(10, 60);
        assertTrue(repeated.isContinousInquiryEnabled());
        assertEquals(60, repeated.getInquiryInterval());
        assertNotEquals(standard, repeated);

        InquiryData extended = new InquiryData();
        extended.setExtendedInquiryEnabled(true);
        // The extended-inquiry flag is left out of equality, but the access code set next is part
        // of it.
        assertEquals(standard, extended);
        extended.setInquiryAccessCode(InquiryData.LIAC);
        assertNotEquals(standard, extended);
        // String concatenation prints the int constant in decimal, so toString is expected to show
        // the access code as a decimal number.
        assertTrue(extended.toString().contains("inquiryAccessCode=" + 0x9e8b00));
    }
}
