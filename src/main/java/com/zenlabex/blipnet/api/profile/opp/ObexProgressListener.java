package com.zenlabex.blipnet.api.profile.opp;

/**
 * {@link ObexProgressListener} is an interface for listeners of Progress events. 
 * Implemented by classes interested in getting progress information for 
 * a file transfer either from a PC (Soft-Blip) to a remote terminal or from a 
 * remote device to the PC. This is a very useful feature for OPP and FTP profiles operation.<br/>
 * Note: This interface allows getting notified for all sorts of OBEX GET or PUT operation.
 */
public interface ObexProgressListener 
{

	/**
	 * May fire many times for one GET or PUT. For example, 512 bytes completed of 2048 gives 25%.
	 */
	void newProgress( ObexProgressEvent progress );

}
