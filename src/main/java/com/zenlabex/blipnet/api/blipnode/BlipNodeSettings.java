package com.zenlabex.blipnet.api.blipnode;

import com.zenlabex.blipnet.api.bluetooth.AFHChannelMap;
import com.zenlabex.blipnet.api.bluetooth.MasterSlaveSwitchMode;
import com.zenlabex.blipnet.api.bluetooth.SecurityMode;

import java.io.Serializable;
import java.util.List;

/**
 * All BlipNode specific settings.
 * <p>
 * This interface is obtained using a {@link com.zenlabex.blipnet.api.blipnode.BlipNodeHandle}.
 * <p>
 * Note: Both BlipNode and Bluetooth device (only the host-side of BlipNode) settings are covered by this interface.
 * <p>
 * Changes made to blipNodeSettings are reflected in the underlying device and vice versa.<br>
 * That is when calling the getter methods blipNodeSettings are retrieved from the BlipNode.
 * </p>
 *
 * @see BlipNodeHandle
 * @see com.zenlabex.blipnet.api.blipnode.BlipNodeHandle#getBlipNodeSettings()
 * @see com.zenlabex.blipnet.api.blipnode.BlipNodeHandle#setBlipNodeSettings(BlipNodeSettings)
 */

@SuppressWarnings("UnusedDeclaration")

public interface BlipNodeSettings extends Serializable {

	/**
	 * GIAC access code = 0x9E8B33
	 */
	int GIAC = 0x9E8B33;
	/**
	 * LIAC access code = 0x9E8B00
	 */
	int LIAC = 0x9E8B00;


	/**
	 * Sets the friendly name of the device.
	 * <p>
	 * The friendly name can be retrieved using a {@link com.zenlabex.blipnet.api.blipnode.BlipNodeHandle} or the SDK equivalent.
	 * </p>
	 *
	 * @param friendlyName The friendly name to set
	 */
	void setFriendlyName(String friendlyName);

	/**
	 * Returns the friendly name of the device.
	 * <p>
	 * See {@link #setFriendlyName} for details regarding the friendly name.
	 * </p>
	 *
	 * @return The friendly name
	 * @see #setFriendlyName
	 */
	String getFriendlyName();


	/**
	 * Sets the maximum number of connections.
	 *
	 * @param maxSimultaneousConnections Maximum number of simultaneous connections (see user guide for range)
	 */
	void setMaxSimultanousConnections(int maxSimultaneousConnections);

	/**
	 * Returns the maximum number of connections (supported by system).
	 *
	 * @return The maximum number of connections (supported by system)
	 * @see #setMaxSimultanousConnections
	 */
	int getMaxSimultanousConnections();


	/**
	 * Sets the page timeout in number of slots.
	 * <p>
	 * See user guide for details on the allowed range.
	 * </p>
	 *
	 * @param pageTimeOut Time out in slots
	 */
	void setPageTimeout(int pageTimeOut);

	/**
	 * Returns the page timeout in number of slots.
	 * <p>
	 * See user guide for details on the allowed range.
	 * </p>
	 *
	 * @return The time out in slots
	 * @see #setPageTimeout
	 */
	int getPageTimeout();


	 /**
	  * Sets the connection mode for master/slave role switch.
	  * <p>
	  * See user guide for details on the allowed range.
	  * </p>
	  *
	  * @param masterSlaveSwitchMode The mode
	  */
	 void setMasterSlaveSwitchMode(MasterSlaveSwitchMode masterSlaveSwitchMode);

	/**
	 * Returns the connection mode for master/slave role switch mode.
	 * <p>
	 * See user guide for details on the allowed range.
	 * </p>
	 *
	 * @return The master/slave switch mode
	 * @see #setMasterSlaveSwitchMode
	 */
	MasterSlaveSwitchMode getMasterSlaveSwitchMode();


	/**
	 * Sets security mode for the BlipNode.
	 *
	 * @param securityMode The mode
	 * @see #getSecurityMode
	 */
	void setSecurityMode(SecurityMode securityMode);

	/**
	 * Returns the security mode for the BlipNode.
	 *
	 * @return The mode
	 * @see #setSecurityMode
	 */
	SecurityMode getSecurityMode();


