package com.zenlabex.blipnet.api.profile.pan;

import com.zenlabex.blipnet.api.profile.ProfileHandler;

/**
 * <p> This class is used by a PAN NAP server to handle PAN clients in terms
 * of Ethernet packets.
 * </p>
 */
public interface PanNapHandler extends ProfileHandler {
}
