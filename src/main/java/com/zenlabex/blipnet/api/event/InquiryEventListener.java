package com.zenlabex.blipnet.api.event;

/**
 * Classes which want to handle inquiry related {@link Event}s should implement
 * this interface and implement the handleInquiryEvent method.  Listeners should
 * be registered with the RemoteNotifier.
 */
public interface InquiryEventListener
{
	/**
	 * Handles handling events that occur during an inquiry event.
	 * @param evt An inquiry event to handle, such as
	 * {@link TerminalInquiryEvent}, {@link InquiryCompleteEvent}, or any
	 * of their subclasses.
	 */
	public void handleInquiryEvent( InquiryEvent evt );
}
