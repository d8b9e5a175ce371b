/*
 * Maps BlipNet device kinds, Bluetooth class-of-device values and session types to Swing icons
 * loaded from classpath images. Callers use either getIcon variant: one picks an id from the
 * device's major and minor class, the other takes an id directly. Both turn the size flag into a
 * key, adding SMALL_OFFSET for small icons, and pass it to loadIcon. loadIcon returns a cached
 * icon when there is one; otherwise it picks an image path in a switch, loads it through getImage
 * with this class's own class loader, and stores it in a shared HashMap. The public methods are
 * synchronized on the class, so all access to that map happens one call at a time.
 */
package com.zenlabex.blipnet.api.util;

import com.zenlabex.blipnet.api.bluetooth.cod.ComputerClassOfDevice;
import com.zenlabex.blipnet.api.bluetooth.cod.GenericClassOfDevice;
import com.zenlabex.blipnet.api.bluetooth.cod.LanAccessPointClassOfDevice;
import com.zenlabex.blipnet.api.bluetooth.cod.PhoneClassOfDevice;

import java.net.URL;
import java.util.HashMap;

import javax.swing.ImageIcon;

/**
 * This class provide graphics icons common in BlipNet applications.
 * 
 */
public final class BlipNetIcons {
    /**
     * Specifies BlipManager device icon
     */
    public final static int BLIPMANAGER_ICON = 0;
    /**
     * Specifies BlipNode device icon
     */
    public final static int BLIPNODE_ICON = 16;
    /**
     * Specifies Locked BlipNode icon
     */
    public final static int BLIPNODE_LOCKED_ICON = 18;
    /**
     * Key for the BlipNode alarm images; like every id constant here, it selects the -32 file as
     * is and the -16 file once SMALL_OFFSET is added.
     */
    public final static int BLIPNODE_ALARM_ICON = 19;
    /**
     * Key for the not-working BlipNode images, used the same way as the other id constants.
     */
    public final static int BLIPNODE_NOT_WORKING_ICON = 20;
    /**
     * Key for the software-upgrade BlipNode images, used the same way as the other id constants.
     */
    public final static int BLIPNODE_SWUPGRADE_ICON = 21;
    /**
     * Specifies BlipServer device icon
     */
    public final static int BLIPSERVER_ICON = 48;
    /**
     * Specifies Bluetooth desktop icon
     */
    public final static int COMPUTER_DESKTOP_ICON = 257;
    /**
     * Specifies Bluetooth server icon
     */
    public final static int COMPUTER_SERVER_ICON = 258;
    /**
     * Specifies Bluetooth laptop icon
     */
    public final static int COMPUTER_LAPTOP_ICON = 259;
    /**
     * Specifies Bluetooth PDA icon
     */
    public final static int COMPUTER_PDA_ICON = 260;
    /**
     * Specifies Bluetooth cellular phone icon 
     */
    public final static int PHONE_CELLULAR_ICON = 513;
    /**
     * Specifies Bluetooth smartphone icon
     */
    public final static int PHONE_SMARTPHONE_ICON = 515;
    /**
     * Used for every device whose major class is LAN access point, whatever its minor class.
     */
    public final static int LAN_ACCESS_AVAIL_ICON = 768;
    /**
     * Specifies unknown Bluetooth device icon
     */
    public final static int UNKNOWN_DEVICE_ICON = 2304;
    /**
     * Specifies serial service icon
     */
    public final static int SESSION_SPP_ICON = 4353;
    /**
     * Specifies LAP service icon
     */
    public final static int SESSION_LAP_ICON = 4354;
    /**
     * Specifies OPP service icon
     */
    public final static int SESSION_OPP_ICON = 4357;
    /**
     * Session id accepted by getIcon(int, boolean); loadIcon has cases for it in both sizes.
     */
    public final static int SESSION_FTP_ICON = 4358;

    /**
     * Added to an id to form the small-icon key. It is far larger than any id here (the largest is
     * 4358), so large and small keys never collide. Example: PHONE_CELLULAR_ICON 513 becomes
     * 1049089, which loadIcon maps to cod-phone-cellular-16.gif.
     */
    private final static int SMALL_OFFSET = 1048576;

    /**
     * cache to provide icons
     */
    private static HashMap iconMap = new HashMap();

    /**
     * Set once in the static initializer and used by getImage to resolve image paths from the root
     * of this class's loader.
     */
    private static ClassLoader cl;

    /**
     * Never instantiated; everything is reached through the static methods.
     */
    private BlipNetIcons() {}

