package com.zenlabex.blipnet.api.zones;

import com.zenlabex.blipnet.api.blipnode.ConnectData;
import com.zenlabex.blipnet.api.bluetooth.cod.GenericClassOfDevice;
import com.zenlabex.blipnet.api.event.TerminalEvent;

/**
 * The <code>ZoneEvent</code> provides information about terminal zone movements 
 */
public interface ZoneEvent extends TerminalEvent {

  public final static int DEVICE_DETECTED = 1501;
  public final static int DEVICE_MOVED    = 1502;

  /**
   * Gets a name of the zone where terminal staying after event
   * @return a string
   */
  public String getCurrentZone();

  /**
   * Gets a name of the zone where terminal was before event
   * @return a string
   */
  public String getPreviousZone();


  /**
   * gets a terminal connection data
   * @return ConnectData structure
   * @see <code>ConnectData</code>
   */
  public ConnectData getConnectData();

  /**
   * gets friendly name of terminal
   * @return a string
   */
  public String getTerminalFriendlyName();

  /**
   * gets terminal description
   * @return a string
   */
  public String getTerminalDescription();

  /**
   * gets the last RSSI value received from the terminal
   * @return int
   */
  public int getLastRssiValue();

  /**
   * gets the RSSI mean value received from the terminal
   * @return int
   */
  public int getMeanRssiValue();

  /**
   * gets time when terminal was last seen in the previous zone
   * @return time
   */
  public long getPreviousZoneTimestamp();

  /**
   * gets a max RSSI value received from the terminal in the previous zone
   * @return int
   */
  public int getPreviousZoneMaxRssi();

  /**
   * gets time of max RSSI value  received from the terminal
   * @return time
   */
  public long getPreviousZoneMaxRssiTime();

  /**
   * returns flag if event triggered by any ACL link
   * @return  true if terminal initiated ACL link
   */
  public boolean isAclTriggered();

  /**
   * returns the class of the terminal devices
   * @return GenericClassOfDevice
   */
  public GenericClassOfDevice getTerminalClassOfDevice();
}
