package com.zenlabex.blipnet.api.bluetooth;

import java.io.Serializable;

/**
 * Marker interface for page (connection) data.
 */
public interface PageData extends Serializable {
}