    /**
     * 
     * @param c Class of Device
     * @param large Flag to choose icon size
     * @return provided icon
     */
    public static synchronized ImageIcon getIcon(GenericClassOfDevice c,
            boolean large) {
        // Dispatches on the major class first; minor classes are compared only inside the computer
        // and phone branches. A null device throws NullPointerException here.
        if (c.getMajorClass() == ComputerClassOfDevice.MAJOR_CLASS) {
            // Handheld and palm-sized minor classes both give the PDA icon, and an unmatched
            // computer minor class falls back to the laptop icon.
            if (c.getMinorClass() == ComputerClassOfDevice.MINOR_CLASS_LAPTOP)
                return loadIcon(large ? COMPUTER_LAPTOP_ICON
                        : COMPUTER_LAPTOP_ICON + SMALL_OFFSET);
            else if (c.getMinorClass() == ComputerClassOfDevice.MINOR_CLASS_HANDHELD)
                return loadIcon(large ? COMPUTER_PDA_ICON
                        : COMPUTER_PDA_ICON + SMALL_OFFSET);
            else if (c.getMinorClass() == ComputerClassOfDevice.MINOR_CLASS_DESKTOP_WORKSTATION)
                return loadIcon(large ? COMPUTER_DESKTOP_ICON
                        : COMPUTER_DESKTOP_ICON + SMALL_OFFSET);
            else if (c.getMinorClass() == ComputerClassOfDevice.MINOR_CLASS_PALM_SIZED_PC_OR_PDA)
                return loadIcon(large ? COMPUTER_PDA_ICON
                        : COMPUTER_PDA_ICON + SMALL_OFFSET);
            else if (c.getMinorClass() == ComputerClassOfDevice.MINOR_CLASS_SERVER_CLASS_COMPUTER)
                return loadIcon(large ? COMPUTER_SERVER_ICON
                        : COMPUTER_SERVER_ICON + SMALL_OFFSET);
            else
                return loadIcon(large ? COMPUTER_LAPTOP_ICON
                        : COMPUTER_LAPTOP_ICON + SMALL_OFFSET);

        } else if (c.getMajorClass() == PhoneClassOfDevice.MAJOR_CLASS) {
            // Unmatched phone minor classes fall back to the cellular icon, the same one cellular
            // itself gets.
            if (c.getMinorClass() == PhoneClassOfDevice.MINOR_CLASS_CELLULAR)
                return loadIcon(large ? PHONE_CELLULAR_ICON
                        : PHONE_CELLULAR_ICON + SMALL_OFFSET);
            else if (c.getMinorClass() == PhoneClassOfDevice.MINOR_CLASS_SMART_PHONE) {
                return loadIcon(large ? PHONE_SMARTPHONE_ICON
                        : PHONE_SMARTPHONE_ICON + SMALL_OFFSET);
            } else {
                return loadIcon(large ? PHONE_CELLULAR_ICON
                        : PHONE_CELLULAR_ICON + SMALL_OFFSET);
            }
        } else if (c.getMajorClass() == LanAccessPointClassOfDevice.MAJOR_CLASS) {
            // The minor class is not consulted for LAN access points.
            return loadIcon(large ? LAN_ACCESS_AVAIL_ICON
                    : LAN_ACCESS_AVAIL_ICON + SMALL_OFFSET);
        } else {
            // Every other major class gets the unknown-device icon.
            return loadIcon(large ? UNKNOWN_DEVICE_ICON
                    : UNKNOWN_DEVICE_ICON + SMALL_OFFSET);
        }
    }

    /**
     * 
     * @param id
     * @param large
     * @return Icon
     */
    public static synchronized ImageIcon getIcon(int id,
            boolean large) {
        // Any int is accepted. An id with no case in loadIcon gives the small unknown icon, even
        // when large is true.
        return loadIcon(large ? id : id + SMALL_OFFSET);
    }

    /**
     * 
     * @param filename
     * @return Icon
     */
    private static ImageIcon getImage(String filename) {
        // getResource returns null when no such resource exists, and that becomes a
        // RuntimeException whose message is the path. Because the throw happens before
        // iconMap.put, nothing is cached and a later call tries the load again.
        URL url = cl.getResource(filename);

        if (url == null) {
            throw new RuntimeException(filename);
        }

        return new ImageIcon(url);

    }

