package com.zenlabex.blipnet.api.event;

import com.zenlabex.blipnet.api.bluetooth.BluetoothAddress;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.Collection;

/**
 * Extends Remote, and every method throws RemoteException, so each call may be remote and may fail
 * for reasons outside the filter itself. The Collection variants change many IDs in one call
 * instead of one call per ID. The set methods replace the current list, while the add and remove
 * methods change it.
 */
public interface GeneralDynamicEventFilter extends Remote
{
	
	/**
	 * Adds a new event ID to this filter if it doesn't already exist.
	 * @param eventID The event ID to add to the filter.
	 */
	public void addEventID(int eventID) throws RemoteException;

	/**
	 * Adds new event IDs to this filter.
	 * @param eventIDs A collection of Integer objects that contain the event
	 * IDs to add to the filter.
	 */
	public void addEventIDs(Collection<Integer> eventIDs) throws RemoteException;

	/**
	 * Sets the event IDs for this filter to filter by.
	 * @param eventIDs A list containing the new event IDs for this filter.
	 */
	public void setEventIDs(Collection<Integer> eventIDs) throws RemoteException;

	/**
	 * Removes an existing event ID for this filter
	 * @param eventID An identifier of an event to remove from the filter.
	 */
	public void removeEventID(int eventID) throws RemoteException;

	/**
	 * Removes multiple event IDs from this filter.
	 * @param eventIDs A collection of the Integers objects containing the event
	 * IDs to remove from this filter.
	 */
	public void removeEventIDs(Collection<Integer> eventIDs) throws RemoteException;

	/**
	 * Adds a terminal to this filter.
	 * @param terminalID A BluetoothAddress to add to this filter.
	 */
	public void addTerminal(BluetoothAddress terminalID) throws RemoteException;

	/**
	 * Adds multiple terminals to this filter.
	 * @param terminalIDs A list of BluetoothAddress objects to add to this
	 * filter.
	 */
	public void addTerminals(Collection<BluetoothAddress> terminalIDs) throws RemoteException;

	/**
	 * Sets the terminals that this filter will filter by.
	 * @param terminalIDs A list of BluetoothAddress objects containing the
	 * terminals to filter by.
	 */
	public void setTerminals(Collection<BluetoothAddress> terminalIDs) throws RemoteException;

	/**
	 * Removes a terminal from this filter.
	 * @param terminalID The BluetoothAddress of the terminal to remove from the
	 * filter.
	 */
	public void removeTerminal(BluetoothAddress terminalID) throws RemoteException;

	/**
	 * Removes multiple terminals from this filter.
	 * @param terminalIDs A collection of BluetoothAddress objects containing
	 * the terminal IDs to remove from the filter.
	 */
	public void removeTerminals(Collection<BluetoothAddress> terminalIDs) throws RemoteException;
}
