/*
 * A serializable, mutable holder for six strings describing a Bluetooth device type: current and
 * old hash keys, a PnP key, an SDP phone description, a client executable URL and a platform
 * provider. The constructor sets all six, and each has its own getter and setter. equals and
 * hashCode both use every field and treat null fields consistently, so two descriptors match only
 * when all six fields match. Setters change values that feed hashCode, so an instance changed
 * while held in a hash-based collection will no longer be found under its old hash.
 */
package com.zenlabex.blipnet.api.profile.sdp;

import java.io.Serializable;

/**
 * A class containing information about the bluetooth device type.
 * <p/>
 * Both the current and the old hash key are kept, together with the PnP key and the
 * SDP phone description.
 */
public class DeviceTypeDescriptor implements Serializable
{
    private String hashKey;
    private String oldHashKey;
    private String pnpKey;
    private String sdpPhoneDescription;
    private String sdpClientExecutableURL;
    private String platformProvider;

    /**
     * Stores each argument as given with no checks; any field may be null.
     */
    public DeviceTypeDescriptor(String hashKey, String oldHashKey,
                                String pnpKey, String sdpPhoneDescription,
                                String sdpClientExecutableURL, String platformProvider)
    {
        this.hashKey = hashKey;
        this.oldHashKey = oldHashKey;
        this.pnpKey = pnpKey;
        this.sdpPhoneDescription = sdpPhoneDescription;
        this.sdpClientExecutableURL = sdpClientExecutableURL;
        this.platformProvider = platformProvider;
    }

    public String getSdpPhoneDescription()
    {
        return sdpPhoneDescription;
    }

    public void setSdpPhoneDescription(String sdpPhoneDescription)
    {
        this.sdpPhoneDescription = sdpPhoneDescription;
    }


    public String getSdpClientExecutableURL()
    {
        return sdpClientExecutableURL;
    }

    public void setSdpClientExecutableURL(String sdpClientExecutableURL)
    {
        this.sdpClientExecutableURL = sdpClientExecutableURL;
    }

    public String getPlatformProvider()
    {
        return platformProvider;
    }

    public void setPlatformProvider(String platformProvider)
    {
        this.platformProvider = platformProvider;
    }

    public String getHashKey()
    {
        return hashKey;
    }

    public void setHashKey(String hashKey)
    {
        this.hashKey = hashKey;
    }

    public String getOldHashKey()
    {
        return oldHashKey;
    }

    public void setOldHashKey(String oldHashKey)
    {
        this.oldHashKey = oldHashKey;
    }

    public String getPnpKey()
    {
        return pnpKey;
    }

    public void setPnpKey(String pnpKey)
    {
        this.pnpKey = pnpKey;
    }

    public boolean equals(Object o)
    {
        if (this == o) return true;
        // Comparing getClass() rather than using instanceof means an instance of a subclass never
        // equals a plain DeviceTypeDescriptor.
        if (o == null || getClass() != o.getClass()) return false;
        DeviceTypeDescriptor that = (DeviceTypeDescriptor) o;
        // Each check counts two null fields as equal and a null on only one side as unequal.
        if (hashKey != null ? !hashKey.equals(that.hashKey) : that.hashKey != null) return false;
        if (oldHashKey != null ? !oldHashKey.equals(that.oldHashKey) : that.oldHashKey != null) return false;
        if (platformProvider != null ? !platformProvider.equals(that.platformProvider) : that.platformProvider != null)
            return false;
        if (pnpKey != null ? !pnpKey.equals(that.pnpKey) : that.pnpKey != null) return false;
        if (sdpClientExecutableURL != null ? !sdpClientExecutableURL.equals(that.sdpClientExecutableURL) : that.sdpClientExecutableURL != null)
            return false;
        if (sdpPhoneDescription != null ? !sdpPhoneDescription.equals(that.sdpPhoneDescription) : that.sdpPhoneDescription != null)
            return false;

        return true;
    }

    public int hashCode()
    {
        int result;
        // Null fields add 0, and each step multiplies by 31 with silent int overflow. For example,
        // if only pnpKey is set, with hash h, the result is h, then 31h, then 961h, and finally
        // 29791h.
        result = (hashKey != null ? hashKey.hashCode() : 0);
        result = 31 * result + (oldHashKey != null ? oldHashKey.hashCode() : 0);
        result = 31 * result + (pnpKey != null ? pnpKey.hashCode() : 0);
        result = 31 * result + (sdpPhoneDescription != null ? sdpPhoneDescription.hashCode() : 0);
        result = 31 * result + (sdpClientExecutableURL != null ? sdpClientExecutableURL.hashCode() : 0);
        result = 31 * result + (platformProvider != null ? platformProvider.hashCode() : 0);
        return result;
    }
}
