package com.zenlabex.blipnet.api.profile.ftp;

import java.io.Serializable;

/**
 * {@link FtpFolderListing} describes the content of an FTP folder: the
 * contained files and folders, and whether a parent folder exists.
 * {@link FtpFileDescriptor} is an interface to get details of the
 * Folder/File Objects present on the FTP share.
 */
public interface FtpFolderListing extends Serializable
{

  /**
   * Returns an array of the contained file objects.
   */
  public FtpFileDescriptor[] getFiles();

  /**
   * Returns an array of the contained folders.
   */
  public FtpFileDescriptor[] getFolders();

  /**
   * Returns true if the associated folder has a parent folder.
   */
  public boolean hasParentFolder();

}
