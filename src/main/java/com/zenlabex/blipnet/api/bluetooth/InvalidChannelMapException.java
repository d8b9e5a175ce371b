package com.zenlabex.blipnet.api.bluetooth;

import com.zenlabex.blipnet.api.blipserver.BlipServerRuntimeException;

/** This Exception is thrown when there is something wrong with an AFH channel map.
 */

public class InvalidChannelMapException extends BlipServerRuntimeException{
	/**
	 * Must stay unchecked, because AFHChannelMap throws it without declaring it.
	 */
	public InvalidChannelMapException() {
		super();
	}
	public InvalidChannelMapException(String s) {
		super(s);
	}
	public InvalidChannelMapException(String s, Throwable e) {
		super(s, e);
	}
	public InvalidChannelMapException(Throwable e) {
		super(e);
	}
}
