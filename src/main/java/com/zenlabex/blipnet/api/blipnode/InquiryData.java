package com.zenlabex.blipnet.api.blipnode;

import java.io.Serializable;

/**
 * Represents a data set with configuration values of the nodes's inquiry process. The inquiry is used
 * to detect bluetooth devices in the vicinity of the node.
 */
public class InquiryData implements Serializable {

    /**
     * These are the values meant for setInquiryAccessCode. GIAC is the default, and no constructor
     * changes it.
     */
    public static final int LIAC = 0x9e8b00;
    public static final int GIAC = 0x9e8b33;

    /**
     * Defaults: RSSI measurement on, every other flag off, length 8, interval 0.
     */
    private boolean rssiMeasurementEnabled = true;
    private boolean extendedInquiryEnabled = false;
    private boolean nameLookUpEnabled = false;
    private int inquiryLength = 8;
    private int inquiryInterval = 0;
    private boolean continousInquiryEnabled = false;
    private int inquiryAccessCode = InquiryData.GIAC;

    /**
     * Constructs an InquiryData object with default values
     */
    public InquiryData() {
    }

    /**
     * Constructs an InquiryData object
     * @param inquiryLength the duration of the inquiry process
     */
    public InquiryData(int inquiryLength) {
        // Only the length changes here. Continuous inquiry stays off and the interval stays 0.
        this.inquiryLength = inquiryLength;
    }


    /**
     * Constructs an InquiryData object with continuous inquiry enabled
     * @param inquiryLength the duration of the inquiry process
     * @param inquiryInterval The time between 2 inquirys if continousInquiry == true
     */
    public InquiryData(int inquiryLength, int inquiryInterval) {
        // Giving an interval implies repeated inquiries, so this constructor is the only one that
        // switches continuous inquiry on.
        this.inquiryLength = inquiryLength;
        this.inquiryInterval = inquiryInterval;
        this.continousInquiryEnabled = true;
    }


    /**
     * Changes the setting of the rssi measurement property for the node
     * @param rssiMeasurementEnabled RSSI should be measured during an inquiry process
     */
    public void setRssiMeasurementEnabled(boolean rssiMeasurementEnabled) {

        this.rssiMeasurementEnabled = rssiMeasurementEnabled;
    }

    /**
     *  Retrieves the setting of the rssi measurement property
     * @return the configuration status for this property
     */
    public boolean isRssiMeasurementEnabled() {
        return this.rssiMeasurementEnabled;
    }

    /**
     * Changes the setting of the extended inquiry property for the node
     * @param extendedInquiryEnabled Extended Inquiry should be enabled for the inquiry process
     */
    public void setExtendedInquiryEnabled(boolean extendedInquiryEnabled) {
        this.extendedInquiryEnabled = extendedInquiryEnabled;
    }


    /**
     * Retrieves the setting of the extended inquiry property
     * @return the configuration status for this property
     */
    public boolean isExtendedInquiryEnabled() {
        return this.extendedInquiryEnabled;
    }


    /**
     * Changes the setting of the name look up property for the node
     * @param nameLookUpEnabled The Bluetooth Name of detected devices should be retieved
     */
    public void setNameLookUpEnabled(boolean nameLookUpEnabled) {

        this.nameLookUpEnabled = nameLookUpEnabled;
    }

    /**
     * Retrieves the setting of the name look up property
     * @return the configuration status for this property
     */
    public boolean isNameLookUpEnabled() {
        return this.nameLookUpEnabled;
    }

    /**
     * Changes the setting of the continous inquiry property
     * @param continousInquiryEnabled Continuously perform inquiry at the specified interval
     */
    public void setContinousInquiryEnabled(boolean continousInquiryEnabled) {
        // The interval is left alone here. Turning this on for an object made with a length-only
        // constructor keeps an interval of 0.
        this.continousInquiryEnabled = continousInquiryEnabled;
    }

    /**
     * Retrieves the configuration value of the continous inquiry property
     * @return the configuration status for this property
     */
    public boolean isContinousInquiryEnabled() {
        return this.continousInquiryEnabled;
    }