	/**
	 * Use this method to return a list of the power levels supported for inquiry by the hardware.
	 * <p>The upper and lower bounds of the power output are returned in an array.
	 * E.g. ['1', '3', '5', '7'] means that 1, 3, 4, 5, 6, and 7 are supported levels.
	 * The units are in discrete non-equal steps of the Received Signal Strength Index.
	 * </p>
	 * @return List of supported power levels
	 * @see #setOutputPower
	 */
	List<Integer> getSupportedInquiryPowerLevels();
	/**
	 * Use this method to return a list of the power levels supported for data by the hardware.
	 * <p>The upper and lower bounds of the power output is returned in an array.
	 * E.g. ['1', '3', '5', '7'] means that 1, 3, 4, 5, 6, and 7 are supported levels.
	 * The units are in discrete non-equal steps of the Received Signal Strength Index.
	 * </p>
	 *
	 * @return List of supported power levels
	 * @see #setOutputPower
	 */
	List<Integer> getSupportedDataPowerLevels();

	/**
	 * Use this method to indicate how much power should be used to perform the inquiry.
	 * <p>The bounds for practical reasons should be obtained from {@link #getSupportedInquiryPowerLevels}.
	 * The linkPower parameter is used to set link power levels for established links internally by the BlipNode. The inquiryPower
	 * and linkPower levels are directly related to the RSSI parameter returned values from a discovered device.  <br />
	 * The parameters are used twice with different purposes. During inquiry the inquiryPower parameter is used. Also
	 * when the BlipNode restarts it will use the dataPower parameter towards established links.<br />
	 * The inquiryPower parameter is used during inquiries and individual name requests and hence affects the link establishment page
	 * power and the page scan power.
	 *
	 * <p>
	 * The linkEstablishmentPower parameter is used internally by the BlipNode  towards established links in order to change the pagePower
	 * during link establishment. The pagePower and pageScanPower levels are directly related to the RSSI parameter returned values from a discovered device.
	 * </p>
	 *
	 * </p>
	 *
	 * @param inquiryPower	 Power level per inquiry in discrete non-equal steps of the index
	 * @param dataPower		 Power level per Bluetooth data connection in discrete non-equal steps of the index
	 * @see #getSupportedInquiryPowerLevels
	 * @see #getSupportedDataPowerLevels
	*/
	void setOutputPower(int inquiryPower, int dataPower);

	/**
	 * Returns the link establishment power setting (Edr power)
	 *
	 * @return	The power setting
	 * @see #setOutputPower
	 */
	int getLinkEstablishmentPower();

	/**
	 * Returns the link power setting.
	 *
	 * @return	The power setting
	 * @see #setOutputPower
	 */
	int getLinkPower();

	/**
	 * Sets the BlipNode in connectable mode.
	 *
	 * @param connectable	The connectable mode, {@code true} if in connectable mode, false otherwise
	 * @see #isConnectable
	 */
	void setConnectable(boolean connectable);





	/**
	 * Returns the connectable mode.
	 *
	 * @return	{@code true} if in connectable mode, false otherwise
	 * @see #setConnectable
	 */
	boolean isConnectable();




	/**
	 * Sets the BlipNode in discoverable mode.
	 *
	 * @param isDiscoverable	The discoverable mode, {@code true} if in discoverable mode, {@code false} otherwise
	 * @see #isDiscoverable
	 */
	void setDiscoverable(boolean isDiscoverable);




	/**
	 * Returns the discoverable setting.
	 *
	 * @return	{@code true} if in discoverable mode, {@code false} otherwise
	 * @see #setDiscoverable
	 */
	boolean isDiscoverable();




	/**
	 * Sets the inquiry scan interval (in units of 0.625 ms).
	 * <p>Valid values are in interval [0x0012; 0x1000] and an even number e.g. 0x0012, 0x0014. etc. (See documentation)
	 * </p>
	 *
	 * @param inquiryScanInterval	The interval in units of 0.625 ms
	 * @see #getInquiryScanInterval
	 */
	void setInquiryScanInterval(int inquiryScanInterval);

	/**
	 * Returns the inquiry scan interval (in units of 0.625 ms)
	 *
	 * @return	The inquiry scan interval
	 * @see #setInquiryScanInterval
	 */
	int getInquiryScanInterval();

	/**
	 * Sets the inquiry scan window (in units of 0.625 ms).
	 * <p>Valid values are in interval [0x0012; 0x1000] and an even number e.g. 0x0012, 0x0014. etc. (See documentation)
	 * </p>
	 *
	 * @param inquiryScanWindow	The inquiry scan window (in units of 0.625 ms)
	 * @see #getInquiryScanWindow
	 */
	void setInquiryScanWindow(int inquiryScanWindow);


	/**
	 * Returns the inquiry scan window (in units of 0.625 ms)
	 *
	 * @return	The inquiry scan window (in units of 0.625 ms)
	 * @see #setInquiryScanWindow
	 */
	int getInquiryScanWindow();

