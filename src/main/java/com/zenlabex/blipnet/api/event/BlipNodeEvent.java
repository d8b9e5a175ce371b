package com.zenlabex.blipnet.api.event;

import com.zenlabex.blipnet.api.bluetooth.BluetoothAddress;

/**
 * Event IDs start at BLIPNODE_EVENT_CLASS (100) and run to 109. New causes must stay below 200,
 * where ConnectionEvent IDs begin.
 */
public interface BlipNodeEvent extends Event
{
  final static int BLIPNODE_REGISTERED = 100;
  final static int BLIPNODE_DEREGISTERED = 101;
  final static int BLIPNODE_STARTUP_FAILED = 102;
  final static int BLIPNODE_ALARM = 103;
  final static int BLIPNODE_LOCKED = 104;
  final static int BLIPNODE_RELEASED = 105;
  final static int BLIPNODE_SW_UPGRADE_STARTED = 106;
  final static int BLIPNODE_SW_UPGRADE_COMPLETE = 107;
  final static int BLIPNODE_SW_UPGRADE_FAILED = 108;
  final static int BLIPNODE_TEST_COMMAND_RESULT = 109;


  /**
   * Gets the IP address of the BlipNodeID associated with this BlipNodeEvent
   *
   * @return The IP address
   */
  public String getBlipNodeIP();


  public String getBlipNodeFriendlyName();

  public String getBlipNodeSoftwareVersion();
  /**
   * Gets the name of the terminal class the BlipNodeID is running
   *
   * @return The terminal's application name
   */
  public String getApplicationName();


  /**
   * Gets the cause of this BlipNodeEvent
   *
   * @return The cause
   */
  public int getCause();
  

  /**
   * Determines whether 2 BlipNodeEvents are the same. BlipNodeEvents are the same IFF
   * they contain the same BlipNodeID, and are the same event type.
   *
   * @param obj The Object to compare against
   * @return true or false
   */
  public boolean equals(Object obj);

  public BluetoothAddress getMacAddress();
}
