/*
 * Declares the int codes that identify each kind of FTP client event and the accessors a listener
 * reads from such an event. The codes run from 1000 to 1014, mostly as success/failure pairs. They
 * do not overlap the other event ranges in this package: 400–409, 500, 900–901 and 1100–1102.
 */
package com.zenlabex.blipnet.api.profile.ftp;

import com.zenlabex.blipnet.api.bluetooth.BluetoothAddress;
import com.zenlabex.blipnet.api.event.TerminalEvent;

/**
 * {@link com.zenlabex.blipnet.api.profile.ftp.FtpClientEvent} is an interface defining FTP client related events. 
 * Here is the generic representation of the event.
 * {@link FtpClientEvent} implements the {@link com.zenlabex.blipnet.api.event.TerminalEvent} interface too. 
 * It therefore defines a special set of Events.
 */
public interface FtpClientEvent extends TerminalEvent
{

	////-------------------------LEVEL1-------------------------////
	final static int AVAILABLE_SERVICE_NAMES 				= 											1000;

	/**
	 * Each operation has a success code followed directly by its failure code; for example, 1001
	 * reports a changed path and 1002 reports a failed path change.
	 */
	final static int PATH_CHANGED							= 											1001;
	final static int PATH_CHANGE_FAILED 					= 											1002;

	final static int FOLDER_CREATED 						= 											1003;
	final static int FOLDER_CREATION_FAILED					=       									1004;

	final static int FOLDER_LISTING							=       									1005;
	final static int FOLDER_LISTING_FAILED 					= 											1006;

	////-------------------------OBJECT-------------------------////

	final static int OBJECT_SENT							=       									1007;
	final static int OBJECT_PUSH_FAILED 					= 											1008;

	final static int OBJECT_RECEIVED						=       									1009;
	final static int OBJECT_PULL_FAILED 					= 											1010;

	final static int OBJECT_DELETED							=       									1011;
	final static int OBJECT_DELETION_FAILED					=       									1012;

	final static int OBJECT_FRAGMENT_RECEIVED               = 											1013;

	/**
	 * This is the failure counterpart of AVAILABLE_SERVICE_NAMES (1000), but it is numbered after
	 * the object codes rather than next to it.
	 */
	final static int AVAILABLE_SERVICE_NAMES_FAILED 		= 											1014;

	public BluetoothAddress getTerminalID();

	/**
	 * Returns the raw int response; wrapping it as new ObexResponseCode(value) gives its name and
	 * the final-bit checks.
	 */
	public int getObexResponseCode();

	public String[] getServiceNameArray();

	public int getCause();

	public boolean equals( Object o );

	public byte[] getObjectFragment();

	public boolean isLastFragment();

	public String getMimeType();
 
	public String getObjectName();

	public FtpFolderListing getFolderListing();

	public long getObjectSize();

}
