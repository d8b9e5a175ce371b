/*
 * Holds the parameters for building a Bluetooth link to one terminal: the target address, optional
 * page data, role and authentication flags, the required service, measurement switches, timeouts
 * and QoS values. A caller builds it with one of three constructors, adjusts it through setters
 * and then passes it to ConnectionHandler.establishLink or setLinkMeasurementSettings. Only the
 * status measurement interval and QoS service type setters check their input; every other setter
 * stores the value as given. equals, hashCode and toString all use the same thirteen fields and
 * leave out qosServiceType, qosLatency, remoteNameLookupDisabled and maxPagingDelay.
 */
package com.zenlabex.blipnet.api.blipnode;

import com.zenlabex.blipnet.api.bluetooth.BluetoothAddress;
import com.zenlabex.blipnet.api.bluetooth.PageData;
import com.zenlabex.blipnet.api.bluetooth.UUID;

import java.io.Serializable;

/**
 * ConnectData object.
 *
 */
public class ConnectData implements Serializable{
	
	private BluetoothAddress terminalID;
	private PageData pageData;
	private boolean roleChangeAllowed;
	private boolean authenticationRequired;
	private String serviceName;
	private UUID requiredServiceID;
	private boolean readBasebandInfoEnabled;
	private boolean remoteNameLookupDisabled;
	/**
	 * Starts at 12000 unless setMaxPagingDelay replaces it; the setter accepts any long, including
	 * zero or negative values.
	 */
	private long maxPagingDelay = 12000;


    /**
     * setStatusMeasurementInterval enforces MIN_MEASURE_INTERVAL as its lower bound; the default
     * of 1000 is above it, so a new object always holds a valid interval.
     */
    public static final int MIN_MEASURE_INTERVAL = 100;
    public static final int DEFAULT_MEASURE_INTERVAL = 1000;

	/**
	 * Named QoS service type codes; setQosServiceType accepts any value from 0 to 255, so values
	 * outside these three also pass.
	 */
	public static final int QOS_SERVICE_TYPE_NO_TRAFFIC = 0;
	public static final int QOS_SERVICE_TYPE_BEST_EFFORT = 1;
	public static final int QOS_SERVICE_TYPE_GUARANTEED = 2;

    // Measurement interval in ms
    private int statusMeasurementInterval = DEFAULT_MEASURE_INTERVAL;
    private boolean afhChannelMapReportingOn;
    private boolean rssiMeasurementOn;
    private boolean linkQualityMeasurementOn;

    /**
     * Both stay 0, the Java default, until a setter changes them; neither setter checks its range.
     */
    private int pageTimeout;
    private int linkSupervisionTimeout;

	/**
	 * -1 marks both QoS values as not set; setQosServiceType rejects negatives, so once a service
	 * type is set it cannot be set back to -1, while setQosLatency accepts any long.
	 */
	private int qosServiceType = -1;
	private long qosLatency = -1;

	@SuppressWarnings({"UnnecessaryThis"})
	public ConnectData(String btTerminalAddress) {
		// Parsing the address string is left to the BluetoothAddress constructor, so any error for
		// a malformed string comes from there.
		this(new BluetoothAddress(btTerminalAddress));
	}


	@SuppressWarnings({"UnnecessaryThis"})
	public ConnectData(BluetoothAddress terminalID) {
		// pageData stays null here; under the ConnectionHandler contract a null page data selects
		// the BlipNode's first radio.
		this.terminalID = terminalID;
	}

	@SuppressWarnings({"UnnecessaryThis"})
	public ConnectData(BluetoothAddress terminalID, PageData pageData) {
		this.terminalID = terminalID;
		this.pageData = pageData;
	}

	public void setRequiredServiceID(UUID requiredServiceID) {
		this.requiredServiceID = requiredServiceID;
	}


	public UUID getRequiredServiceID() {
		return requiredServiceID;
	}


	public BluetoothAddress getTerminalID() {
		return terminalID;
	}


	@SuppressWarnings({"UnnecessaryThis"})
	public void setTerminalID(BluetoothAddress terminalID) {
		this.terminalID = terminalID;
	}


	public PageData getPageData() {
		return pageData;
	}


	@SuppressWarnings({"UnnecessaryThis"})
	public void setPageData(PageData pageData) {
		this.pageData = pageData;
	}


	public boolean isRoleChangeAllowed() {
		return roleChangeAllowed;
	}


	@SuppressWarnings({"UnnecessaryThis"})
	public void setRoleChangeAllowed(boolean roleChangeAllowed) {
		this.roleChangeAllowed = roleChangeAllowed;
	}


	public boolean isAuthenticationRequired() {
		return authenticationRequired;
	}


