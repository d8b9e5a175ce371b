/*
 * Serializable description of a node: its Bluetooth address as ID, friendly name, IP, group and
 * group configuration names, user and connection state.
 */
package com.zenlabex.blipnet.api.core;

import com.zenlabex.blipnet.api.bluetooth.BluetoothAddress;

import java.io.Serializable;

public interface BlipNode extends Serializable {

    public BluetoothAddress getBlipNodeID();

    public String getBlipNodeFriendlyName();

    public String getBlipNodeIP();

    public String[] getBlipNodeGroupNames();

    public String getBlipNodeGroupConfigurationName();

    public String getUser();

    public boolean isBlipNodeConnected();

}
