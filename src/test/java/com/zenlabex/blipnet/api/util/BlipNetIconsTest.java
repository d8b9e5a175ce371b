/*
 * Checks BlipNetIcons.getIcon. Given a class of device it picks the icon for its major and minor
 * class; given an icon constant it loads that icon. The boolean chooses the large 32-pixel or the
 * small 16-pixel image, and the icon picked for a device equals the one loaded by its constant.
 */
package com.zenlabex.blipnet.api.util;

import static org.junit.Assert.assertEquals;

import com.zenlabex.blipnet.api.bluetooth.cod.GenericClassOfDevice;

import javax.swing.ImageIcon;

import org.junit.Test;

public class BlipNetIconsTest {

    @Test
    public void loadsDeviceClassIconInBothSizes() {
        // service 0x00, major 0x01 (computer), minor 0x0c >> 2 = 3 (laptop)
        GenericClassOfDevice laptop = GenericClassOfDevice.createClassOfDevice("00010c");
        ImageIcon large = BlipNetIcons.getIcon(laptop, true);
        ImageIcon small = BlipNetIcons.getIcon(laptop, false);
        assertEquals(32, large.getIconWidth());
        assertEquals(32, large.getIconHeight());
        assertEquals(16, small.getIconWidth());
        assertEquals(16, small.getIconHeight());
        // The device-class lookup and the constant lookup give equal icons, so the laptop class
        // maps to COMPUTER_LAPTOP_ICON.
        assertEquals(large, BlipNetIcons.getIcon(BlipNetIcons.COMPUTER_LAPTOP_ICON, true));
    }

    @Test
    public void picksTheIconOfEachDeviceClass() {
        assertEquals(BlipNetIcons.getIcon(BlipNetIcons.PHONE_SMARTPHONE_ICON, false),
                BlipNetIcons.getIcon(GenericClassOfDevice.createClassOfDevice("00020c"), false));
        // Minor byte 0x08 shifted right by two is 2, the cellular icon; 0x14 gives 5, the PDA
        // icon.
        assertEquals(BlipNetIcons.getIcon(BlipNetIcons.PHONE_CELLULAR_ICON, true),
                BlipNetIcons.getIcon(GenericClassOfDevice.createClassOfDevice("000208"), true));
        assertEquals(BlipNetIcons.getIcon(BlipNetIcons.COMPUTER_PDA_ICON, true),
                BlipNetIcons.getIcon(GenericClassOfDevice.createClassOfDevice("000114"), true));
        // BlipNode's class of device, a LAN access point, gets LAN_ACCESS_AVAIL_ICON.
        assertEquals(BlipNetIcons.getIcon(BlipNetIcons.LAN_ACCESS_AVAIL_ICON, true),
                BlipNetIcons.getIcon(GenericClassOfDevice.BLIPNODE_CLASS_OF_DEVICE, true));
        // Major class 4 with minor 0 gets the unknown device icon.
        assertEquals(BlipNetIcons.getIcon(BlipNetIcons.UNKNOWN_DEVICE_ICON, false),
                BlipNetIcons.getIcon(GenericClassOfDevice.createClassOfDevice("000400"), false));
        // Icons loaded by constant, such as the session ones, come in the small 16-pixel size too.
        assertEquals(16, BlipNetIcons.getIcon(BlipNetIcons.SESSION_FTP_ICON, false).getIconWidth());
    }
}
