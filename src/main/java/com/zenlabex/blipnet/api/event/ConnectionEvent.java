package com.zenlabex.blipnet.api.event;

import com.zenlabex.blipnet.api.blipnode.ConnectData;
import com.zenlabex.blipnet.api.bluetooth.AFHChannelMap;
import com.zenlabex.blipnet.api.bluetooth.BaseBandInfo;
import com.zenlabex.blipnet.api.bluetooth.BluetoothAddress;
import com.zenlabex.blipnet.api.bluetooth.cod.GenericClassOfDevice;

/**
 * Event IDs start at CONNECTION_EVENT_CLASS (200) and run to 203. New causes must stay below 300,
 * where session events begin. Inherited terminal data comes from TerminalEvent.
 */
public interface ConnectionEvent extends TerminalEvent
{
  final static int CONNECTION_ESTABLISHED = 200;
  final static int CONNECTION_LOST = 201;
  final static int CONNECTION_FAILED = 202;
  final static int CONNECTION_STATUS = 203;


  /**
   * Gets the ID of the terminal involved in this ConnectionEvent
   *
   * @return The ID
   */
  public BluetoothAddress getTerminalID();

  /**
   * Gets the Friendly Name of the terminal involved in this ConnectionEvent
   *
   * @return The terminal's friendly name
   */

  public String getTerminalFriendlyName();

  /**
   * Gets the Class of Device of the terminal involved in this ConnectionEvent
   *
   * @return The terminal's Class of Device
   */
  public GenericClassOfDevice getTerminalClassOfDevice();

  /**
   * Gets the cause of this ConnectionEvent
   *
   * @return The cause
   */
  public int getCause();

  /**
   * Gets RSSI result of the ACL Connection
   *
   * @return The RSSI value in dBm
   */
  public int getRssiResult();

  /**
   * Gets bit error rate result of a test packets sent over an ACL link
   *
   * @return The bit error rate
   */
  public double getBitErrorRate();

  /**
   * The ConnectData of the ACL Connection involved in this ConnectionEvent
   *
   * @return The ConnectData
   */
  public ConnectData getConnectData();

  /**
   * The Adaptive Frequency Hopping channel map
   *
   * @return The AFHChannelMap
   */
  public AFHChannelMap getAfhChannelMap();

  /**
   * Gets the baseband info of this ACL connection
   *
   * @return The BaseBandInfo
   */
  public BaseBandInfo getBasebandInfo();

  /**
   * Determines whether 2 ConnectionEvents are the same. ConnectionEvents are the same IFF
   * they contain the same BlipNodeID and TerminalID, and are the same event type.
   *
   * @param obj The Object to compare against
   * @return true or false
   */
  public boolean equals(Object obj);
}
