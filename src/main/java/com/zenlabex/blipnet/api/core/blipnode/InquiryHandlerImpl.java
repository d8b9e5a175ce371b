/*
 * Inquiry control for a BlipNode: it registers and removes inquiry event listeners, sets or
 * extends class-of-device filters, suppresses detections of a given device, and starts and stops
 * inquiries. Each call is forwarded to a BlipNodeHandleAdapter. Only the adapter reference is held
 * and no checks are added, so arguments reach the adapter unchanged and its exceptions propagate
 * to the caller.
 */
package com.zenlabex.blipnet.api.core.blipnode;

import com.zenlabex.blipnet.api.blipnode.BlipNodeNotConnectedException;
import com.zenlabex.blipnet.api.blipnode.InquiryData;
import com.zenlabex.blipnet.api.blipnode.InquiryHandler;
import com.zenlabex.blipnet.api.blipserver.BlipServerConnectionException;
import com.zenlabex.blipnet.api.bluetooth.BluetoothAddress;
import com.zenlabex.blipnet.api.bluetooth.cod.GenericClassOfDevice;
import com.zenlabex.blipnet.api.event.DynamicEventFilter;
import com.zenlabex.blipnet.api.event.EventFilter;
import com.zenlabex.blipnet.api.event.InquiryEventListener;

/**
 * Implementation of the InquiryHandler interface. It access the client handle
 * for remote communication.
 */
public class InquiryHandlerImpl implements InquiryHandler {
    /**
     * Assigned once in the constructor and used by every method.
     */
    private BlipNodeHandleAdapter blipnodeHandle;

    /**
     * Creates a new InquiryHandler
     *
     * @param blipnodeHandle the blipnode handle
     */
    public InquiryHandlerImpl(BlipNodeHandleAdapter blipnodeHandle) {
        this.blipnodeHandle = blipnodeHandle;
    }

    public void addEventListener(InquiryEventListener listener) throws BlipServerConnectionException {
        blipnodeHandle.addInquiryEventListener(listener);
    }

    public DynamicEventFilter addEventListener(InquiryEventListener listener, EventFilter filter) throws BlipServerConnectionException {
        return blipnodeHandle.addInquiryEventListener(listener, filter);
    }

    public void removeEventListener(InquiryEventListener listener) throws BlipServerConnectionException {
        blipnodeHandle.removeInquiryEventListener(listener);
    }

    /**
     * Neither argument is checked here, so a zero or negative ignoredFor reaches the adapter as
     * given.
     */
    public void ignoreInquiryDetection(BluetoothAddress target, int ignoredFor) throws BlipServerConnectionException, BlipNodeNotConnectedException {
        blipnodeHandle.ignoreInquiryDetection(target, ignoredFor);
    }

    /**
     * Adds to the filter through the adapter's addInquiryFilter. setInquiryFilter calls a separate
     * adapter method. Both pass the array reference as received, including null or empty arrays.
     */
    public void addInquiryFilter(GenericClassOfDevice[] cods) throws BlipServerConnectionException, BlipNodeNotConnectedException {
        blipnodeHandle.addInquiryFilter(cods);
    }
    
    public void setInquiryFilter(GenericClassOfDevice[] cods) throws BlipServerConnectionException, BlipNodeNotConnectedException {
        blipnodeHandle.setInquiryFilter(cods);
    }

    /**
     * InquiryData is passed through unchanged. BlipNodeNotConnectedException comes from the
     * adapter.
     */
    public void startInquiry(InquiryData inquiryData) throws BlipServerConnectionException, BlipNodeNotConnectedException {
        blipnodeHandle.startInquiry(inquiryData);
    }

    public void stopInquiry() throws BlipServerConnectionException, BlipNodeNotConnectedException {
        blipnodeHandle.stopInquiry();
    }
}
