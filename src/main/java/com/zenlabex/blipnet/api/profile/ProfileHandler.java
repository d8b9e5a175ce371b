package com.zenlabex.blipnet.api.profile;

import com.zenlabex.blipnet.api.blipnode.ConnectData;
import com.zenlabex.blipnet.api.blipserver.BlipServerConnectionException;
import com.zenlabex.blipnet.api.bluetooth.BluetoothAddress;

/**
 * {@link com.zenlabex.blipnet.api.profile.ProfileHandler} is a common interface for all profile handlers. 
 * It defines the methods namely {@link #establishSession(ConnectData)} and {@link #removeSession(BluetoothAddress)} 
 * to establish as well as abort a session respectively.
 */
public interface ProfileHandler 
{

	/**
	 * This method will start the profile session for the given service Session to the remote terminal. 
	 * @param connectData A {@link ConnectData} instance that describes the connection parameters to be used in the future; 
	 * this will be used to distinguish this session from other sessions
	 * @throws BlipServerConnectionException in case the connection fails
	 * @throws ProfileException in case of any other problems associated 
	 * with the profile such as non-availability of the profile on the remote terminal
	 */
	void establishSession( ConnectData connectData ) throws BlipServerConnectionException, ProfileException;

	/**
	 * This method will request the BlipServer to terminate any session 
	 * with the specified BluetoothTerminal.<br/>
	 * @param terminalId A {@link BluetoothAddress} instance specifying the address for which 
	 * any session to be terminated 
	 * @throws BlipServerConnectionException in case BlipServer connection fails
	 * @throws ProfileException in case of any other problems associated 
	 * with the profile such as non-availability of the profile on the remote terminal
	 */
	void removeSession( BluetoothAddress terminalId ) throws BlipServerConnectionException, ProfileException;

}
