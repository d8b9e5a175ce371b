package com.zenlabex.blipnet.api.event;

/**
 * Classes which want to handle session related {@link Event}s should implement
 * this interface and implement the handleSessionEvent method.  Listeners
 * should be registered with the RemoteNotifier.
 */
public interface SessionEventListener
{
	/**
	 * Handles handling events related to sessions with terminals connected to
	 * BlipNodes.
	 * @param evt An session event to handle.
	 */
	public void handleSessionEvent( SessionEvent evt );
}
