/*
 * Stand-in for the BlipServer (not the real server): a Bluetooth link between a BlipNode and a
 * terminal, as the settings file describes it.
 */
package com.zenlabex.blipnet.standin;

import com.zenlabex.blipnet.api.bluetooth.BluetoothAddress;
import com.zenlabex.blipnet.api.bluetooth.Link;
import com.zenlabex.blipnet.api.bluetooth.Session;

/**
 * A link with the sessions the settings give the terminal.
 */
final class LinkStandIn implements Link {

    private final BluetoothAddress blipNodeID;
    private final BluetoothAddress terminalID;
    private final Session[] sessions;

    LinkStandIn(BluetoothAddress blipNodeID, BluetoothAddress terminalID, Session[] sessions) {
        this.blipNodeID = blipNodeID;
        this.terminalID = terminalID;
        this.sessions = sessions;
    }

    public boolean isSessionActive(long sessionType) {
        for (Session session : sessions) {
            if (session.getSessionType() == sessionType) {
                return true;
            }
        }
        return false;
    }

    public Session[] getActiveSessions() {
        return sessions.clone();
    }

    public BluetoothAddress getBlipNodeID() {
        return blipNodeID;
    }

    public BluetoothAddress getTerminalID() {
        return terminalID;
    }
}
