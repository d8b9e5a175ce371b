package com.zenlabex.blipnet.api.core.blipserver;

import com.zenlabex.blipnet.api.blipnode.BlipNodeHandle;
import com.zenlabex.blipnet.api.blipserver.AlreadyRegisteredException;
import com.zenlabex.blipnet.api.blipserver.BlipServerAccessException;
import com.zenlabex.blipnet.api.blipserver.BlipServerConnection;
import com.zenlabex.blipnet.api.blipserver.BlipServerConnectionException;
import com.zenlabex.blipnet.api.blipserver.NotRegisteredException;
import com.zenlabex.blipnet.api.blipserver.TerminalStatus;
import com.zenlabex.blipnet.api.bluetooth.BluetoothAddress;
import com.zenlabex.blipnet.api.bluetooth.Link;
import com.zenlabex.blipnet.api.core.BlipNodeEventListenerAdapter;
import com.zenlabex.blipnet.api.core.BlipServerEventFilter;
import com.zenlabex.blipnet.api.core.ConnectionEventListenerAdapter;
import com.zenlabex.blipnet.api.core.FtpServerEventListenerAdapter;
import com.zenlabex.blipnet.api.core.InquiryEventListenerAdapter;
import com.zenlabex.blipnet.api.core.IpAddressEventListenerAdapter;
import com.zenlabex.blipnet.api.core.OppClientEventListenerAdapter;
import com.zenlabex.blipnet.api.core.OppServerEventListenerAdapter;
import com.zenlabex.blipnet.api.core.SdpEventListenerAdapter;
import com.zenlabex.blipnet.api.core.SessionEventListenerAdapter;
import com.zenlabex.blipnet.api.core.ZoneEventListenerAdapter;
import com.zenlabex.blipnet.api.core.blipnode.BlipNodeHandleAdapter;
import com.zenlabex.blipnet.api.core.blipnode.RemoteBlipNodeHandle;
import com.zenlabex.blipnet.api.event.BlipNodeEventListener;
import com.zenlabex.blipnet.api.event.ConnectionEventListener;
import com.zenlabex.blipnet.api.event.DynamicEventFilter;
import com.zenlabex.blipnet.api.event.Event;
import com.zenlabex.blipnet.api.event.InquiryEventListener;
import com.zenlabex.blipnet.api.event.IpAddressEventListener;
import com.zenlabex.blipnet.api.event.ServerEventFilter;
import com.zenlabex.blipnet.api.event.SessionEventListener;
import com.zenlabex.blipnet.api.profile.ftp.FtpServerEventListener;
import com.zenlabex.blipnet.api.profile.opp.OppClientEventListener;
import com.zenlabex.blipnet.api.profile.opp.OppServerEventListener;
import com.zenlabex.blipnet.api.profile.sdp.SdpEventListener;
import com.zenlabex.blipnet.api.zones.DynamicZoneEventFilter;
import com.zenlabex.blipnet.api.zones.ZoneEvent;
import com.zenlabex.blipnet.api.zones.ZoneEventFilter;
import com.zenlabex.blipnet.api.zones.ZoneEventListener;
import com.zenlabex.blipnet.api.zones.ZoneHandler;
import com.zenlabex.blipnet.api.zones.ZoneTreeNode;
import com.zenlabex.blipnet.api.zones.ZonesException;

import java.io.File;
import java.io.FileNotFoundException;
import java.rmi.Naming;
import java.rmi.RemoteException;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Map;

/**
 * <p>
 * BlipServerConnectionAdapter implements the local side of the BlipServerConnection interface.
 * It communicates with the remote BlipServer through RMI and the distributed <code>RemoteBlipServerConnection</code>
 * interface.
 * </p>
 * 
 * <p>
 * Provides methods to manage connection to BlipServer
 * </p>
 **/

