/*
 * Defines a closed set of Bluetooth SDP attribute IDs, each a number paired with a friendly name
 * and created once as a public static constant. Lookups use reflection: getAttributeIDList
 * collects every public AttributeID-typed field, and getAttributeID scans that list for a number.
 * Profile-specific numbers repeat across profiles, so a number alone does not always pick one
 * constant. Identity in equals and hashCode rests on both the number and the name, so two
 * constants with the same number stay distinct.
 */
package com.zenlabex.blipnet.api.profile.sdp;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.Iterator;
import java.util.LinkedList;

/**
  * <p> The AttributeID is a class that contains all the common attributes for BT profiles.
  *     Profiles can have more attributes. Therefore it might be necesary
  *     to create new AttributeIDs for the profile.
  * </p>
  */
public final class AttributeID implements Serializable {

    /**
     * The SDP attribute number; not unique across constants, since profiles reuse the same ranges.
     */
    private int    value;
    /**
     * Friendly name; part of identity in equals and hashCode, and the whole result of toString.
     */
    private String name;

    /**
     * add only NEW service profile attribute ID's, combining attribute ID's is not possible.
     */
    // Common (protocol) attributes
    public static AttributeID SRH                     = new AttributeID(0,  "ServiceRecordHandle");
    public static AttributeID SERVICE_CLASS_ID_LIST   = new AttributeID(1,  "ServiceClassIDList");
    public static AttributeID SERVICE_RECORD_STATE    = new AttributeID(2,  "ServiceRecordState");
    public static AttributeID SERVICE_ID              = new AttributeID(3,  "ServiceID");
    public static AttributeID PROTOCOL_DESCR_LIST     = new AttributeID(4,   "ProtocolDescriptorList");
    public static AttributeID BROWSE_GROUP_LIST       = new AttributeID(5,   "BrowseGroupList");
    public static AttributeID LANGUAGE_BASE_ATTR_ID_LIST       = new AttributeID(0x6, "LanguageBaseAttributeIDList");
    public static AttributeID SERVICE_INFO_TIME_TO_LIVE       = new AttributeID(0x7, "ServiceInfoTimeToLive");
    public static AttributeID SERVICE_AVAIL       = new AttributeID(0x8, "ServiceAvailability");
    public static AttributeID PROFILE_DESCR_LIST       = new AttributeID(0x9, "BluetoothProfileDescriptorList");
    public static AttributeID DOC_URL       = new AttributeID(0xa, "DocumentationURL");
    public static AttributeID CLIENT_EXE_URL       = new AttributeID(0xb, "ClientExecutableURL");
    public static AttributeID ICON_URL       = new AttributeID(0xc, "IconURL");
    public static AttributeID ADD_PROT_DESCR_LIST       = new AttributeID(0xd, "Add protocol discriptor list");


    // Language base attributes
    public static AttributeID SERVICE_NAME       = new AttributeID(0x0100, "ServiceName");
    /**
     * Language base attributes start at 0x0100, above the common range 0x0000 to 0x000D.
     */
    public static AttributeID SERVICE_DESCR       = new AttributeID(0x0101, "ServiceDescription");
    public static AttributeID PROVIDER_NAME       = new AttributeID(0x0102, "ProviderName");

    /**
     * 0x0200 is given to four constants: the three here and HID_DEVICE_RELEASE_NUMBER. Likewise
     * 0x0201 is given to both SERVICE_DATABASE_STATE and HID_PARSER_VERSION. They differ only by
     * name, so equals tells them apart, but getAttributeID(0x0200) returns just one of them.
     */
    public static AttributeID IP_SUBNET                 = new AttributeID(0x0200, "IpSubnet");
    public static AttributeID VERSION_NR_LIST           = new AttributeID(0x0200, "VersionNumberList");
    public static AttributeID GROUP_ID                  = new AttributeID(0x0200, "GroupID");
    public static AttributeID SERVICE_DATABASE_STATE    = new AttributeID(0x0201, "ServiceDatabaseState");

