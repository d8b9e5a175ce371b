/*
 * Exposes fixed build identification strings through static getters and joins them into two
 * display lines.
 */
package com.zenlabex.blipnet.api.util;

/**
 * <p>The <code>Version</code> class provides information about the version of the BlipNet API.</p>
 * 
 */
public class Version {

    private final static String VERSION = "4.6";
    private final static String RELEASE = "R9B";
    private final static String BUILD = "257";
    private final static String USER = "builduser";
    private final static String TSTAMP = "03/08/2009 12:39 AM";

    public static String getVersion() {
        return VERSION;
    }

    public static String getRelease() {
        return RELEASE;
    }

    public static String getBuild() {
        return BUILD;
    }

    public static String getUser() {
        return USER;
    }

    public static String getTstamp() {
        return TSTAMP;
    }

    /**
     * Concatenates the version and release constants into one product line.
     */
    public static String getVersionString() {
        return "BlipNet API version " + VERSION + " Release " + RELEASE;
    }

    /**
     * Joins the build number, user and timestamp constants, separated by " - ", for diagnostic
     * display.
     */
    public static String getBuildString() {
        return "Build: " + BUILD + " - User: " + USER + " - Build time: " + TSTAMP;
    }

}
