package com.zenlabex.blipnet.api.core.blipnode;

import java.rmi.Remote;

/**
 * The lock is implemented as remote object and is used by the owner of the
 * lock to make operations on a locked BlipNode.
 */
public interface BlipNodeLock extends Remote {
}
