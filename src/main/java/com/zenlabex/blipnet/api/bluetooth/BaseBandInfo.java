package com.zenlabex.blipnet.api.bluetooth;

import java.io.Serializable;
import java.util.Arrays;

/**
 * The features array is stored and returned as given, not copied, so outside changes to it show
 * through.
 */
public class BaseBandInfo implements Serializable {

	/**
	 * Read only class which holds base band version information.
	 * @param lmpVersion the version number of the Link Manager Protocol (LMP) used in this BlipTerminal's Bluetooth implementation.
	 * @param lmpSubVersion a value which indicates sub-version information of the BlipTerminal's LMP implementation.
	 * @param manufacturerId the number designated by the Bluetooth SIG of the company which made the controller as part of the BlipTerminal.
	 * @param lmpFeatures the LMP features for this BlipTerminal.
	 */
	public BaseBandInfo(final int lmpVersion, final int lmpSubVersion, final int manufacturerId, final byte[] lmpFeatures)
	{
		this.lmpVersion = lmpVersion;
		this.lmpSubVersion = lmpSubVersion;
		this.manufacturerId = manufacturerId;
		this.lmpFeatures = lmpFeatures;
	}

	/**
	 * @return the version number of the Link Manager Protocol (LMP) used in this BlipTerminal's Bluetooth implementation.
	 */
	public int getLmpVersion()
	{
		return lmpVersion;
	}

	/**
	 * @return a value which indicates sub-version information of the BlipTerminal's LMP implementation.
	 */
	public int getLmpSubVersion()
	{
		return lmpSubVersion;
	}

	/**
	 * @return the number designated by the Bluetooth SIG of the company which made the controller as part of the BlipTerminal.
	 */
	public int getManufacturerId()
	{
		return manufacturerId;
	}

	/**
	 * @return the LMP features for this BlipTerminal.
	 */
	public byte[] getLmpFeatures()
	{
		return lmpFeatures;
	}
        
    public boolean equals(final Object o)
	{
	    if (this == o) return true;
	    if (o == null || getClass() != o.getClass()) return false;
	
	    final BaseBandInfo that = (BaseBandInfo) o;
	
	    if (lmpSubVersion != that.lmpSubVersion) return false;
	    if (lmpVersion != that.lmpVersion) return false;
	    if (manufacturerId != that.manufacturerId) return false;
	    // Features are compared by content, not by reference.
	    if (!Arrays.equals(lmpFeatures, that.lmpFeatures)) return false;
	
	    return true;
	}
	
	public int hashCode()
	{
	    // lmpFeatures is left out of the hash. This stays consistent with equals because equal
	    // objects share all three numbers.
	    int result = lmpVersion;
	    result = 29 * result + lmpSubVersion;
	    result = 29 * result + manufacturerId;
	    return result;
	}
	
	private int lmpVersion;
	private int lmpSubVersion;
	private int manufacturerId;
	private byte[] lmpFeatures;
}
