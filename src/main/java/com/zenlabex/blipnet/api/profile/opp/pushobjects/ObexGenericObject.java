package com.zenlabex.blipnet.api.profile.opp.pushobjects;

/**
 * An OBEX object of any type, given by its name and its body. A null body makes a put delete the
 * named object.
 */
public class ObexGenericObject implements ObexPushObject {

    private final String name;
    private final byte[] body;

    /**
     * @param name the name the object is stored under on the terminal.
     * @param body the content of the object, or null to delete the named object.
     */
    public ObexGenericObject(String name, byte[] body) {
        this.name = name;
        this.body = body;
    }

    public String getName() {
        return name;
    }

    public byte[] getBody() {
        return body;
    }
}
