package com.zenlabex.blipnet.api.event;

import java.io.Serializable;
import java.util.Date;

/**
 * Contains various statistics about sessions used in session removed events.
 * Will contain information such as the start and end time of the session, 
 * and the number of bytes sent over the session.
 */

public interface SessionStatistics extends Serializable
{
	/**
	 * @return Time the session was started (connected to the terminal)
	 */
	public Date getStartTime();
	
	/**
	 * @return Time the session was ended (disconnected from the terminal)
	 */
	public Date getEndTime();
	
	/**
	 * @return Bytes sent over this session
	 */
	public long getBytesSent();
	
	/**
	 * @return Bytes received over this session
	 */
	public long getBytesReceived();
}
