package com.zenlabex.blipnet.api.blipnode;

import java.io.Serializable;

/**
 * Blip statistics information.
 * <p>
 * Statistics information are volatile, they are allocated and re-set upon booting.
 * </p>
 *
 * @see Blip
 * @see Blip#getStats
 */

@SuppressWarnings("UnusedDeclaration")

public interface BlipNodeStats extends Serializable {
	
	/**
	 * Returns the number of bytes sent from the BlipNode.
	 * <p>This count includes the protocol overhead.</p>
	 * 
	 * @return	The number of bytes sent
	 */
	long getBytesSent();
	
	/**
	 * Returns the number of bytes received by the BlipNode.
	 * <p>This count includes the protocol overhead.</p>
	 * 
	 * @return	The number of bytes received
	 */	
	long getBytesReceived();

	/**
	 * Returns the memory high water mark of the BlipNode.
	 *
	 * @return The memory high mark
	 */
	long getMemHighwater();

	/**
	 * Returns the BlipNodes CPU load
	 *
	 * @return The CPU load of the BlipNode (in %)
	 */
	int getCpuLoad();
	
	/**
	 * Returns information about the BlipNode (manufacturer etc.)
	 * 
	 * @return	The BlipNode information
	 */
	String getInfo();
	
	/**
	 * Returns additional BlipNode description.
	 * 
	 * @return	The BlipNode description
	 */
	String getDescription();
	
	/**
	 * Returns the amount of time the BlipNode has been booted (in seconds). 
	 * 
	 * @return	The BlipNode has been booted
	 */
	long getUpTime();
}
