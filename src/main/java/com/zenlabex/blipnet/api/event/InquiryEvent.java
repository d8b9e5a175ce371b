package com.zenlabex.blipnet.api.event;

import com.zenlabex.blipnet.api.blipnode.ConnectData;
import com.zenlabex.blipnet.api.bluetooth.BluetoothAddress;
import com.zenlabex.blipnet.api.bluetooth.cod.GenericClassOfDevice;

/**
 * Base interface for all inquiry events.  Specific inquiry event types
 * (e.g. {@link InquiryCompleteEvent}) extend on this base interface.  This type
 * of event is generated per terminal found during an inquiry.
 */
public interface InquiryEvent extends TerminalEvent
{
	/**
	 * Indicates a {@link TerminalDetectedEvent}.
	 */
	public static final int TERMINAL_DETECTED = 800;

	/**
	 * Indicates an {@link InquiryCompleteEvent}.
	 */
	public static final int INQUIRY_COMPLETE = 801;

	/**
	 * Indicates a {@link NameLookupCompleteEvent}.
	 */
	public static final int NAME_LOOKUP_COMPLETE = 802;
	/**
	 * The inquiry event types use 800 to 804, session events use 300 to 302 and IP address events
	 * use 700. EventFilter holds plain int IDs, so a new type must not reuse a value from another
	 * event interface.
	 */
	public static final int FRIENDLY_NAME_DETECTED = 803;
	/**
	 * For this type, getNumberOfDiscardedEvents gives how many events were dropped. That method's
	 * contract covers only this type.
	 */
	public static final int EVENTS_DISCARDED = 804;
	
	/**
	 * @return the unique ID of the event from the event type, source and
	 * terminal ID.
	 */
	public BluetoothAddress getTerminalID();
	public String getTerminalFriendlyName();
	public GenericClassOfDevice getTerminalClassOfDevice();
	/**
	 * 
	 * @return the ConnectData for this terminal; will be non-null for the last
	 * event, null for other events.  This will only be returned for the 
	 * TERMINAL_DETECTED event type.
	 */
	public ConnectData getConnectData();
	
	/**
	 * @return an RSSI result from a non-standard inquiry, or {@link Rssi#UNKNOWN_RSSI}
	 * when RSSI results aren't available due to a standard inquiry.
	 */
	public int getRssiResult();
	
	/**
	 * @return the number of discarded events - used only for the event type
	 * EVENTS_DISCARDED
	 */
	public int getNumberOfDiscardedEvents();
	
	/**
	 * Uniquely identifies an InquiryEvent given the event type (val), source
	 * and terminal ID.
	 * @param obj the Object that this object is being compared to.
	 * @return true if both objects are equal.
	 */
	@Override
	public boolean equals( Object obj );

	/**
	 * 
	 * @return the Extended Inquiry Response data bytes if the inquiry event was 
	 * triggered by the reception of an Extended Inquiry Response event,
	 * otherwise the return value is null.  EIR data is meta-data received
	 * via the EIR field in {@link InquiryCompleteEvent}s.
	 */
	public byte[] getExtendedInquiryData();
}
