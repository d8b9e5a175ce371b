package com.zenlabex.blipnet.api.profile.ftp;

import com.zenlabex.blipnet.api.blipnode.ConnectData;
import com.zenlabex.blipnet.api.blipserver.BlipServerConnectionException;
import com.zenlabex.blipnet.api.bluetooth.BluetoothAddress;
import com.zenlabex.blipnet.api.event.DynamicEventFilter;
import com.zenlabex.blipnet.api.event.EventFilter;
import com.zenlabex.blipnet.api.profile.ProfileHandler;
import com.zenlabex.blipnet.api.profile.opp.ObexProgressListener;
import com.zenlabex.blipnet.api.profile.opp.pushobjects.ObexPushObject;

/**
 * The {@link FtpClientHandler} provides the required functions to define a file transfer client endpoint 
 * that enables the object and path manipulation functions as needed; hence any implementation must behave 
 * as an FTP-Client device in order to function as expected. The basic idea for an OBEX file transfer client 
 * is to provide an endpoint that can connect to an OBEX FTP server. This keystone thus, enables the Client to navigate, 
 * transfer and manipulate objects, folders and their properties on the server device.<br/>
 * The {@link FtpClientHandler} extends the {@link ProfileHandler} interface in order to 
 * describe the session that will dedicate the connection with the remote terminal. It is suggested to carefully 
 * define these Sessions especially in case of HFC (Hardware flow control). These {@link FtpClientHandler} 
 * implementations list some events through the {@link FtpClientEvent} interface. For convenience, a corresponding interface is 
 * also defined to handle this specific events. An interested class will implement the interface 
 * {@link FtpClientEventListener} and get registered 
 * through the {@link #addEventListener(FtpClientEventListener)} API, to indicate that they wish to be notified about 
 * some FTP events.
 *
 */
public interface FtpClientHandler extends ProfileHandler
{
	/**
	 * Adds a listener to receive FTP client events.
	 * @param listener The {@link FtpClientEventListener} associated instance implementing the 
	 * necessary interfaces to receive FTP client events such as PATH_CHANGED, FOLDER_CREATION_FAILED, FOLDER_CREATED, 
	 * FOLDER_LISTING etc. 
	 * @throws BlipServerConnectionException in case the connection to the server is found to be 
	 * terminated
	 */
	void addEventListener( FtpClientEventListener listener ) throws BlipServerConnectionException;

	/**
	 * Adds a listener to receive FTP client events with the specified event filter.
	 * @param listener The {@link FtpClientEventListener} associated instance implementing the 
	 * necessary interfaces to receive FTP client events such as PATH_CHANGED, FOLDER_CREATION_FAILED, FOLDER_CREATED, 
	 * FOLDER_LISTING etc 
	 * @param filter The {@link EventFilter} implementing the interfaces to provide an event filter
	 * @return A {@link DynamicEventFilter} instance which aids in adding and 
	 * removing patterns associated with that filter from within the application. 
	 * The event will only be sent to the sender of the patterns. A handle to the 
	 * DynamicEventFilter needs to be kept within the application in case it is required 
	 * to add or remove patterns
	 * @throws BlipServerConnectionException in case the connection to the server is found to be 
	 * terminated
	 */
	DynamicEventFilter addEventListener( FtpClientEventListener listener, EventFilter filter ) throws BlipServerConnectionException;

	/**
	 * Removes a listener to receive FTP client events.
	 * @param listener The {@link FtpClientEventListener} associated instance implementing the 
	 * necessary interfaces to receive FTP client events such as PATH_CHANGED, FOLDER_CREATION_FAILED, FOLDER_CREATED, 
	 * FOLDER_LISTING etc 
	 * @throws BlipServerConnectionException in case the connection to the server is found to be 
	 * terminated
	 */
	void removeEventListener( FtpClientEventListener listener ) throws BlipServerConnectionException;