	/**
	 * Sets the page scan interval (in units of 0.625 ms).
	 * <p>Valid values are in interval [0x0012; 0x1000] and an even number e.g. 0x0012, 0x0014. etc. (See documentation)
	 * </p>
	 *
	 * @param pageScanInterval	The page scan interval (in units of 0.625 ms)
	 * @see #getPageScanInterval
	 */
	void setPageScanInterval(int pageScanInterval);

	/**
	 * Returns the page scan interval (in units of 0.625 ms).
	 *
	 * @return	The page scan interval (in units of 0.625 ms)
	 * @see #setPageScanInterval
	 */
	int getPageScanInterval();

	/**
	 * Sets the page scan window (in units of 0.625 ms).
	 * <p>Valid values are in interval [0x0012; 0x1000] and an even number e.g. 0x0012, 0x0014. etc. (See documentation)
	 * </p>
	 *
	 * @param pageScanWindow 	The page scan window (in units of 0.625 ms)
	 * @see #getPageScanWindow
	 */
	void setPageScanWindow(int pageScanWindow);

	/**
	 * Returns the page scan window (in units of 0.625 ms).
	 *
	 * @return	The page scan window (in units of 0.625 ms)
	 * @see #setPageScanWindow
	 */
	int getPageScanWindow();

	// =================================================================================================================
	// =================================================================================================================
	// The methods below relate to Bluetooth 1.2 test modes. These test modes are used for debugging purposes.
	// =================================================================================================================

	/**
     * Returnd status of whether the AFH Channel Assessment Mode is enabled or disabled.
	 * <p>See Bluetooth 1.2 Specification for details.</p>
	 * <p>It is used for debugging purposes.</p>
	 *
	 * @return	The status of the Bluetooth 1.2 test mode
	 */
	boolean isAfhChannelAssessmentModeOn();

	/**
	 * Sets the AFH Channel Assessment Mode.
	 * <p>See Bluetooth 1.2 Specification for details.</p>
	 * <p>It is used for debugging purposes.</p>
	 *
	 * @param afhChannelAssessmentModeOn State of the AFH Channel Assessment Mode
	 */
	void setAfhChannelAssessmentModeOn(boolean afhChannelAssessmentModeOn);


	/**
	 * Returns the enabled state of the inquiry scan interlaced scheme.
	 * <p>Only useful for debugging (See the Bluetooth v1.2 specification for details)...).
	 * </p>
	 *
	 * @return	{@code true} if the inquiry scan interlaced scheme is enabled and {@code false} otherwise
	 */
	boolean isInterlacedInquiryScanOn();

	/**
	 * Sets the state of the inquiry scan interlaced scheme.
	 *
	 * @param interlacedInquiryScanOn	The inquiry scan interlaced scheme state
	 */
	void setInterlacedInquiryScanOn(boolean interlacedInquiryScanOn);


	/**
	 * Returns the enabled state of the page scan interlaced scheme.
	 * <p>Only useful for debugging (See the Bluetooth v1.2 specification for details)...).
	 * </p>
	 *
	 * @return	{@code true} if the page scan interlaced scheme is enabled and {@code false} otherwise
	 */
	boolean isInterlacedPageScanOn();

	/**
	 * Sets the state of the page scan interlaced scheme.
	 *
	 * @param interlacedPageScanOn The page scan interlaced state
	 */
	void setInterlacedPageScanOn(boolean interlacedPageScanOn);

	/**
	 * Sets the external switch state.
	 *
	 * @param externalSwitchEnabled	The external switch state
	 * @see #isExternalSwitchEnabled
	 */
	void setExternalSwitchEnabled(boolean externalSwitchEnabled);

	/**
	 * Returns the state of the external switch.
	 * <p>This is useful for fault-finding hardware.
	 * </p>
	 *
	 * @return	return true if external switch is installed and enabled and false otherwise
	 * @see #setExternalSwitchEnabled
	 */
	boolean isExternalSwitchEnabled();

	/**
	 * Set the Bluetooth link AFH channel map that the AFH master(s) should use for their connections.
	 *
	 * @param afhChannelMap The AFH channel map
	 * @see #getAfhChannelMap
	 */
	void setAfhChannelMap(AFHChannelMap afhChannelMap);

	/**
	 * Retrieve the Bluetooth link AFH channel map that the AFH master(s) should use for their connections.
	 *
	 * @return	The AFH channel map
	 * @see #setAfhChannelMap
	 */
	AFHChannelMap getAfhChannelMap();


    /**
     * Sets the inquiry access code for the BlipNode.
     * @param inquiryAccessCode The inquiry access code
     * @see #getInquiryAccessCode
     */
    void setInquiryAccessCode(int inquiryAccessCode);

    /**
     * Returns the inquiry access code for this BlipNode.
     * @return The inquiry access code
     * @see #setInquiryAccessCode
     */
    int getInquiryAccessCode();

}
