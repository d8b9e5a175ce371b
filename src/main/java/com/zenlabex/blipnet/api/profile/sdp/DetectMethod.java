package com.zenlabex.blipnet.api.profile.sdp;

/**
 * <p>This enumeration describes how a device is detected during the
 * registration process.
 * </p>
 */
@SuppressWarnings("all")
public enum DetectMethod {
  /** UNDEFINED, specifies that we don't know with what method the service was detected */
  UNDEFINED(0),

  /** FRIENDLYNAME, specifies a substring of a bluetooth friendly name */
  FRIENDLYNAME(1),

  /** OLD_DEVICE_CODE, Specifies a complete device class as specified in the bluetooth specification
   *  Version 1.1*/
  OLD_DEVICE_CODE(2),

  /** NEW_DEVICE_CODE, Specifies a complete device class as specified in the bluetooth specification
   *  Version 1.2 */
  NEW_DEVICE_CODE(3),

  /** SDP_ENTRY , specifies an entry in a device's SDP database. */
  SDP_ENTRY(4),

  /** KNOWN_MANUFACTURER, Specifies a complete devices class as specified in the bluetoot specification
   *  together with a bluetooth manufacturer's ID */
  KNOWN_MANUFACTURER(5),

  /** PNP_DEVICE_CODE, Specifies a complete devices class as specified in the bluetoot specification
   *  together with a bluetooth manufacturer's Plug & Play ID */
  PNP_DEVICE_CODE(6),

  /** OLD_DEVICE_CODE_FILTERED, Specifies a complete devices class as specified in the bluetooth specification
   *  Version 1.1 and filtered using another device code */
  OLD_DEVICE_CODE_FILTERED(7),

  /** NEW_DEVICE_CODE_FILTERED, Specifies a complete devices class as specified in the bluetooth specification
   *  Version 1.2 and filtered using another device code */
  NEW_DEVICE_CODE_FILTERED(8);

  // internal integer representation of the enumeration
  private int value;

  /**
   * Internal enum constructor.
   */
  DetectMethod(int aValue) {
    // The codes are given explicitly, so reordering or inserting constants does not change an
    // existing constant's int.
    this.value = aValue;
  } // DetectMethod


  /**
   * Returns an integer representation of the enumeration.
   * @return the enumerations integer representation.
   */
  public int intValue() {
    return value;
  } // intValue


  /**
   * Returns the enumeration representation of the integer value.
   * @return the enumeration representation of the integer value.
   */
  static public DetectMethod valueOf(int intValue) {
    // This overloads the compiler-generated valueOf(String). It is a linear scan that returns
    // null, rather than throwing, for an unknown int such as 9.
    DetectMethod[] allValues = DetectMethod.values();
    for (int i = 0; i < allValues.length; i++) {
      if (intValue == allValues[i].intValue())
          return allValues[i];
    }

    // value not found
    return null;
  } // valueOf
} // DetectMethod