	/**
	 * This method searches the specified device's Service Record to find the EndPoint (terminal+channel) 
	 * to use for a specific FTP service Session; and then fills the {@link ConnectData} object with the values.<br/>
	 * Once the ConnectData object is properly filled, it is then passed to other FTP connection API 
	 * methods in order to enable communication. It is possible to pass ConnectData objects with hardcoded 
	 * values for remote Endpoint as well, if the user does not wish to search the services, which may be 
	 * expensive in terms of time.
	 * @param connectData Instance of ConnectData class describing the connection parameters such as 
	 * the Channel and the EndPoint definition for the session.
	 * @throws BlipServerConnectionException in case the connection to the server is found to be 
	 * terminated
	 * @throws FtpException if the remote terminal does not support the specified service
	 */
	void searchServices( ConnectData connectData ) throws BlipServerConnectionException, FtpException;

	/**
	 * This method will request the specified FTP session to change its current 
	 * path (Local to the FTP session). It will return an event to the listeners, 
	 * once the path manipulation is finished.
	 * @param connectData A {@link ConnectData} instance that describes the connection parameters 
	 * to be used
	 * @param path A String representing the path to change to
	 * @throws BlipServerConnectionException in case there is a connection problem with 
	 * BlipServer
	 * @throws FtpException in case the service offered by the remote terminal does not match
	 */
	void setPath( ConnectData connectData, String path ) throws BlipServerConnectionException, FtpException;

	/**
	 * This method will request the specified FTP session to change its current 
	 * path (Local to the FTP session). It will return an event to the listeners, 
	 * once the path manipulation is finished. The creation of new path if it doesn't
	 * already exists is optional.
	 * @param connectData A {@link ConnectData} instance that describes the connection parameters 
	 * to be used
	 * @param path A String representing the path to change to
	 * @param willCreate If set 'true', then this method will create the Path elements if the 
	 * destination location doesn't exists
	 * @throws BlipServerConnectionException in case there is a connection problem with 
	 * BlipServer
	 * @throws FtpException in case the service offered by the remote terminal does not match
	 */
	void setPath( ConnectData connectData, String path, boolean willCreate ) throws BlipServerConnectionException, FtpException;

	/**
	 * This method will create a new folder under the Current Directory of the specified FTP session. It will return 
	 * a FOLDER_CREATED event to the listener, if the creation succeeds.
	 * @param connectData A {@link ConnectData} instance that describes the connection parameters
	 * to be used
	 * @param foldername A String describing the name for Newly created folder
	 * @throws BlipServerConnectionException in case there is a connection problem with 
	 * BlipServer
	 * @throws FtpException in case the service offered by the remote terminal does not match
	 */
	void createFolder( ConnectData connectData, String foldername ) throws BlipServerConnectionException, FtpException;

	/**
	 * This method will request the specified FTP session to get the listing for its current Path. It will return 
	 * a FOLDER_LISTING event to the listeners, once the folder listing read is finished.
	 * @param connectData A {@link ConnectData} instance that describes the connection parameters
	 * to be used
	 * @throws BlipServerConnectionException in case there is a connection problem with 
	 * BlipServer
	 * @throws FtpException in case the service offered by the remote terminal does not match
	 */
	void requestFolderListing( ConnectData connectData ) throws BlipServerConnectionException, FtpException;

	/**
	 * This method will request the specified FTP session to get the listing for the given folder. It will return 
	 * a FOLDER_LISTING event to the listeners, once the folder listing read is finished.
	 * @param connectData A {@link ConnectData} instance that describes the connection parameters
	 * to be used
	 * @param foldername A String describing the name of the folder to be used as path for the folder listing
	 * @throws BlipServerConnectionException in case there is a connection problem with 
	 * BlipServer
	 * @throws FtpException in case the service offered by the remote terminal does not match
	 */
	void requestFolderListing( ConnectData connectData, String foldername ) throws BlipServerConnectionException, FtpException;

