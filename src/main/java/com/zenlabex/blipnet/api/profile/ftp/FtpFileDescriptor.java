package com.zenlabex.blipnet.api.profile.ftp;

import java.io.Serializable;
import java.util.Date;

/**
 * 
 * {@link FtpFileDescriptor} is an interface to access information related to a File or a Folder present on the disk 
 * or objects present on Phone-books and Media-Servers. An instance of 
 * {@link FtpFileDescriptor} is used to descibe a root folder & File objects associated with the FTP operations. 
 * It also defines a standard representation of the File permissions, properties etc as described below. The basic 
 * application of this interface is to view or describe an FTP Folder. It can be used to send individual Folders 
 * and files as well.
 *
 */
public interface FtpFileDescriptor extends Serializable
{
	
	/**
	 * Read, write and delete rights for one class of user; each descriptor holds three of these:
	 * user, group and other.
	 */
	interface Permissions extends Serializable
	{
		boolean isReadable();
		boolean isWriteable();
		boolean isDeleteable();

		public String toString();
		
		public boolean equals( Object o );
		public int hashCode();
	}
	
	String getName();
	long getSize();
	String getType();
	String getDisplayName();
	boolean isFolder();
	Date getModified();
	Date getCreated();
	Date getAccessed();
	Permissions getUserPermissions();
	Permissions getGroupPermissions();
	Permissions getOtherPermissions();
	String getOwner();
	String getGroup();
	
	/**
	 * Implementations must keep equals and hashCode consistent, since descriptors may be compared
	 * or placed in hashed collections.
	 */
	public String toString();
	public boolean equals( Object o );
	public int hashCode();

}