    // HID Attributes
    public static AttributeID HID_DEVICE_RELEASE_NUMBER     = new AttributeID(0x0200, "HID Device Release number");
    public static AttributeID HID_PARSER_VERSION            = new AttributeID(0x0201, "HID Parser Version");
    public static AttributeID HID_DEVICE_SUB_CLASS          = new AttributeID(0x0202, "HID Device Sub Class");
    public static AttributeID HID_COUNTRY_CODE              = new AttributeID(0x0203, "HID Country Code");
    public static AttributeID HID_VIRTUAL_CABLE             = new AttributeID(0x0204, "HID Virtual Cable");
    public static AttributeID HID_RECONNECT_INITIATE        = new AttributeID(0x0205, "HID Reconnect Initiate");
    public static AttributeID HID_DESCRIPTOR_LIST           = new AttributeID(0x0206, "HID Descriptor List");
    public static AttributeID HID_LANG_ID_BASE_LIST         = new AttributeID(0x0207, "HID Lang ID Base List");
    public static AttributeID HID_SDP_DISABLE               = new AttributeID(0x0208, "HID SDP Disable");
    public static AttributeID HID_BATTERY_POWER             = new AttributeID(0x0209, "HID Battery Powered");
    public static AttributeID HID_REMOTE_WAKE               = new AttributeID(0x020A, "HID Remote Wake up");
    public static AttributeID HID_BOOT_DEVICE               = new AttributeID(0x020E, "HID Boot Device");
    public static AttributeID HID_PROFILE_VERSION           = new AttributeID(0x020B, "HID Profile Version");
    public static AttributeID HID_SUPERVISION_TIMEOUT       = new AttributeID(0x020C, "HID Supervision timeout");
    public static AttributeID HID_NORMALLY_CONNECTABLE      = new AttributeID(0x020D, "HID Normally connectable");

    // Headset service attributes
    public static AttributeID SERVICE_VERSION = new AttributeID(0x0300, "Service Version");
    /**
     * 0x0301 is shared by EXTERNAL_NETWORK, NETWORK and SUPPORTED_DATA_STORES_LIST.
     */
    public static AttributeID EXTERNAL_NETWORK = new AttributeID(0x0301, "External network");

    // Dial up networking, Fax, cordless telephony
    public static AttributeID NETWORK = new AttributeID(0x0301, "Network");

    // Object Push service attributes
    public static AttributeID SUPPORTED_DATA_STORES_LIST = new AttributeID(0x0301, "Supported Data Stores List");

    // Fax service attributes
    public static AttributeID FAX_CLASS_1_0_SUPPORT      = new AttributeID(0x0302, "Fax Class 1 Support");
    /**
     * 0x0302 and 0x0303 are each shared by two constants in this block.
     */
    public static AttributeID REMOTE_AUDIO_VOLUME_CTRL   = new AttributeID(0x0302, "Remote audio volume control");
    public static AttributeID FAX_CLASS_2_0_SUPPORT      = new AttributeID(0x0303, "Fax Class 2.0 Support");
    public static AttributeID SUPPORTED_FORMATS_LIST      = new AttributeID(0x0303, "Supported Formats List");
    public static AttributeID FAX_CLASS_2_SUPPORT        = new AttributeID(0x0304, "Fax Class 2 Support");
    public static AttributeID AUDIO_FEEDBACK_SUPPORT      = new AttributeID(0x0305, "Audio Feedback Support");

    //LAP
    public static AttributeID NETWORK_ADDRESS             = new AttributeID(0x0306, "NetworkAddress");
    public static AttributeID WAP_GATEWAY                 = new AttributeID(0x0307, "WAPGateWay");
    public static AttributeID HOME_PAGE_URL               = new AttributeID(0x0308, "HomePageURL");
    public static AttributeID WAP_STACK_TYPE              = new AttributeID(0x0309, "WAPStackType");

    //PAN
    public static AttributeID SECURITY_DESCRIPTION      = new AttributeID(0x030A, "PAN Security Description");
    public static AttributeID NET_ACCESS_TYPE           = new AttributeID(0x030B, "PAN Net Access Type");
    public static AttributeID MAX_NET_ACCESS_RATE       = new AttributeID(0x030C, "PAN Max Net Accessrate");