	/**
	 * This method will request the specified FTP session to put an Object to its current folder on the connected terminal. 
	 * The user has to specify the path where the object will be put by using the setPath() method beforehand.
	 * @param connectData A {@link ConnectData} instance that describes the connection parameters
	 * to be used
	 * @param object A {@link ObexPushObject} to be put
	 * @throws BlipServerConnectionException in case there is a connection problem with 
	 * BlipServer or FTP service session
	 * @throws FtpException in case the service offered by the remote terminal does not match
	 */
	void putObject( ConnectData connectData, ObexPushObject object ) throws BlipServerConnectionException, FtpException;

	/**
	 * This method will request the specified FTP session to put an Object to its current folder on the connected terminal. 
	 * The user has to specify the path where the object will be put by using the setPath() method beforehand.
	 * @param connectData A {@link ConnectData} instance that describes the connection parameters
	 * to be used
	 * @param object A {@link ObexPushObject} to be put
	 * @param listener A {@link ObexProgressListener} implementing the associated interfaces to receive 
	 * progress events during an OBEX operation
	 * @throws BlipServerConnectionException in case there is a connection problem with 
	 * BlipServer or FTP service session
	 * @throws FtpException in case the service offered by the remote terminal does not match
	 */
	void putObject( ConnectData connectData, ObexPushObject object, ObexProgressListener listener ) 
		throws BlipServerConnectionException, FtpException;

	/**
	 * This method will request the specified FTP session to get a Object from its current folder on the connected terminal. 
	 * An OBJECT_RECEIVED or an OBJECT_PULL_FAILED event will be returned.
	 * @param connectData A {@link ConnectData} instance that describes the connection parameters
	 * to be used
	 * @param objectName A string that will define the name of the object to be pulled
	 * @throws BlipServerConnectionException in case there is a connection problem with 
	 * BlipServer or FTP service session
	 * @throws FtpException in case the service offered by the remote terminal does not match
	 */
	void getObject( ConnectData connectData, String objectName ) throws BlipServerConnectionException, FtpException;

	/**
	 * This method will request the specified FTP session to get a Object from its current folder on the connected terminal. 
	 * An OBJECT_RECEIVED or an OBJECT_PULL_FAILED event will be returned.
	 * @param connectData A {@link ConnectData} instance that describes the connection parameters
	 * to be used
	 * @param objectName A string that will define the name of the object to be pulled
	 * @param listener A {@link ObexProgressListener} implementing the associated interfaces to receive 
	 * progress events during an OBEX operation
	 * @throws BlipServerConnectionException in case there is a connection problem with 
	 * BlipServer or FTP service session
	 * @throws FtpException in case the service offered by the remote terminal does not match
	 */
	void getObject( ConnectData connectData, String objectName, ObexProgressListener listener ) 
		throws BlipServerConnectionException, FtpException;

	/**
	 * This method will request the specified FTP session to delete a object from its current folder on the 
	 * connected terminal.<br/> 
	 * An OBJECT_DELETED or an OBJECT_DELETION_FAILED event will be returned.
	 * @param connectData A {@link ConnectData} instance that describes the connection parameters
	 * to be used
	 * @param objectName As string that will define the name of the object to be deleted
	 * @throws BlipServerConnectionException in case there is a connection problem with 
	 * BlipServer or FTP service session
	 * @throws FtpException in case the service offered by the remote terminal does not match
	 */
	void deleteObject( ConnectData connectData, String objectName ) throws BlipServerConnectionException, FtpException;

	/**
	 * This method will abort the current operation happening on the specified FTP session.
	 * @param terminalID A {@link BluetoothAddress} instance specifying the Bluetooth address for the operation 
	 * to be cancelled
	 * @throws BlipServerConnectionException in case there is a connection problem with 
	 * BlipServer or FTP service session
	 * @throws FtpException in case the service offered by the remote terminal does not match
	 */
	void abortCurrentOperation( BluetoothAddress terminalID ) throws BlipServerConnectionException, FtpException;

}
