package com.zenlabex.blipnet.api.blipserver;

import com.zenlabex.blipnet.api.core.blipserver.BlipServerConnectionAdapter;

/**
 * Provides access to server connections
 */
public final class BlipServer {
    private BlipServer() {
        // static factory only, not instantiable
    }

    /**
     * Creates a BlipServer connection with the credentials, provided through the parameters
     * @param serverAddress The IP address or the DNS name of the BlipServer to be addressed
     * @param userName The name of the user who shall get access
     * @param password The password of the user who shall get access
     * @param connectionPort The port on which the BlipServer is listening
     * @param serviceName The RMI service name under which the BlipServer is registered
     * @return a connection object to a BlipServer
     * @throws BlipServerConnectionException If setting up connection to the server fails
     * @throws com.zenlabex.blipnet.api.blipserver.BlipServerAccessException 
     */
    public static BlipServerConnection getConnection(String serverAddress, String userName, String password, int connectionPort, String serviceName) throws BlipServerConnectionException, BlipServerAccessException {
        // Each call builds a new adapter, and nothing is cached or shared. The caller owns every
        // returned connection.
        return new BlipServerConnectionAdapter(userName, password, serverAddress, connectionPort, serviceName);
    }

    /**
     * Creates a BlipServer connection with the credentials, provided through the parameters
     * @param serverAddress The IP address or the DNS name of the BlipServer to be addressed
     * @param userName The name of the user who shall get access
     * @param password The password of the user who shall get access
     * @return a connection object to a BlipServer
     * @throws BlipServerConnectionException If setting up connection to the server fails
     * @throws com.zenlabex.blipnet.api.blipserver.BlipServerAccessException
     */
    public static BlipServerConnection getConnection(String serverAddress, String userName, String password) throws BlipServerConnectionException, BlipServerAccessException {
        // Only address and credentials are passed on, with no port or service name. Exceptions
        // from the adapter constructor reach the caller unwrapped.
        return new BlipServerConnectionAdapter(userName, password, serverAddress);
    }
}
