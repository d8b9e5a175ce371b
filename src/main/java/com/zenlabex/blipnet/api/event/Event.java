package com.zenlabex.blipnet.api.event;

import com.zenlabex.blipnet.api.bluetooth.BluetoothAddress;

import java.io.Serializable;

/**
 * Event class codes step by 100, and each subtype numbers its IDs from its class code, e.g.
 * ConnectionEvent 200–203. A new class takes the next unused multiple of 100 (1600).
 */
public interface Event extends Serializable
{
  final static int BLIPNODE_EVENT_CLASS = 100;
  final static int CONNECTION_EVENT_CLASS = 200;
  final static int SESSION_EVENT_CLASS = 300;
  final static int OBEX_EVENT_CLASS = 400;
  final static int OBEX_PROGRESS_EVENT_CLASS = 500;
  final static int SPP_CLIENT_EVENT_CLASS = 600;
  final static int IP_ADDRESS_EVENT_CLASS = 700;
  final static int INQUIRY_EVENT_CLASS = 800;
  final static int OPP_SERVER_EVENT_CLASS = 900;
  final static int FTP_CLIENT_EVENT_CLASS = 1000;
  final static int FTP_SERVER_EVENT_CLASS = 1100;
  final static int SPP_SERVER_EVENT_CLASS = 1200;
  final static int SDP_EVENT_CLASS = 1300;
  final static int STATUS_EVENT_CLASS = 1400;
  final static int ZONE_EVENT_CLASS = 1500;

  /**
   * Gets the EventID of this Event
   *
   * @return the EventID
   */
  public int getEventID();

  /**
   * Gets the EventClass of this Event
   *
   * @return the EventClass
   */
  public int getEventClass();

  /**
   * Gets the ID of the blip.node associated with this Event
   *
   * @return the ID
   */
  public BluetoothAddress getBlipNodeID();

  public String getMessage();


  /**
   * Gets the class of an Event as a String
   *
   * @return the String
   */
  public String toString();

  /**
   * Gets the friendly name of blip.node associated with this Event
   *
   * @return the friendly name
   */
  public String getFriendlyName();

  public long getTimeStamp();

  /**
   * Redeclared so implementations define value equality. hashCode must agree with it, or events
   * will misbehave in hashed collections.
   */
  public boolean equals(Object obj);

  public int hashCode();
}
