package com.zenlabex.blipnet.api.profile.opp.pushobjects;

import java.io.Serializable;

/**
 * What an OBEX push or put carries to a terminal: an object name and its body.
 */
public interface ObexPushObject extends Serializable {

    /**
     * @return the name the object is stored under on the terminal.
     */
    public String getName();

    /**
     * @return the content of the object, or null when the put deletes the named object.
     */
    public byte[] getBody();
}