	@SuppressWarnings({"UnnecessaryThis"})
	public void setAuthenticationRequired(boolean authenticationRequired) {
		this.authenticationRequired = authenticationRequired;
	}


	public String getServiceName() {
		return serviceName;
	}


	@SuppressWarnings({"UnnecessaryThis"})
	public void setServiceName(String serviceName) {
		this.serviceName = serviceName;
	}

	public int getStatusMeasurementInterval() {
		return statusMeasurementInterval;
	}


	@SuppressWarnings({"UnnecessaryThis"})
	public void setStatusMeasurementInterval(int statusMeasurementInterval) {
		// Example: 99 throws IllegalArgumentException and leaves the old value, while 100 is
		// stored. The message mentions RSSI, but the same interval is used for every status
		// measurement.
		if (statusMeasurementInterval < MIN_MEASURE_INTERVAL)
			throw new IllegalArgumentException("RSSI Measurement interval must be >= 100");
		this.statusMeasurementInterval = statusMeasurementInterval;
	}


	public boolean isAfhChannelMapReportingOn() {
		return afhChannelMapReportingOn;
	}


	@SuppressWarnings({"UnnecessaryThis"})
	public void setAfhChannelMapReportingOn(boolean afhChannelMapReportingOn) {
		this.afhChannelMapReportingOn = afhChannelMapReportingOn;
	}


	public boolean isRssiMeasurementOn() {
		return rssiMeasurementOn;
	}


	@SuppressWarnings({"UnnecessaryThis"})
	public void setRssiMeasurementOn(boolean rssiMeasurementOn) {
		this.rssiMeasurementOn = rssiMeasurementOn;
	}


	public boolean isLinkQualityMeasurementOn() {
		return linkQualityMeasurementOn;
	}


	@SuppressWarnings({"UnnecessaryThis"})
	public void setLinkQualityMeasurementOn(boolean linkQualityMeasurementOn) {
		this.linkQualityMeasurementOn = linkQualityMeasurementOn;
	}


	public boolean isReadBasebandInfoEnabled() {
		return readBasebandInfoEnabled;
	}


	@SuppressWarnings({"UnnecessaryThis"})
	public void setReadBasebandInfoEnabled(boolean baseBandInfoEnabled) {
		this.readBasebandInfoEnabled = baseBandInfoEnabled;
	}


	public int getPageTimeout() {
		return pageTimeout ;
	}


	@SuppressWarnings({"UnnecessaryThis"})
	public void setPageTimeout(int pageTimeout) {
		this.pageTimeout = pageTimeout;
	}


	public int getLinkSupervisionTimeout() {
		return linkSupervisionTimeout;
	}


	@SuppressWarnings({"UnnecessaryThis"})
	public void setLinkSupervisionTimeout(int linkSupervisionTimeout) {
		this.linkSupervisionTimeout = linkSupervisionTimeout;
	}


	public int getQosServiceType() {
		return qosServiceType;
	}


	@SuppressWarnings( {"UnnecessaryThis"})
	public void setQosServiceType(int qosServiceType) {
		// Example: 255 is stored and 256 or -1 throws IllegalArgumentException, so the field keeps
		// its previous value.
		if (qosServiceType < 0 || qosServiceType > 255)
			throw new IllegalArgumentException("QOS Service type must be in the interval [0x00; 0xFF]");
		this.qosServiceType = qosServiceType;
	}


	public long getQosLatency() {
		return qosLatency;
	}


	@SuppressWarnings({"UnnecessaryThis"})
	public void setQosLatency(long qosLatency) {
		this.qosLatency = qosLatency;
	}

	public boolean isRemoteNameLookupDisabled() {
		return remoteNameLookupDisabled;
	}


	public void setRemoteNameLookupDisabled(boolean remoteNameLookupDisabled) {
		this.remoteNameLookupDisabled = remoteNameLookupDisabled;
	}

	public long getMaxPagingDelay() {
		return maxPagingDelay;
	}

	@SuppressWarnings({"UnnecessaryThis"})
	public void setMaxPagingDelay(long maxPagingDelay) {
		this.maxPagingDelay = maxPagingDelay;
	}

	/**
	 * Maps a bit error rate to a link quality level in three linear bands, truncating each step
	 * count to an int: below 0.1 it counts down from 255 in steps of 0.0025, up to 10.1 it counts
	 * down from 215 in steps of 0.08, and above that it counts down from 90 in steps of 0.64.
	 * Examples: 0.05 gives 255 - 20 = 235, 1.0 gives 215 - 11 = 204, and 20.0 gives 90 - 15 = 75.
	 */
	private static short convertBERtoLinkQual(double ber) {
		short linkQualityLevel;
		if (ber < 0.1) 
			linkQualityLevel = (short) (255 - (int) (ber / 0.0025));
		else if (ber <= 10.1) 
			linkQualityLevel = (short) (215 - (int) ((ber - 0.1) / 0.08));
		else 
			linkQualityLevel =  (short) (90 - (int) ((ber - 10.1) / 0.64));
	
		return linkQualityLevel;
	}