    /**
     * Changes the value for the inquiry length property
     * @param inquiryLength the length of the inquiry cycle
     */
    public void setInquiryLength(int inquiryLength) {
        // There is no range check, so zero or negative values are stored exactly as given.
        this.inquiryLength = inquiryLength;
    }

    /**
     * Retrieves the value of the inquiry length property
     * @return length of the inquiry process
     */
    public int getInquiryLength() {
        return inquiryLength;
    }

    /**
     * Changes the value for the inquiry interval property
     * @param inquiryInterval The time between 2 inquirys if continousInquiry == true
     */
    public void setInquiryInterval(int inquiryInterval) {
        // There is no range check, and the value is kept even while continuous inquiry is off.
        this.inquiryInterval = inquiryInterval;
    }

    /**
     * Retrieves the value of the inquiry interval property
     * @return the time between 2 inquirys
     */
    public int getInquiryInterval() {
        return inquiryInterval;
    }

    /**
     * Sets the access code to be used in the inquiry process
     * @param inquiryAccessCode the inquiry access code
     */
    public void setInquiryAccessCode(int inquiryAccessCode) {
        this.inquiryAccessCode = inquiryAccessCode;
    }

    /**
     * Retrieves the inquiry access code
     * @return the access code that is used in the inquiry process
     */
    public int getInquiryAccessCode() {
        return inquiryAccessCode;
    }

    /**
     * Compares the inquiry data object. Two inquiry data objects are treated as equal, when their
     * compared values are equivalent (the extended inquiry setting is not compared)
     * @param obj The inquirey data object to be compared
     * @return <code>true</code> if the provided inquiry data object is equal to this inquiry data object
     * <code>false</code> otherwise
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // This test also returns false for null. Because it uses instanceof, a subclass instance
        // can compare equal to this class.
        if(!(obj instanceof InquiryData)){
            return false;
        }

        InquiryData comparedObj = (InquiryData)obj;
        // extendedInquiryEnabled is never compared, so objects that differ only in that flag are
        // equal.
        if(this.continousInquiryEnabled != comparedObj.continousInquiryEnabled)
        {return false;}

        if(this.inquiryAccessCode!= comparedObj.inquiryAccessCode)
        {return false;}

        if(this.inquiryInterval != comparedObj.inquiryInterval)
        {return false;}

        if(this.inquiryLength != comparedObj.inquiryLength)
        {return false;}

        if(this.nameLookUpEnabled != comparedObj.nameLookUpEnabled)
        {return false;}

        if(this.rssiMeasurementEnabled != comparedObj.rssiMeasurementEnabled)
        {return false;}

        return true;

    }

    @Override
    public int hashCode() {
        // This must use exactly the fields equals compares. Add or remove a field in both methods
        // together, or equal objects could hash differently. For example, rssi on, name look-up
        // off and length 8 gives 29*(29*1+0)+8 = 849 after three steps. Any overflow wraps within
        // int arithmetic.
        int hash = 0;
        hash = 29 * hash + (this.rssiMeasurementEnabled ? 1 : 0);
        hash = 29 * hash + (this.nameLookUpEnabled ? 1 : 0);
        hash = 29 * hash + this.inquiryLength;
        hash = 29 * hash + this.inquiryInterval;
        hash = 29 * hash + (this.continousInquiryEnabled ? 1 : 0);
        hash = 29 * hash + this.inquiryAccessCode;
        return hash;
    }

    @Override
    public String toString() {
        // extendedInquiryEnabled is left out, so two objects that print the same can still differ
        // in that flag.
        return "InquiryData{" + "rssiMeasurementEnabled=" + rssiMeasurementEnabled + ", nameLookUpEnabled=" + nameLookUpEnabled + ", inquiryLength=" + inquiryLength + ", inquiryInterval=" + inquiryInterval + ", continousInquiryEnabled=" + continousInquiryEnabled + ", inquiryAccessCode=" + inquiryAccessCode + '}';
    }
}