public final class BlipServerConnectionAdapter
implements BlipServerConnection {

    /**
     * Holds reference to the remote server using the RemoteBlipServerConnection interface.
     **/
    private RemoteBlipServerConnection server;
    
    /**
     * Holds user information for user logged in to the BlipServer
     **/
    private AccessToken user;
    
    /**
     * Holds local references to the BlipNodeEvent listeners registered.
     */
    private Map blipnodeListenerMap = Collections.synchronizedMap(new HashMap());
    
    /**
     * Holds local references to the blipserver/connection listeners registered.
     */
    private Map connectionListenerMap = Collections.synchronizedMap(new HashMap());
    
    /**
     * Holds local references to the session listeners registered.
     */
    private Map sessionListenerMap = Collections.synchronizedMap(new HashMap());

    /**
     * Holds local references to the inquiry listeners registered.
     */
    private Map inquiryListenerMap = Collections.synchronizedMap(new HashMap());
    
    /**
     * Holds local references to Opp server listeners registered.
     */
    private Map oppServerListenerMap = Collections.synchronizedMap(new HashMap());
    
    /**
     * Holds local references to Opp client listeners registered.
     */
    private Map oppClientListenerMap = Collections.synchronizedMap(new HashMap());
    
    /**
     * Holds local references to Sdp listeners registered.
     */
    private Map<SdpEventListener, SdpEventListenerAdapter> sdpListenerMap = Collections.synchronizedMap(new HashMap<SdpEventListener, SdpEventListenerAdapter>());
    
    /**
     * Holds local references to Ftp server listeners registered.
     */
    private Map  ftpServerListenerMap = Collections.synchronizedMap(new HashMap());
    
    /**
     * Holds local references to Ip monitoring listeners
     * registered.
     */
     private Map ipListenerMap = Collections.synchronizedMap(new HashMap());
     
     /**
      * Keeps references to listeners so that they can be removed
      * from server when removeZoneEventListener is called.
      **/
     private Map<ZoneEventListener, ZoneEventListenerAdapter> zoneListenerMap = Collections.synchronizedMap(new HashMap<ZoneEventListener, ZoneEventListenerAdapter>());

    /**
     * RMI registry port used by BlipServer
     **/
    private static final int BLIPSERVER_REGISTRY_PORT = 4033;
    
    /**
     * RMI Service name used by BlipServer
     **/
    private static final String BLIPSERVER_SERVICE = "BlipServerApplicationAPI";
    
    /**
     * Creates a new instance of BlipServerConnectionAdapter.
     * Provide this constructor with the username and password used for
     * logging in to the BlipServer, and the server host name.
     * A BlipServerAccessException will be thrown if the server denies access.
     * @param username The username used for logging in.
     * @param password The password used for logging in.
     * @param host The name of the BlipServer host.
     * @throws BlipServerConnectionException Thrown if the system was unavailable for any reason.
     * For instance if the host was not found or if the host refused connection
     * @throws BlipServerAccessException Thrown if access to the server was denied.
     */
    public BlipServerConnectionAdapter(String username, String password, String host)
  throws BlipServerConnectionException, BlipServerAccessException {
  // Uses registry port 4033 and service name BlipServerApplicationAPI.
  this(username,password,host,BLIPSERVER_REGISTRY_PORT, BLIPSERVER_SERVICE);
    }

    /**
     * Constructor allowing for specifying registry port and service.
     * 
     * @param username Username used for login
     * @param password Password used for login
     * @param host Host name of machine on which the BlipServer is running
     * @param port Custom port on which RMI registry is running
     * @param servicename Custom service name used as prefix - e.g. BlipServerTestAPI
     * @throws BlipServerConnectionException Connection to server failed
     * @throws BlipServerAccessException Access to server was denied
     */
    public BlipServerConnectionAdapter(String username, String password, String host, int port, String servicename)
    throws BlipServerConnectionException, BlipServerAccessException {
        
  // Get reference to the remote BlipServer
  try {
      this.server = (RemoteBlipServerConnection)Naming.lookup("rmi://"+host+":"+port+"/"+servicename);
  } catch(Exception ex) {
      throw new BlipServerConnectionException("There was a problem connecting to the server",ex);
  }
  
  AccessToken user = new AccessToken(username,password);
  
  boolean access = false;
  
  try {
      // The username and password are used only to build this token. The server decides access,
      // and the same token object is reused for every later call that needs it.
      access = server.checkUserAccess(user);
  } catch(RemoteException remEx) {
      throw new BlipServerConnectionException("There was a problem with the connection to the server while checking access permissions",remEx);
  }
  
  
  // A false answer is a refusal, not a transport problem, so it gets the separate
  // BlipServerAccessException.
  if(!access)
      throw new BlipServerAccessException("Access to server denied. Check that the user and IP address has been granted access");
  
  // The token is stored only after the check succeeds. Since the constructor throws otherwise,
  // every constructed instance holds a token the server accepted at login.
  this.user = user;
    }

    /**
     * Returns a handle to the BlipNode with the address specified.
     * By requesting a BlipNodeHandle the client signals to the server that the corresponding BlipNode will be used.
     * The handle should be released using the method <code>releaseBlipNodeHandle</code> when
     * the BlipNode is not used anymore.
     * @param address The address of the BlipNode which handle is requested.
     * @return A handle to the remote BlipNode.
     * @throws IllegalArgumentException Thrown if input parameter is null.
     * @throws BlipServerConnectionException Communication with server was lost.
     */
    public BlipNodeHandle getBlipNodeHandle(BluetoothAddress address)
    throws BlipServerConnectionException {
        RemoteBlipNodeHandle remoteHandle = null;
        BlipNodeHandleAdapter handle = null;
        
  // The null check comes before any remote call, so a null address never reaches the server.
  if(address == null)
      throw new IllegalArgumentException("Cannot get BlipNodeHandle for null");

  try {
      remoteHandle = server.getBlipNodeHandle(address);
      // The adapter is built with the address the caller asked for, not one read back from the
      // remote handle. It also carries this connection's access token.
      handle = new BlipNodeHandleAdapter(address, remoteHandle,this.user);
  } catch(RemoteException remex) {
      throw new BlipServerConnectionException("There was a problem getting a BlipNodeHandle from the server",remex);
  }

  return handle;

    }

    /**
     * Releases a handle to the BlipNode specified.
     * @param address The address of the BlipNode handle to release.
     * @throws IllegalArgumentException Thrown if address parameter is null.
     * @throws BlipServerConnectionException Communication with server lost - check network connection.
     */
    public void releaseBlipNodeHandle(BluetoothAddress address)
    throws BlipServerConnectionException {
        
  if(address == null)
      throw new IllegalArgumentException("Cannot release BlipNodeHandle for null");

  try {
      // Release sends the access token to the server, while getBlipNodeHandle sends only the
      // address. The token reaches those calls through the adapter instead.
      server.releaseBlipNodeHandle(address,this.user);
  } catch (RemoteException remEx) {
      throw new BlipServerConnectionException("There was a problem releasing BlipNodeHandle",remEx);
  }

    }

    /**
     * @return Returns an array containing the names of the logical groups of managed BlipNodes at the server.
     * @throws BlipServerConnectionException Communication with server lost.
     */       
    public String[] getBlipNodeGroupNames()
    throws BlipServerConnectionException {
        // The empty array is only an initial value. The server's array replaces it on success and
        // an exception replaces it on failure, so the caller sees exactly what the server
        // returned.
        String[] names = new String[0];
        try {
      names = server.getBlipNodeGroupNames();
  } catch (RemoteException e) {
      throw new BlipServerConnectionException("There was a problem getting list of BlipNode group names from the server",e);
  }

  return names;
    }
    
    
    /**
     * @return Returns a String array containing names of BlipNode configurations.
     * @throws BlipServerConnectionException Communication with server lost.
     */       
    public String[] getBlipNodeConfigurationGroupNames()
    throws BlipServerConnectionException {
        // As with group names, the empty array is never returned on its own. An empty result means
        // the server sent an empty array.
        String[] confList = new String[0];
        
        try {
      confList = server.getBlipNodeConfigurationGroupNames();
  } catch(RemoteException remEx) {
      throw new BlipServerConnectionException("There was a problem getting list of BlipNode configuration nanes from the server",remEx);
  }
  
  return confList;
    }

    /**
     * Group, configuration and both flags go to the server unchanged, and no null check is made on
     * them here. Each returned handle carries this connection's access token.
     */
    public BlipNodeHandle[] getBlipNodeHandles(String group, String configuration, boolean includeActive, boolean includeToBeConfigured)
    throws BlipServerConnectionException {
       
        BlipNodeHandle[] localHandles = new BlipNodeHandle[0];
        
  try {
      RemoteBlipNodeHandle[] handles = server.getBlipNodeHandles(group, configuration, includeActive, includeToBeConfigured);
      // The result has the same length and order as the server's array, so an empty server answer
      // gives an empty result.
      localHandles = new BlipNodeHandle[handles.length];
      
      for(int i=0;i<handles.length;i++) {
    RemoteBlipNodeHandle rHandle = handles[i];
    // Each remote handle is wrapped with the ID it reports itself, unlike getBlipNodeHandle, which
    // uses the requested address.
    BlipNodeHandleAdapter localHandle = new BlipNodeHandleAdapter(rHandle.getBlipNodeID(),rHandle,this.user);
    localHandles[i] = localHandle;
      }
  } catch (RemoteException e) {
      throw new BlipServerConnectionException("There was a problem getting list of BlipNodes from server",e);
  }
  
  return localHandles;
    }

    /**
     * Attaches an event listener to receive notification of BlipNode events occuring in the context of BlipServer.
     * Registered listeners must be de-registered using <code>removeBlipNodeEventListener</code>, otherwise
     * references to them are kept.
     * @param listener The BlipNodeEventListener to attach.
     */

    public void addBlipNodeEventListener(BlipNodeEventListener listener)
    throws BlipServerConnectionException {
        
  if(listener == null)
      throw new IllegalArgumentException("Error  attaching event listener - parameter, listener, cannot be null");
  
  // The map is keyed by the caller's listener object, so duplicates are judged by that object's
  // equals and hashCode. An equal listener is refused here rather than getting a second remote
  // adapter.
  if(this.blipnodeListenerMap.containsKey(listener))
      throw new AlreadyRegisteredException("Please de-register listener before re-registering");

  try {
      BlipNodeEventListenerAdapter adapter = new BlipNodeEventListenerAdapter(listener);
      // The adapter goes into the map before the remote registration. If addEventListener throws,
      // the entry stays, so adding the same listener again is refused with
      // AlreadyRegisteredException until the matching remove method clears it. The other add
      // methods keep this order too.
      this.blipnodeListenerMap.put(listener,adapter);
      // The server only ever sees the adapter, never the caller's listener. This listener kind
      // passes BLIPNODE_EVENT_CLASS to BlipServerEventFilter, and the filtered overload passes
      // the same class.
      server.addEventListener(adapter,new BlipServerEventFilter(Event.BLIPNODE_EVENT_CLASS));
  } catch(RemoteException remEx) {
      throw new BlipServerConnectionException("Error attaching event listener - Connection to the server may be lost",remEx);
  }
  
    }
    
    public DynamicEventFilter addBlipNodeEventListener(BlipNodeEventListener listener, ServerEventFilter filter) 
    throws BlipServerConnectionException {
        if(listener == null)
            throw new IllegalArgumentException("Error  attaching event listener - parameter, listener, cannot be null");
  
  if(this.blipnodeListenerMap.containsKey(listener))
      throw new AlreadyRegisteredException("Please de-register listener before re-registering");

  try {
      // The new adapter is created only after the null and duplicate checks, so a refused call
      // leaves nothing behind locally.
      BlipNodeEventListenerAdapter adapter = new BlipNodeEventListenerAdapter(listener);
      this.blipnodeListenerMap.put(listener,adapter);
      // The caller's ServerEventFilter is wrapped with the same BLIPNODE_EVENT_CLASS as in the
      // unfiltered overload. The returned DynamicEventFilter comes from the server and lets the
      // caller change the filter after registration.
      return server.addEventListener(adapter,new BlipServerEventFilter(Event.BLIPNODE_EVENT_CLASS,filter));
  } catch(RemoteException remEx) {
      throw new BlipServerConnectionException("Error attaching event listener - Connection to the server may be lost",remEx);
  }
    }

    /**
     * Detaches an eventlistener previously attached with <code>addBlipNodeEventListener</code>.
     * The BlipServerConnection maintains a mapping between eventlisteners and their remote proxy objects (registered remotely at BlipServer).
     * @param listener The BlipNodeEventListener to remove.
     * @throws IllegalArgumentException Thrown if listener parameter is null.
     * @throws NotRegisteredException Thrown if the listener was not registered.
     * @throws BlipServerConnectionException Thrown if communication with server was lost. Please check network connection.
     */
    public void removeBlipNodeEventListener(BlipNodeEventListener listener) 
    throws BlipServerConnectionException {
        if(listener == null)
            throw new IllegalArgumentException("Error detaching event listener - parameter, listener, cannot be null.");
       
       try { 
       // The map entry is dropped before the remote call. After a RemoteException the listener
       // counts as unregistered here and can be added again, while the server may still hold the
       // old adapter, and tearDown is not reached.
       BlipNodeEventListenerAdapter adapter = (BlipNodeEventListenerAdapter)this.blipnodeListenerMap.remove(listener);

        // A listener that was never added, or was already removed, gets NotRegisteredException
        // without any remote call.
        if(adapter == null)
            throw new NotRegisteredException("Eventlistener was not registered");

        server.removeEventListener(adapter);
        // The adapter is torn down only after the server has dropped it.
        adapter.tearDown();
       } catch(RemoteException remEx) {
           throw new BlipServerConnectionException("Error detaching event listener - Connection to the server may be lost",remEx);
       }
    }
    
    public void addConnectionEventListener(ConnectionEventListener listener) throws BlipServerConnectionException {
        if(listener == null)
      throw new IllegalArgumentException("Error  attaching event listener - parameter, listener, cannot be null");
  
  if(this.connectionListenerMap.containsKey(listener))
      throw new AlreadyRegisteredException("Please de-register listener before re-registering");

  try {
      ConnectionEventListenerAdapter adapter = new ConnectionEventListenerAdapter(listener);
      this.connectionListenerMap.put(listener,adapter);
      // CONNECTION_EVENT_CLASS is this listener kind's event class for BlipServerEventFilter, the
      // same in both overloads.
      server.addEventListener(adapter,new BlipServerEventFilter(Event.CONNECTION_EVENT_CLASS));
  } catch(RemoteException remEx) {
      throw new BlipServerConnectionException("Error attaching event listener - Connection to the server may be lost",remEx);
  }
    }
    
        public DynamicEventFilter addConnectionEventListener(ConnectionEventListener listener, ServerEventFilter filter) 
        throws BlipServerConnectionException {
            if(listener == null)
                throw new IllegalArgumentException("Error  attaching event listener - parameter, listener, cannot be null");
  
            if(this.connectionListenerMap.containsKey(listener))
                throw new AlreadyRegisteredException("Please de-register listener before re-registering");

  try {
      ConnectionEventListenerAdapter adapter = new ConnectionEventListenerAdapter(listener);
      this.connectionListenerMap.put(listener,adapter);
      // The caller's filter is combined with the same CONNECTION_EVENT_CLASS. The returned object
      // can update the filter later.
      return server.addEventListener(adapter,new BlipServerEventFilter(Event.CONNECTION_EVENT_CLASS,filter));
  } catch(RemoteException remEx) {
      throw new BlipServerConnectionException("Error attaching event listener - Connection to the server may be lost",remEx);
  }
    }

    public void removeConnectionEventListener(ConnectionEventListener listener) throws BlipServerConnectionException {
        if(listener == null)
            throw new IllegalArgumentException("Error detaching event listener - parameter, listener, cannot be null.");
       
       try { 
       // The entry is removed before the remote call. The same order and outcomes apply as in
       // removeBlipNodeEventListener.
       ConnectionEventListenerAdapter adapter = (ConnectionEventListenerAdapter)this.connectionListenerMap.remove(listener);

        if(adapter == null)
            throw new NotRegisteredException("Eventlistener was not registered");

        server.removeEventListener(adapter);
        adapter.tearDown();
       } catch(RemoteException remEx) {
           throw new BlipServerConnectionException("Error detaching event listener - Connection to the server may be lost",remEx);
       }
    }

    public void addSessionEventListener(SessionEventListener listener) throws BlipServerConnectionException {
        if(listener == null)
      throw new IllegalArgumentException("Error  attaching event listener - parameter, listener, cannot be null");
  
  if(this.sessionListenerMap.containsKey(listener))
      throw new AlreadyRegisteredException("Please de-register listener before re-registering");

  try {
      SessionEventListenerAdapter adapter = new SessionEventListenerAdapter(listener);
      this.sessionListenerMap.put(listener,adapter);
      // SESSION_EVENT_CLASS is this listener kind's event class, shared with the filtered overload.
      server.addEventListener(adapter,new BlipServerEventFilter(Event.SESSION_EVENT_CLASS));
  } catch(RemoteException remEx) {
      throw new BlipServerConnectionException("Error attaching event listener - Connection to the server may be lost",remEx);
  }

    }
    
    public DynamicEventFilter addSessionEventListener(SessionEventListener listener, ServerEventFilter filter) 
    throws BlipServerConnectionException {
        if(listener == null)
            throw new IllegalArgumentException("Error  attaching event listener - parameter, listener, cannot be null");
  
        if(this.sessionListenerMap.containsKey(listener))
            throw new AlreadyRegisteredException("Please de-register listener before re-registering");

      try {
      SessionEventListenerAdapter adapter = new SessionEventListenerAdapter(listener);
      this.sessionListenerMap.put(listener,adapter);
      // The same SESSION_EVENT_CLASS is wrapped with the caller's filter.
      return server.addEventListener(adapter,new BlipServerEventFilter(Event.SESSION_EVENT_CLASS,filter));
  } catch(RemoteException remEx) {
      throw new BlipServerConnectionException("Error attaching event listener - Connection to the server may be lost",remEx);
  }
    }

    public void removeSessionEventListener(SessionEventListener listener) throws BlipServerConnectionException {
        if(listener == null)
            throw new IllegalArgumentException("Error detaching event listener - parameter, listener, cannot be null.");
       
       try { 
       // The entry is removed before the remote call, so a RemoteException leaves the listener
       // unregistered locally.
       SessionEventListenerAdapter adapter = (SessionEventListenerAdapter)this.sessionListenerMap.remove(listener);

        if(adapter == null)
            throw new NotRegisteredException("Eventlistener was not registered");

        server.removeEventListener(adapter);
        adapter.tearDown();
       } catch(RemoteException remEx) {
           throw new BlipServerConnectionException("Error detaching event listener - Connection to the server may be lost",remEx);
       }

    }
    
    public void addSdpEventListener(SdpEventListener listener) throws BlipServerConnectionException {
        if(listener == null)
      throw new IllegalArgumentException("Error  attaching event listener - parameter, listener, cannot be null");
  
  if(this.sdpListenerMap.containsKey(listener))
      throw new AlreadyRegisteredException("Please de-register listener before re-registering");

  try {
      SdpEventListenerAdapter adapter = new SdpEventListenerAdapter(listener);
      this.sdpListenerMap.put(listener,adapter);
      // SDP_EVENT_CLASS is this listener kind's event class, shared with the filtered overload.
      server.addEventListener(adapter,new BlipServerEventFilter(Event.SDP_EVENT_CLASS));
  } catch(RemoteException remEx) {
      throw new BlipServerConnectionException("Error attaching event listener - Connection to the server may be lost",remEx);
  }

    }
    
    public DynamicEventFilter addSdpEventListener(SdpEventListener listener, ServerEventFilter filter) 
    throws BlipServerConnectionException {
        if(listener == null)
            throw new IllegalArgumentException("Error  attaching event listener - parameter, listener, cannot be null");
  
        if(this.sdpListenerMap.containsKey(listener))
            throw new AlreadyRegisteredException("Please de-register listener before re-registering");

      try {
      SdpEventListenerAdapter adapter = new SdpEventListenerAdapter(listener);
      this.sdpListenerMap.put(listener,adapter);
      
      // The same SDP_EVENT_CLASS is wrapped with the caller's filter.
      return server.addEventListener(adapter,new BlipServerEventFilter(Event.SDP_EVENT_CLASS,filter));
  } catch(RemoteException remEx) {
      throw new BlipServerConnectionException("Error attaching event listener - Connection to the server may be lost",remEx);
  }
    }

    public void removeSdpEventListener(SdpEventListener listener) throws BlipServerConnectionException {
        if(listener == null)
            throw new IllegalArgumentException("Error detaching event listener - parameter, listener, cannot be null.");
       
       try { 
       // The map is typed here, so no cast is needed. Otherwise it follows the same order as the
       // other remove methods.
       SdpEventListenerAdapter adapter = this.sdpListenerMap.remove(listener);

        if(adapter == null)
            throw new NotRegisteredException("Eventlistener was not registered");

        server.removeEventListener(adapter);
        adapter.tearDown();
       } catch(RemoteException remEx) {
           throw new BlipServerConnectionException("Error detaching event listener - Connection to the server may be lost",remEx);
       }

    }
    
    public void addInquiryEventListener(InquiryEventListener listener) throws BlipServerConnectionException {
        if(listener == null)
      throw new IllegalArgumentException("Error  attaching event listener - parameter, listener, cannot be null");
  
  if(this.inquiryListenerMap.containsKey(listener))
      throw new AlreadyRegisteredException("Please de-register listener before re-registering");

  try {
      InquiryEventListenerAdapter adapter = new InquiryEventListenerAdapter(listener);
      this.inquiryListenerMap.put(listener,adapter);
      // INQUIRY_EVENT_CLASS is this listener kind's event class, shared with the filtered overload.
      server.addEventListener(adapter,new BlipServerEventFilter(Event.INQUIRY_EVENT_CLASS));
  } catch(RemoteException remEx) {
      throw new BlipServerConnectionException("Error attaching event listener - Connection to the server may be lost",remEx);
  }

    }
    
    public DynamicEventFilter addInquiryEventListener(InquiryEventListener listener, ServerEventFilter filter) 
    throws BlipServerConnectionException {
        if(listener == null)
            throw new IllegalArgumentException("Error  attaching event listener - parameter, listener, cannot be null");
  
        if(this.inquiryListenerMap.containsKey(listener))
            throw new AlreadyRegisteredException("Please de-register listener before re-registering");

      try {
      InquiryEventListenerAdapter adapter = new InquiryEventListenerAdapter(listener);
      this.inquiryListenerMap.put(listener,adapter);
      // The same INQUIRY_EVENT_CLASS is wrapped with the caller's filter.
      return server.addEventListener(adapter,new BlipServerEventFilter(Event.INQUIRY_EVENT_CLASS,filter));
  } catch(RemoteException remEx) {
      throw new BlipServerConnectionException("Error attaching event listener - Connection to the server may be lost",remEx);
  }
    }

    public void removeInquiryEventListener(InquiryEventListener listener) throws BlipServerConnectionException {
        if(listener == null)
            throw new IllegalArgumentException("Error detaching event listener - parameter, listener, cannot be null.");
       
       try { 
       // The entry is removed before the remote call, so a RemoteException leaves the listener
       // unregistered locally.
       InquiryEventListenerAdapter adapter = (InquiryEventListenerAdapter)this.inquiryListenerMap.remove(listener);

        if(adapter == null)
            throw new NotRegisteredException("Eventlistener was not registered");

        server.removeEventListener(adapter);
        adapter.tearDown();
       } catch(RemoteException remEx) {
           throw new BlipServerConnectionException("Error detaching event listener - Connection to the server may be lost",remEx);
       }
    }
    
    public void addOppServerEventListener(OppServerEventListener listener) throws BlipServerConnectionException {
        if(listener == null)
      throw new IllegalArgumentException("Error  attaching event listener - parameter, listener, cannot be null");
  
  if(this.oppServerListenerMap.containsKey(listener))
      throw new AlreadyRegisteredException("Please de-register listener before re-registering");

  try {
      OppServerEventListenerAdapter adapter = new OppServerEventListenerAdapter(listener);
      this.oppServerListenerMap.put(listener,adapter);
      // OPP_SERVER_EVENT_CLASS is this listener kind's event class, shared with the filtered
      // overload.
      server.addEventListener(adapter,new BlipServerEventFilter(Event.OPP_SERVER_EVENT_CLASS));
  } catch(RemoteException remEx) {
      throw new BlipServerConnectionException("Error attaching event listener - Connection to the server may be lost",remEx);
  }

    }
    
    public DynamicEventFilter addOppServerEventListener(OppServerEventListener listener, ServerEventFilter filter) 
    throws BlipServerConnectionException {
        if(listener == null)
            throw new IllegalArgumentException("Error  attaching event listener - parameter, listener, cannot be null");
  
        if(this.oppServerListenerMap.containsKey(listener))
            throw new AlreadyRegisteredException("Please de-register listener before re-registering");

      try {
      OppServerEventListenerAdapter adapter = new OppServerEventListenerAdapter(listener);
      this.oppServerListenerMap.put(listener,adapter);
      // The same OPP_SERVER_EVENT_CLASS is wrapped with the caller's filter.
      return server.addEventListener(adapter,new BlipServerEventFilter(Event.OPP_SERVER_EVENT_CLASS,filter));
  } catch(RemoteException remEx) {
      throw new BlipServerConnectionException("Error attaching event listener - Connection to the server may be lost",remEx);
  }
    }
    
    
    public void addOppClientEventListener(OppClientEventListener listener) throws BlipServerConnectionException {
        if(listener == null)
      throw new IllegalArgumentException("Error  attaching event listener - parameter, listener, cannot be null");
  
  if(this.oppClientListenerMap.containsKey(listener))
      throw new AlreadyRegisteredException("Please de-register listener before re-registering");

  try {
      OppClientEventListenerAdapter adapter = new OppClientEventListenerAdapter(listener);
      this.oppClientListenerMap.put(listener,adapter);
      // OBEX_EVENT_CLASS is this listener kind's event class, shared with the filtered overload.
      server.addEventListener(adapter,new BlipServerEventFilter(Event.OBEX_EVENT_CLASS));
  } catch(RemoteException remEx) {
      throw new BlipServerConnectionException("Error attaching event listener - Connection to the server may be lost",remEx);
  }

    }
    
    public DynamicEventFilter addOppClientEventListener(OppClientEventListener listener, ServerEventFilter filter) 
    throws BlipServerConnectionException {
        if(listener == null)
            throw new IllegalArgumentException("Error  attaching event listener - parameter, listener, cannot be null");
  
        if(this.oppClientListenerMap.containsKey(listener))
            throw new AlreadyRegisteredException("Please de-register listener before re-registering");

      try {
      OppClientEventListenerAdapter adapter = new OppClientEventListenerAdapter(listener);
      this.oppClientListenerMap.put(listener,adapter);
      // The same OBEX_EVENT_CLASS is wrapped with the caller's filter.
      return server.addEventListener(adapter,new BlipServerEventFilter(Event.OBEX_EVENT_CLASS,filter));
  } catch(RemoteException remEx) {
      throw new BlipServerConnectionException("Error attaching event listener - Connection to the server may be lost",remEx);
  }
    }

    public void removeOppClientEventListener(OppClientEventListener listener) throws BlipServerConnectionException {
        if(listener == null)
            throw new IllegalArgumentException("Error detaching event listener - parameter, listener, cannot be null.");
       
       try { 
       // The entry is removed before the remote call, so a RemoteException leaves the listener
       // unregistered locally.
       OppClientEventListenerAdapter adapter = (OppClientEventListenerAdapter)this.oppClientListenerMap.remove(listener);

        if(adapter == null)
            throw new NotRegisteredException("Eventlistener was not registered");

        server.removeEventListener(adapter);
        adapter.tearDown();
       } catch(RemoteException remEx) {
           throw new BlipServerConnectionException("Error detaching event listener - Connection to the server may be lost",remEx);
       }
    }

    public void removeOppServerEventListener(OppServerEventListener listener) throws BlipServerConnectionException {
        if(listener == null)
            throw new IllegalArgumentException("Error detaching event listener - parameter, listener, cannot be null.");
       
       try { 
       // The entry is removed before the remote call, so a RemoteException leaves the listener
       // unregistered locally.
       OppServerEventListenerAdapter adapter = (OppServerEventListenerAdapter)this.oppServerListenerMap.remove(listener);

        if(adapter == null)
            throw new NotRegisteredException("Eventlistener was not registered");

        server.removeEventListener(adapter);
        adapter.tearDown();
       } catch(RemoteException remEx) {
           throw new BlipServerConnectionException("Error detaching event listener - Connection to the server may be lost",remEx);
       }

    }
    

    public void addFtpServerEventListener(FtpServerEventListener listener) throws BlipServerConnectionException {
        if(listener == null)
      throw new IllegalArgumentException("Error  attaching event listener - parameter, listener, cannot be null");
  
  if(this.ftpServerListenerMap.containsKey(listener))
      throw new AlreadyRegisteredException("Please de-register listener before re-registering");

  try {
      FtpServerEventListenerAdapter adapter = new FtpServerEventListenerAdapter(listener);
      this.ftpServerListenerMap.put(listener,adapter);
      // FTP_SERVER_EVENT_CLASS is this listener kind's event class, shared with the filtered
      // overload.
      server.addEventListener(adapter,new BlipServerEventFilter(Event.FTP_SERVER_EVENT_CLASS));
  } catch(RemoteException remEx) {
      throw new BlipServerConnectionException("Error attaching event listener - Connection to the server may be lost",remEx);
  }

    }
    
    public DynamicEventFilter addFtpServerEventListener(FtpServerEventListener listener, ServerEventFilter filter) 
    throws BlipServerConnectionException {
        if(listener == null)
            throw new IllegalArgumentException("Error  attaching event listener - parameter, listener, cannot be null");
  
        if(this.ftpServerListenerMap.containsKey(listener))
            throw new AlreadyRegisteredException("Please de-register listener before re-registering");

      try {
      FtpServerEventListenerAdapter adapter = new FtpServerEventListenerAdapter(listener);
      this.ftpServerListenerMap.put(listener,adapter);
      // The same FTP_SERVER_EVENT_CLASS is wrapped with the caller's filter.
      return server.addEventListener(adapter,new BlipServerEventFilter(Event.FTP_SERVER_EVENT_CLASS,filter));
  } catch(RemoteException remEx) {
      throw new BlipServerConnectionException("Error attaching event listener - Connection to the server may be lost",remEx);
  }
    }



    public void removeFtpServerEventListener(FtpServerEventListener listener) throws BlipServerConnectionException {
        if(listener == null)
            throw new IllegalArgumentException("Error detaching event listener - parameter, listener, cannot be null.");
       
       try { 
       // The entry is removed before the remote call, so a RemoteException leaves the listener
       // unregistered locally.
       FtpServerEventListenerAdapter adapter = (FtpServerEventListenerAdapter)this.ftpServerListenerMap.remove(listener);

        if(adapter == null)
            throw new NotRegisteredException("Eventlistener was not registered");

        server.removeEventListener(adapter);
        adapter.tearDown();
       } catch(RemoteException remEx) {
           throw new BlipServerConnectionException("Error detaching event listener - Connection to the server may be lost",remEx);
       }

    }
    public void addIpAddressEventListener(IpAddressEventListener listener) throws BlipServerConnectionException {
    	if(listener == null)      
    		throw new IllegalArgumentException("Error  attaching event listener - parameter, listener, cannot be null");      
    	if(this.ipListenerMap.containsKey(listener))      
    		throw new AlreadyRegisteredException("Please de-register listener before re-registering");      
    	try {      
    		IpAddressEventListenerAdapter adapter = new IpAddressEventListenerAdapter(listener);      
    		this.ipListenerMap.put(listener,adapter);      
    		// IP_ADDRESS_EVENT_CLASS is this listener kind's event class, shared with the filtered
    		// overload.
    		server.addEventListener(adapter,new BlipServerEventFilter(Event.IP_ADDRESS_EVENT_CLASS));  
    	} catch(RemoteException remEx) {     
    		throw new BlipServerConnectionException("Error attaching event listener - Connection to the server may be lost",remEx); 
    	}   
    }
    public DynamicEventFilter addIpAddressEventListener(IpAddressEventListener listener, ServerEventFilter filter) 
    throws BlipServerConnectionException {
        if(listener == null)
            throw new IllegalArgumentException("Error  attaching event listener - parameter, listener, cannot be null");
  
        if(this.ipListenerMap.containsKey(listener))
            throw new AlreadyRegisteredException("Please de-register listener before re-registering");

      try {
      IpAddressEventListenerAdapter adapter = new IpAddressEventListenerAdapter(listener);
      this.ipListenerMap.put(listener,adapter);
      // The same IP_ADDRESS_EVENT_CLASS is wrapped with the caller's filter.
      return server.addEventListener(adapter,new BlipServerEventFilter(Event.IP_ADDRESS_EVENT_CLASS,filter));
  } catch(RemoteException remEx) {
      throw new BlipServerConnectionException("Error attaching event listener - Connection to the server may be lost",remEx);
  }
    }



    public void removeIpAddressEventListener(IpAddressEventListener listener) throws BlipServerConnectionException {
    	if(listener == null)
    		throw new IllegalArgumentException("Error detaching event listener - parameter, listener, cannot be null.");   
    	try {
    		// The entry is removed before the remote call, so a RemoteException leaves the
    		// listener unregistered locally.
    		IpAddressEventListenerAdapter adapter = (IpAddressEventListenerAdapter)this.ipListenerMap.remove(listener);
    		if(adapter == null)
    			throw new NotRegisteredException("Eventlistener was not registered");
    		server.removeEventListener(adapter);
    		adapter.tearDown();  
    	} catch(RemoteException remEx) {
    		throw new BlipServerConnectionException("Error detaching event listener - Connection to the server may be lost",remEx);  
    	}
    }
       

    /**
     * Returns a serialized array of bytes representation of an Java File object.
     * @param file The file to serialize
     * @return The serialized file
     * @throws IllegalArgumentException if file parameter is null
     */
    public byte[] getObexObject(java.io.File file)
    throws BlipServerConnectionException, FileNotFoundException {
        // A null file is refused before any remote call.
        if(file == null)
            throw new IllegalArgumentException("file argument cannot be null");
            
        byte[] buffer = null;
        
  try {
      // Only RemoteException is translated here. FileNotFoundException, declared by this method,
      // passes through to the caller unchanged.
      buffer = server.getObexObject(file);
  } catch(RemoteException remEx) {
      throw new BlipServerConnectionException("Error retrieving file contents",remEx);
  }
  
  return buffer;
    }

    /**
     * Returns a Java File object that represent the root folder of the file system
     * containing files that can be transferred through the bluetooth protocol OBEX Object Push.
     */
    public File getOppStorageRootFolder()
    throws BlipServerConnectionException {
      File file = null;
      
      try {
          file = server.getOppStorageRootFolder();
      } catch(RemoteException remEx) {
          // The remote exception's own message is reused, so this wraps without adding context.
          throw new BlipServerConnectionException(remEx.getMessage(),remEx);
      }
      
      return file;
    }

    /**
     * Returns a Java File object that represent the root folder of the FTP server storage.
     */
    public File getFtpStorageRootFolder()
    throws BlipServerConnectionException {
      File file = null;
      
      try {
          // The File comes from the server call as is. A RemoteException is wrapped with its own
          // message, the same as for the OPP root folder.
          file = server.getFtpStorageRootFolder();
      } catch(RemoteException remEx) {
          throw new BlipServerConnectionException(remEx.getMessage(),remEx);
      }
      
      return file;          
    }
    
    /**
     * Returns a list containing the bluetooth addresses of all connected terminals.
     * @return The list of connected terminals.
     * @throws BlipServerConnectionException Thrown when a problem occured while communicating with the remote server.
     */
    public BluetoothAddress[] getConnectedTerminals()
    throws BlipServerConnectionException {
        BluetoothAddress[] bdaddrList = new BluetoothAddress[0];
        
  try {
      // The server's array is returned as is. The empty initial array is only replaced, never used
      // as a fallback.
      bdaddrList = server.getConnectedTerminals();
  } catch(RemoteException remEx) {
      throw new BlipServerConnectionException("There was a problem getting list of connected terminals from server",remEx);
  }
  
  return bdaddrList;
    }
    
    /**
     * Returns a list of link objects that represent the connected links between BlipNodes and the terminal with the identity sent as parameter.
     * @param id The ID of the terminal.
     * @return A list of links.
     */
    public Link[] getTerminalLinks(BluetoothAddress id)
    throws BlipServerConnectionException {
        Link[] links = new Link[0];
        
  try {
      // The terminal id is passed through with no null check. The server's answer, whether empty
      // or not, is returned unchanged.
      links = server.getTerminalLinks(id);
  } catch (RemoteException remEx) {
      throw new BlipServerConnectionException("There was a problem getting list of connected terminals from server",remEx);
  }
  
  return links;
    }
    
    /**
     * Returns the address of the BlipNode to which the specified terminal is connected.
     * @param id The bluetooth address of the terminal.
     * @return The address of the BlipNode the terminal is connected to.
     * @throws BlipServerConnectionException Thrown when a problem occured while communicating with the remote server.
     */
    public BluetoothAddress getConnectedBlipNode(BluetoothAddress id)
    throws BlipServerConnectionException {
        BluetoothAddress bdaddr = null;
        
  try {
      // The answer from the server is returned directly, so a null result reaches the caller
      // unchanged.
      bdaddr = server.getConnectedBlipNode(id);
  } catch(RemoteException remEx) {
      throw new BlipServerConnectionException("There was a problem getting blipNode to which "+id+"is connected",remEx);
  }
  
  return bdaddr;
    }
    
    /**
     * Returns the general connection status for the terminal with the specified address.
     * @param id The identity of the monitored terminal.
     * @return Connection status information for the specified terminal.
     * @throws BlipServerConnectionException Thrown when a problem occured while communicating with the remote server.
     */
    public TerminalStatus getTerminalStatus(BluetoothAddress id)
    throws BlipServerConnectionException {
        TerminalStatus status = null;
        
  try {
      // The id goes to the server unchecked, and the status object returned is handed straight
      // back.
      status = server.getTerminalStatus(id);
  } catch(RemoteException remEx) {
      throw new BlipServerConnectionException("There was a problem getting terminal status for Terminal with ID = "+id,remEx);
  }
  
  return status;
    }
    
    /**
     * Provides access to the <code>ZoneHandler</code> interface.
     * See <code>ZoneHandler</code> for more info.
     * @return Reference to ZoneHandler interface implementation
     **/
    public ZoneHandler getZoneHandler() {
       // A new ZoneHandlerImpl is created on every call, each bound to this connection.
       return new ZoneHandlerImpl(this);
    }

    /**
     * Adds interested ZoneListeners that are notified whenever terminals change state i.e. enter/exit zones.
     * @param listener ZoneListener to add
     * @param filter Specify which events are of interest
     * @return DynamicZoneEventFilter that can be used to dynamically update filter criteras
     * @throws ZonesException Thrown when communication with BlipServer fails
     **/
    public DynamicZoneEventFilter addZoneEventListener(ZoneEventListener listener, ZoneEventFilter filter) 
    throws ZonesException {
  // This method has no null or duplicate check, unlike the other add methods. Adding the same
  // listener again stores a new adapter over the old one, and only the newest one can then be
  // found by removeZoneEventListener.
  try {
      ZoneEventListenerAdapter adapter = new ZoneEventListenerAdapter(listener);
      // keep local reference, so we can remove it again
      this.zoneListenerMap.put(listener,adapter);
      // Zone listeners are registered with the zone tracker, not through server.addEventListener,
      // so they take a ZoneEventFilter and no event class.
      return this.server.getZoneTracker().addEventListener(adapter,filter);
  } catch(RemoteException remEx) {
      throw new ZonesException(remEx.getMessage(),remEx);
  }
    } 

    /**
     * De-registers listener that previously has been added through addZoneEventListener.
     * @param listener ZoneEventListener to remove
     * @throws ZonesException Thrown when communication with BlipServer fails
     **/
    public void removeZoneEventListener(ZoneEventListener listener) 
    throws ZonesException {
        // The adapter sent is the one stored by the latest addZoneEventListener for this
        // listener. A listener never added yields a null adapter, and that null is what reaches
        // the zone tracker.
        ZoneEventListenerAdapter adapter = this.zoneListenerMap.remove(listener);
       try {
           this.server.getZoneTracker().removeEventListener(adapter);
           if(adapter != null)
               adapter.tearDown();
       } catch(RemoteException remEx) {
           throw new ZonesException(remEx.getMessage(),remEx);
       }
    }

    /**
     * Lists BlipNode addresses under specified zone.
     * @param zoneName The name of the zone to retrieve.
     * @return List of BlipNode addresses
     * @throws ZonesException Thrown when communication with BlipServer fails
     **/
    public LinkedList<BluetoothAddress> getBlipNodes(String zoneName) 
    throws ZonesException {
  try {
      // Zone queries report transport failures as ZonesException rather than
      // BlipServerConnectionException.
      return this.server.getBlipNodes(zoneName);
  } catch(RemoteException remEx) {
      throw new ZonesException(remEx.getMessage(),remEx);
  }
    }

    /**
     * Returns a ZoneEvent describing the last known location of specified terminal.
     * @param terminalId The ID (Bluetooth Address) of the terminal to query for.
     * @return ZoneEvent describing last known location.
     * @throws ZonesException Thrown when communication with BlipServer fails
     **/
    public ZoneEvent getLastSeen(BluetoothAddress terminalId) 
    throws ZonesException {
  try {
      // This gets the zone tracker again on each call; failures in either remote step become
      // ZonesException.
      return this.server.getZoneTracker().getLastSeenZone(terminalId);
  } catch(RemoteException remEx) {
      throw new ZonesException(remEx.getMessage(),remEx);
  }
    }

    /**
     * Lists terminals in zone that have been seen since the given time.
     * @param since Only consider terminals that have been seen since.
     * @param zoneName Name of zone to list.
     * @throws ZonesException Thrown when communication with BlipServer fails
     **/
    public HashSet<BluetoothAddress> getTerminals(Date since, String zoneName) 
    throws ZonesException {
  try {
      // The time and zone name are passed through unchanged, and the set is whatever the zone
      // tracker returns.
      return this.server.getZoneTracker().getTerminals(since,zoneName);
  } catch(RemoteException remEx) {
      throw new ZonesException(remEx.getMessage(),remEx);
  }
    }

    /**
     * Returns list of children to the zone specified.
     * @param zoneName Full zone name.
     * @return List of nodes under zone.
     * @throws ZonesException Thrown when communication with BlipServer fails
     **/
    public Collection<ZoneTreeNode> getZones(String zoneName) 
    throws ZonesException {
  try {
      // The zone name is passed through unchanged, and any remote failure is wrapped with its own
      // message.
      return this.server.getZones(zoneName);
  } catch(RemoteException remEx) {
      throw new ZonesException(remEx.getMessage(),remEx);
  }
    }
    
    public String getBlipServerName() throws BlipServerConnectionException {
        try {
            // Failures are reported as BlipServerConnectionException, unlike the zone queries
            // nearby.
            return this.server.getServerName();
        } catch(RemoteException remEx) {
            throw new BlipServerConnectionException(remEx.getMessage(),remEx);
        }
    }
    
    public String getZone(BluetoothAddress node) throws ZonesException {
        try {
            return this.server.getNamespace(node);
        } catch(Exception ex) {
            throw new ZonesException(ex.getMessage(),ex);
        }
    }
    
    public BlipNodeHandle getLeastLoadedNode(String zone) throws ZonesException {
        try {
            RemoteBlipNodeHandle handle = this.server.getLeastLoadedNode(zone, null);
            
            // A null from the server means there is no node to offer. It is returned as null, not
            // wrapped.
            if(handle == null)
                return null;
            
            // The adapter uses the ID the remote handle reports, plus this connection's access
            // token.
            return new BlipNodeHandleAdapter(handle.getBlipNodeID(),handle,this.user);
        } catch(Exception ex) {
            throw new ZonesException(ex.getMessage(),ex);
        }
    }
    
    public BlipNodeHandle getLeastLoadedNode(String zone, String nodegroup) throws ZonesException {
        try {
            RemoteBlipNodeHandle handle = this.server.getLeastLoadedNode(zone,nodegroup);
            
            // The node group narrows the search on the server. A null answer is passed back as
            // null.
            if(handle == null)
                return null;
            
            // The ID comes from the remote handle, and this connection's access token is attached
            // as in the one-argument form.
            return new BlipNodeHandleAdapter(handle.getBlipNodeID(),handle,this.user);
        } catch(Exception ex) {
            throw new ZonesException(ex.getMessage(),ex);
        }
    }
}