    /**
     * Load Icon
     * @param id
     * @return Icon
     */
    private static ImageIcon loadIcon(int id) {
        ImageIcon icon = null;
        // Boxed so the id can key the raw HashMap; the small and large variants of one id are
        // separate entries.
        Integer key = new Integer(id);

        // A cache hit skips the switch and the resource load, so after a successful load each
        // key's image is read only once.
        if (iconMap.containsKey(key))
            return (ImageIcon) iconMap.get(key);

        // Each pair of cases handles a large id and the same id plus SMALL_OFFSET.
        switch (id) {
        case BLIPMANAGER_ICON:
            icon = getImage("images/blipmanager-32.gif");
            break;
        case BLIPMANAGER_ICON + SMALL_OFFSET:
            icon = getImage("images/blipmanager-16.gif");
            break;
        case BLIPSERVER_ICON:
            icon = getImage("images/blipserver-32.gif");
            break;
        case BLIPSERVER_ICON + SMALL_OFFSET:
            icon = getImage("images/blipserver-16.gif");
            break;
        case BLIPNODE_ICON:
            icon = getImage("images/blipnode-32.gif");
            break;
        case BLIPNODE_ICON + SMALL_OFFSET:
            icon = getImage("images/blipnode-16.gif");
            break;
        case BLIPNODE_LOCKED_ICON:
            icon = getImage("images/blipnode-locked-32.gif");
            break;
        case BLIPNODE_LOCKED_ICON + SMALL_OFFSET:
            icon = getImage("images/blipnode-locked-16.gif");
            break;
        case BLIPNODE_ALARM_ICON:
            icon = getImage("images/blipnode-alarm-32.gif");
            break;
        case BLIPNODE_ALARM_ICON + SMALL_OFFSET:
            icon = getImage("images/blipnode-alarm-16.gif");
            break;
        case BLIPNODE_NOT_WORKING_ICON:
            icon = getImage("images/blipnode-notworking-32.gif");
            break;
        case BLIPNODE_NOT_WORKING_ICON + SMALL_OFFSET:
            icon = getImage("images/blipnode-notworking-16.gif");
            break;
        case BLIPNODE_SWUPGRADE_ICON:
            icon = getImage("images/blipnode-swupgrade-32.gif");
            break;
        case BLIPNODE_SWUPGRADE_ICON + SMALL_OFFSET:
            icon = getImage("images/blipnode-swupgrade-16.gif");
            break;
        case COMPUTER_LAPTOP_ICON:
            icon = getImage("images/cod-computer-laptop-32.gif");
            break;
        case COMPUTER_LAPTOP_ICON + SMALL_OFFSET:
            icon = getImage("images/cod-computer-laptop-16.gif");
            break;
        case COMPUTER_PDA_ICON:
            icon = getImage("images/cod-computer-pda-32.gif");
            break;
        case COMPUTER_PDA_ICON + SMALL_OFFSET:
            icon = getImage("images/cod-computer-pda-16.gif");
            break;
        case COMPUTER_DESKTOP_ICON:
            icon = getImage("images/cod-computer-desktop-32.gif");
            break;
        case COMPUTER_DESKTOP_ICON + SMALL_OFFSET:
            icon = getImage("images/cod-computer-desktop-16.gif");
            break;
        case COMPUTER_SERVER_ICON:
            icon = getImage("images/cod-computer-server-32.gif");
            break;
        case COMPUTER_SERVER_ICON + SMALL_OFFSET:
            icon = getImage("images/cod-computer-server-16.gif");
            break;
        case PHONE_CELLULAR_ICON:
            icon = getImage("images/cod-phone-cellular-32.gif");
            break;
        case PHONE_CELLULAR_ICON + SMALL_OFFSET:
            icon = getImage("images/cod-phone-cellular-16.gif");
            break;
        case PHONE_SMARTPHONE_ICON:
            icon = getImage("images/cod-phone-smartphone-32.gif");
            break;
        case PHONE_SMARTPHONE_ICON + SMALL_OFFSET:
            icon = getImage("images/cod-phone-smartphone-16.gif");
            break;
        case LAN_ACCESS_AVAIL_ICON:
            icon = getImage("images/cod-lanaccess-avail-32.gif");
            break;
        case LAN_ACCESS_AVAIL_ICON + SMALL_OFFSET:
            icon = getImage("images/cod-lanaccess-avail-16.gif");
            break;
        case UNKNOWN_DEVICE_ICON:
            icon = getImage("images/unknown-32.gif");
            break;
        case UNKNOWN_DEVICE_ICON + SMALL_OFFSET:
            icon = getImage("images/unknown-16.gif");
            break;
        case SESSION_SPP_ICON:
            icon = getImage("images/session-spp-32.gif");
            break;
        case SESSION_SPP_ICON + SMALL_OFFSET:
            icon = getImage("images/session-spp-16.gif");
            break;
        case SESSION_LAP_ICON:
            icon = getImage("images/session-lanaccess-32.gif");
            break;
        case SESSION_LAP_ICON + SMALL_OFFSET:
            icon = getImage("images/session-lanaccess-16.gif");
            break;
        case SESSION_OPP_ICON:
            icon = getImage("images/session-opp-32.gif");
            break;
        case SESSION_OPP_ICON + SMALL_OFFSET:
            icon = getImage("images/session-opp-16.gif");
            break;
        case SESSION_FTP_ICON:
            icon = getImage("images/session-opp-32.gif");
            break;
        case SESSION_FTP_ICON + SMALL_OFFSET:
            icon = getImage("images/session-opp-16.gif");
            break;
        // Unrecognized keys, large or small, load the small unknown image, and the result is
        // cached under that unrecognized key.
        default:
            icon = getImage("images/unknown-16.gif");
            break;
        }
        iconMap.put(key, icon);
        return icon;
    }

    static {
        // Runs when the class is initialized, before any static method can run, so cl is set by
        // the time getImage uses it.
        cl = BlipNetIcons.class.getClassLoader();
    }
}
