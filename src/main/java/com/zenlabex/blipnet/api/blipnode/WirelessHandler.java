package com.zenlabex.blipnet.api.blipnode;

import com.zenlabex.blipnet.api.blipserver.BlipServerConnectionException;
import com.zenlabex.blipnet.api.bluetooth.BluetoothAddress;

/**
 * Represents the interface for wireless functionality
 */
public interface WirelessHandler {
    /**
     * Indicates whether the BlipNode is connected via wireless link
     * @throws com.zenlabex.blipnet.api.blipserver.BlipServerConnectionException
     */
    boolean isWireless() throws BlipServerConnectionException;

    /**
     * Reports the BlipNode address which is the current master of the connected BlipNet cell.
     * @throws com.zenlabex.blipnet.api.blipserver.BlipServerConnectionException
     */
    BluetoothAddress getParent() throws BlipServerConnectionException;

    /**
     * Reports the BlipNode slaves of this node.
     * @throws com.zenlabex.blipnet.api.blipserver.BlipServerConnectionException
     */
    BluetoothAddress[] getChildren() throws BlipServerConnectionException;
}