    // Imaging Responder
    public static AttributeID SUPPORTED_CAPABALITIES = new AttributeID(0x0310, "Supported Capabilities (Imaging)");
    public static AttributeID SUPPORTED_FEATURES = new AttributeID(0x0311, "Supported Features (Imaging)");
    public static AttributeID SUPPORTED_FUNCTIONS = new AttributeID(0x0312, "Supported Functions (Imaging)");
    /**
     * The imaging IDs 0x0310 to 0x0313 sit above the AppProfile subnets, which take 0x030D and
     * 0x030E right after PAN's 0x030A to 0x030C.
     */
    public static AttributeID TOTAL_IMAGING_DATA_CAPACITY = new AttributeID(0x0313, "Total Imaging Data Capacity");

    //AppProfile
    public static AttributeID IPV4_SUBNET                = new AttributeID(0x030D, "IPv4 SubNet");
    public static AttributeID IPV6_SUBNET                = new AttributeID(0x030E, "IPv6 SubNet");


  /**
   * This constructor is used to construct new static IDs.
   */
    private AttributeID(int value, String name) {
        // With the constructor private, new instances come only from the constants above or from
        // deserialization; equals compares by value, so a deserialized copy still equals its
        // constant.
        this.value = value;
        this.name  = name;
    } // AttributeID



  /**
   * Gets all the attribute ID's.
   * @return all the attribute ID's.
   */
    public static LinkedList getAttributeIDList() {
        // getFields returns only public fields, including static ones, in no order the platform
        // guarantees; the list is rebuilt by reflection on every call.
        Field[] fields = AttributeID.class.getFields();
        LinkedList list = new LinkedList();
        for (int i = 0; i < fields.length; i++) {
          Field field = fields[i];
          // Only fields declared exactly as AttributeID are collected; a public field of any other
          // type would be skipped.
          if (field.getType().equals(AttributeID.class)) {
              try {
                  // The fields are static, so get takes null as the target; they are public, so
                  // access should not fail, and if it did the field would simply be left out.
                  list.add(field.get(null));
              } catch (IllegalAccessException e) {
                  // ignore
              }
          }
        }
        // A fresh raw LinkedList of AttributeID objects; changing it does not affect the constants
        // or later calls.
        return list;
    } // getAttributeIDList


  /**
   * @return the integer value of the attributeID.
   */
    public int getInt() {
        return value;
    } // getInt


  /**
   * @return the name of the attributeID.
   */
    public String getFriendlyName() {
        return name;
    } // getFriendlyName


  /**
   * @return an indication if the obj is equal to the AttributeID.
   */
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof AttributeID)) return false;
        final AttributeID attributeID = (AttributeID) obj;
        // Both number and name must match: IP_SUBNET and GROUP_ID share 0x0200 but are not equal.
        if (value != attributeID.value) return false;
        // A null name equals only another null name; the constants here all have names.
        if (name != null ? !name.equals(attributeID.name) : attributeID.name != null) return false;
        return true;
    } // equals


  /**
   * @return a hashcode of the attributeID
   */
    public int hashCode()
    {
        // Combines both fields used by equals, so equal IDs hash alike. For 0x0200, that is 29 ×
        // 512 = 14848 plus the name's hash, wrapping on int overflow.
        int result = value;
        result = 29 * result + (name != null ? name.hashCode() : 0);
        return result;
    } // hashCode


  /**
   * @return a String representation of the attributeID.
   */
    public String toString()
    {
        return name;
    } // toString


  /**
   * @return an attributeID that matches the input value.
   */
    public static AttributeID getAttributeID(int val) {
        // A linear scan over the reflected list, which returns the first constant with a matching
        // number. Where a number is shared, which constant wins depends on field order from
        // reflection.
        for (Iterator i = getAttributeIDList().iterator(); i.hasNext(); ) {
            AttributeID id = (AttributeID) i.next();
            if (id.getInt() == val) {
                return id;
            }
        }
        // Null when no constant carries the number; 0x0400, for example, matches none.
        return null;
    } // getAttributeID

} // class AttributeID