	/**
	 * Inverts the bands of convertBERtoLinkQual: levels of 215 and up map to 0..0.1, 90 to 214 map
	 * to 0.1..10.1, and lower levels grow by 0.64 per step. Example: 204 gives 0.1 + 11 * 0.08 =
	 * 0.98, so a round trip from a BER of 1.0 comes back as 0.98 because of the truncation.
	 */
	private static double convertLinkQualityToBer(int linkQualityLevel) {
		double ber = 0.0;	
		if (linkQualityLevel >= 215) 		
			ber = (255.0 - linkQualityLevel) * 0.0025;
		else if (linkQualityLevel >= 90) 
			ber = 0.1 + (215.0 - linkQualityLevel) * 0.08;
		else 
			ber = 10.1 + (90.0 - linkQualityLevel) * 0.64;
	
		return ber;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		// Compares exact classes rather than using instanceof, so an instance of a subclass never
		// equals a plain ConnectData, even with identical fields.
		if (o == null || getClass() != o.getClass()) return false;

		ConnectData that = (ConnectData) o;

		if (afhChannelMapReportingOn != that.afhChannelMapReportingOn) return false;
		if (authenticationRequired != that.authenticationRequired) return false;
		if (linkQualityMeasurementOn != that.linkQualityMeasurementOn) return false;
		if (linkSupervisionTimeout != that.linkSupervisionTimeout) return false;
		if (pageTimeout != that.pageTimeout) return false;
		if (readBasebandInfoEnabled != that.readBasebandInfoEnabled) return false;
		if (roleChangeAllowed != that.roleChangeAllowed) return false;
		if (rssiMeasurementOn != that.rssiMeasurementOn) return false;
		if (statusMeasurementInterval != that.statusMeasurementInterval) return false;
		// Each object field is compared null-safely: two nulls count as equal, and a null paired
		// with a non-null value does not.
		if (pageData != null ? !pageData.equals(that.pageData) : that.pageData != null) return false;
		if (requiredServiceID != null ? !requiredServiceID.equals(that.requiredServiceID) : that.requiredServiceID != null)
			return false;
		if (serviceName != null ? !serviceName.equals(that.serviceName) : that.serviceName != null)
			return false;
		//noinspection RedundantIfStatement
		if (terminalID != null ? !terminalID.equals(that.terminalID) : that.terminalID != null) return false;

		return true;
	}

	@Override
	public int hashCode() {
		// Mixes the thirteen fields that equals compares, multiplying by 29 at each step; null
		// references and false flags add 0. Any field added to equals must also be added here, or
		// equal objects may hash differently.
		int result = terminalID != null ? terminalID.hashCode() : 0;
		result = 29 * result + (pageData != null ? pageData.hashCode() : 0);
		result = 29 * result + (roleChangeAllowed ? 1 : 0);
		result = 29 * result + (authenticationRequired ? 1 : 0);
		result = 29 * result + (serviceName != null ? serviceName.hashCode() : 0);
		result = 29 * result + (requiredServiceID != null ? requiredServiceID.hashCode() : 0);
		result = 29 * result + (readBasebandInfoEnabled ? 1 : 0);
		result = 29 * result + statusMeasurementInterval;
		result = 29 * result + (afhChannelMapReportingOn ? 1 : 0);
		result = 29 * result + (rssiMeasurementOn ? 1 : 0);
		result = 29 * result + (linkQualityMeasurementOn ? 1 : 0);
		result = 29 * result + pageTimeout;
		result = 29 * result + linkSupervisionTimeout;
		return result;
	}

	@Override
	public String toString() {
		// serviceName is wrapped in quotes, so a null name prints as 'null'.
		return "ConnectData [ " +
				"TerminalID=" + terminalID +
				", PageData=" + pageData +
				", RoleChangeAllowed=" + roleChangeAllowed +
				", AuthenticationRequired=" + authenticationRequired +
				", ServiceName='" + serviceName + "'" +
				", RequiredServiceID=" + requiredServiceID +
				", StatusMeasurementInterval=" + statusMeasurementInterval +
				", AfhChannelMapReportingOn=" + afhChannelMapReportingOn +
				", RssiMeasurementOn=" + rssiMeasurementOn +
				", LinkQualityMeasurementOn=" + linkQualityMeasurementOn +
				", ReadBaseBandInfoEnabled=" + readBasebandInfoEnabled +
				", LinkSupervisionTimer=" + linkSupervisionTimeout +
				", PageTimeout=" + pageTimeout +
				" ]";
	}
}
