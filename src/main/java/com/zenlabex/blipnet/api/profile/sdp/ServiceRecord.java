package com.zenlabex.blipnet.api.profile.sdp;

/**
 * Attribute IDs are plain ints. getAttributeIDs lists the IDs that getAttributeValue can be asked
 * for.
 */
public interface ServiceRecord {

    /**
     * Retrieve the DataElement value of an attribute
     *
     * @param attributeID an attribute ID
     * @return A {@link DataElement} with the attribute value
     */
    public DataElement getAttributeValue(int attributeID);

    /**
     * Get an array of the attribute IDs defined in this service record.
     *
     * @return an array with the id values
     */
    public int[] getAttributeIDs();
}
