package com.zenlabex.blipnet.api.blipnode;

import com.zenlabex.blipnet.api.blipserver.BlipServerConnectionException;
import com.zenlabex.blipnet.api.bluetooth.BluetoothAddress;
import com.zenlabex.blipnet.api.bluetooth.cod.GenericClassOfDevice;
import com.zenlabex.blipnet.api.event.DynamicEventFilter;
import com.zenlabex.blipnet.api.event.EventFilter;
import com.zenlabex.blipnet.api.event.InquiryEventListener;

/**
 * Provides access to the BlipNode's scanning environment and devices in it's vicinity (via inquiry)
 *
 * @remarks This interface represents a handler that is responsible for the inquiry process of the node.
 * The inquiry process is used to check whether other Bluetooth devices are present in the node's environment.
 * During inquiry process a node can ask other devices for their Bluetooth device addresses. For more information
 * also refer to the Bluetooth specification
 */
public interface InquiryHandler {
    /**
     * Adds an event listener to the BlipNode
     * @param eventListener an implementation of the inquiry event listener interface according to which the listener shall be registered
     * @throws BlipServerConnectionException if communication with the server fails
     */
    void addEventListener(InquiryEventListener eventListener) throws BlipServerConnectionException;
    /**
     * Adds an dynamic event listener to the BlipNode
     * @param eventListener an implementation of the inquiry event listener interface according to which the listener shall be registered
     * @param filter An event filter object which contains filter information that applies to the desired listener
     * @return The newly created event filter. The filter is registered on the BlipNode. If no further specific
     * filtering is required by the user, this filter is configured to receive events from the BlipNode on which the
     * listener was registered.<br><b>Be aware that the specified BlipNode that acts as sender for events, cannot be
     * changed later. Thus, a specified BlipNode can never be set to <code>null</code>.</b>
     * @throws BlipServerConnectionException If communication with the server fails
     */
    DynamicEventFilter addEventListener(InquiryEventListener eventListener, EventFilter filter) throws BlipServerConnectionException;
    /**
     * Removes an inquiry event listener from the BlipNode
     * @param eventListener the inquiry event listener to be removed
     * @throws BlipServerConnectionException if communication with the server fails
     */
    void removeEventListener(InquiryEventListener eventListener) throws BlipServerConnectionException;

    /**
     * Ignore any inquiry detected devices matching the specified bluetooth address
     * @param bluetoothAddress	the address of the device to ignore
     * @param duration			the duration for which the terminal should be ignored
     * @throws BlipServerConnectionException Local error
     * @throws BlipNodeNotConnectedException The node is not connected
     */
    void ignoreInquiryDetection(BluetoothAddress bluetoothAddress, int duration) throws BlipServerConnectionException, BlipNodeNotConnectedException;

    /**
     * Adds an inquiry filter to the existing list of filters
     * @param deviceClasses A variable list containing the ClassOfDevice instances to add to the filters
     * @throws BlipServerConnectionException Local error
     * @throws BlipNodeNotConnectedException The node is not connected
     */
    void addInquiryFilter(GenericClassOfDevice[] deviceClasses) throws BlipServerConnectionException, BlipNodeNotConnectedException;

    /**
     * Sets an inquiry filter to the existing list of filters, replacing any assigned ones
     * @param deviceClasses A variable list containing the ClassOfDevice instances to be added to the list
     * @throws BlipServerConnectionException Local error
     * @throws BlipNodeNotConnectedException The node is not connected
     */
    void setInquiryFilter(GenericClassOfDevice[] deviceClasses) throws BlipServerConnectionException, BlipNodeNotConnectedException;

    /**
     * Starts the inquiry process of the BlipNode
     * @param inquiryParams contains the inquiry parameters
     * @throws BlipServerConnectionException If communication with the server fails
     * @throws BlipNodeNotConnectedException If the Node is not connected
     */
    void startInquiry(InquiryData inquiryParams) throws BlipServerConnectionException, BlipNodeNotConnectedException;

    /**
     * Stops the currently active inquiry
     * @throws BlipServerConnectionException If communiation with the server fails
     * @throws BlipNodeNotConnectedException If the node is currently not online
     */
    void stopInquiry() throws BlipServerConnectionException, BlipNodeNotConnectedException;
}
