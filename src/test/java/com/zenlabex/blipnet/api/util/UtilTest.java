/*
 * Checks three utility classes against fixed expectations: the version and build strings, padding
 * to a width on either side, and a security manager whose checks must all return without throwing.
 */
package com.zenlabex.blipnet.api.util;

import static org.junit.Assert.assertEquals;

import java.io.FilePermission;

import org.junit.Test;

public class UtilTest {

    @Test
    public void versionStrings() {
        assertEquals("BlipNet API version 4.6 Release R9B", Version.getVersionString());
        assertEquals("Build: 257 - User: builduser - Build time: 03/08/2009 12:39 AM", Version.getBuildString());
    }

    @Test
    public void padsBeforeOrAfterAndCutsLongStrings() {
        assertEquals("007", StringUtil.prePad("7", 3, '0'));
        assertEquals("ab..", StringUtil.postPad("ab", 4, '.'));
        // A longer string is cut to its first three characters by both pads, so prePad keeps the
        // front, not the end.
        assertEquals("abc", StringUtil.prePad("abcdef", 3, ' '));
        assertEquals("abc", StringUtil.postPad("abcdef", 3, ' '));
        assertEquals("abc", StringUtil.prePad("abc", 3, ' '));
    }

    @Test
    public void securityManagerGrantsWhatItIsAsked() {
        BlipNetSecurityManager manager = new BlipNetSecurityManager();
        manager.checkPermission(new RuntimePermission("exitVM.1"));
        manager.checkPermission(new FilePermission("/", "read,write,delete"), null);
        manager.checkRead("/");
        // checkExit only checks and does not end the VM, so it can be called from a test; a
        // refusal would throw and fail it.
        manager.checkExit(1);
    }
}
