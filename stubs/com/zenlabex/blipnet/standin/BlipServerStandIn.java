/*
 * Stand-in for the BlipServer (not the real server): it commands no BlipNodes and no phones. It
 * serves the RMI connection the library logs in to, answering from its settings file and its own
 * state, and offers public methods with which a test, a try or the example plays the terminals'
 * part.
 */
package com.zenlabex.blipnet.standin;

import com.zenlabex.blipnet.api.blipserver.TerminalStatus;
import com.zenlabex.blipnet.api.bluetooth.BluetoothAddress;
import com.zenlabex.blipnet.api.bluetooth.Link;
import com.zenlabex.blipnet.api.bluetooth.Session;
import com.zenlabex.blipnet.api.bluetooth.cod.GenericClassOfDevice;
import com.zenlabex.blipnet.api.core.BlipServerEventFilter;
import com.zenlabex.blipnet.api.core.RemoteBlipServerEventListener;
import com.zenlabex.blipnet.api.core.blipnode.RemoteBlipNodeHandle;
import com.zenlabex.blipnet.api.core.blipserver.AccessToken;
import com.zenlabex.blipnet.api.core.blipserver.RemoteBlipServerConnection;
import com.zenlabex.blipnet.api.event.DynamicEventFilter;
import com.zenlabex.blipnet.api.event.Event;
import com.zenlabex.blipnet.api.profile.spp.BluetoothSerialPort;
import com.zenlabex.blipnet.api.profile.spp.SppException;
import com.zenlabex.blipnet.api.profile.spp.SppInputStream;
import com.zenlabex.blipnet.api.profile.spp.SppOutputStream;
import com.zenlabex.blipnet.api.profile.spp.SppServerEvent;
import com.zenlabex.blipnet.api.util.Coordinate;
import com.zenlabex.blipnet.api.zones.ZoneEvent;
import com.zenlabex.blipnet.api.zones.ZoneTracker;
import com.zenlabex.blipnet.api.zones.ZoneTreeNode;
import com.zenlabex.blipnet.api.zones.ZonesException;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.rmi.server.UnicastRemoteObject;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The connection object bound in the RMI registry. The settings (see stubs/blipserver.properties)
 * give the server name, the users and their passwords, the BlipNodes, the zones, the terminals
 * and the OPP and FTP storage folders. Lists in them are comma-separated.
 */
public final class BlipServerStandIn extends UnicastRemoteObject implements RemoteBlipServerConnection {

    private final Properties settings;
    private final Map<BluetoothAddress, NodeHandleStandIn> nodes = new LinkedHashMap<BluetoothAddress, NodeHandleStandIn>();
    /** The TerminalStatus getter values of each terminal. */
    private final Map<BluetoothAddress, Map<String, Object>> terminals = new LinkedHashMap<BluetoothAddress, Map<String, Object>>();
    private final Map<BluetoothAddress, BluetoothAddress> terminalNodes = new HashMap<BluetoothAddress, BluetoothAddress>();
    private final Map<BluetoothAddress, Session[]> terminalSessions = new HashMap<BluetoothAddress, Session[]>();
    /** The nodes directly in each zone, by zone path. */
    private final Map<String, List<BluetoothAddress>> zones = new LinkedHashMap<String, List<BluetoothAddress>>();
    /** The tree node of each zone path; the root, "", holds the top-level zones. */
    private final Map<String, ZoneTreeNode> zoneTree = new HashMap<String, ZoneTreeNode>();
    private final Map<RemoteBlipServerEventListener, BlipServerEventFilter> listeners =
            new ConcurrentHashMap<RemoteBlipServerEventListener, BlipServerEventFilter>();
    private final ZoneTrackerStandIn zoneTracker = new ZoneTrackerStandIn();
    private final File oppStorage;
    private final File ftpStorage;

    private BlipServerStandIn(Properties settings) throws RemoteException {
        super();
        this.settings = settings;
        for (String id : list("nodes")) {
            BluetoothAddress address = new BluetoothAddress(id);
            Map<String, Object> node = new HashMap<String, Object>();
            node.put("BlipNodeID", address);
            node.put("BlipNodeFriendlyName", settings.getProperty("node." + id + ".name"));
            node.put("BlipNodeIP", settings.getProperty("node." + id + ".ip"));
            node.put("BlipNodeGroupNames", list("node." + id + ".groups").toArray(new String[0]));
            node.put("BlipNodeGroupConfigurationName", settings.getProperty("node." + id + ".configuration"));
            node.put("BlipNodeConnected", Boolean.parseBoolean(settings.getProperty("node." + id + ".connected")));
            node.put("PendingConfigChanges", Boolean.parseBoolean(settings.getProperty("node." + id + ".pending")));
            String parent = settings.getProperty("node." + id + ".parent", "").trim();
            nodes.put(address, new NodeHandleStandIn(this, address, node,
                    parent.isEmpty() ? null : new BluetoothAddress(parent)));
        }
        for (String id : list("terminals")) {
            BluetoothAddress address = new BluetoothAddress(id);
            String node = settings.getProperty("terminal." + id + ".node", "").trim();
            Map<String, Object> terminal = new HashMap<String, Object>();
            terminal.put("TerminalID", address);
            terminal.put("FriendlyName", settings.getProperty("terminal." + id + ".name"));
            terminal.put("ClassOfDevice", GenericClassOfDevice.createClassOfDevice(settings.getProperty("terminal." + id + ".cod")));
            terminal.put("IpAddress", settings.getProperty("terminal." + id + ".ip"));
            terminal.put("Connected", !node.isEmpty());
            terminals.put(address, terminal);
            if (!node.isEmpty()) {
                terminalNodes.put(address, new BluetoothAddress(node));
            }
            terminalSessions.put(address, list("terminal." + id + ".sessions").stream()
                    .map(type -> new Session(Long.parseLong(type))).toArray(Session[]::new));
        }
        buildZoneTree();
        oppStorage = folder("storage.opp");
        ftpStorage = folder("storage.ftp");
    }

    /**
     * Starts a stand-in with the given settings: an RMI registry on the port server.port (4033 if
     * unset), with the connection bound under server.service (BlipServerApplicationAPI if unset).
     */
    public static BlipServerStandIn start(Properties settings) throws IOException {
        BlipServerStandIn server = new BlipServerStandIn(settings);
        LocateRegistry.createRegistry(server.port()).rebind(server.service(), server);
        return server;
    }

    /**
     * Reads the settings file named by the first argument (stubs/blipserver.properties if none),
     * starts the stand-in and keeps it running.
     */
    public static void main(String[] args) throws IOException {
        Properties settings = new Properties();
        try (Reader in = new FileReader(args.length > 0 ? args[0] : "stubs/blipserver.properties")) {
            settings.load(in);
        }
        BlipServerStandIn server = start(settings);
        System.out.println("Stand-in BlipServer \"" + server.getServerName() + "\" is bound as "
                + server.service() + " on port " + server.port());
    }

    public int port() {
        return Integer.parseInt(settings.getProperty("server.port", "4033"));
    }

    public String service() {
        return settings.getProperty("server.service", "BlipServerApplicationAPI");
    }

    private List<String> list(String key) {
        List<String> values = new ArrayList<String>();
        for (String value : settings.getProperty(key, "").split(",")) {
            if (!value.trim().isEmpty()) {
                values.add(value.trim());
            }
        }
        return values;
    }

    private File folder(String key) {
        File folder = new File(settings.getProperty(key)).getAbsoluteFile();
        folder.mkdirs();
        return folder;
    }

    private Coordinate position(String key) {
        String[] xy = settings.getProperty(key, "0,0").split(",");
        return new Coordinate(Double.parseDouble(xy[0].trim()), Double.parseDouble(xy[1].trim()));
    }

    private void buildZoneTree() {
        zoneTree.put("", treeNode(null, "", "", "", new Coordinate(0, 0), false));
        List<String> paths = list("zones");
        paths.sort(Comparator.comparingInt(path -> path.split("/").length));
        for (String path : paths) {
            int slash = path.lastIndexOf('/');
            String parentPath = slash < 0 ? "" : path.substring(0, slash);
            ZoneTreeNode parent = zoneTree.get(parentPath);
            if (parent == null) {
                throw new IllegalArgumentException("Zone " + path + " lies in no zone of the settings");
            }
            ZoneTreeNode zone = treeNode(slash < 0 ? null : parent, parentPath, path.substring(slash + 1), path,
                    position("zone." + path + ".position"), false);
            parent.getChildren().add(zone);
            zoneTree.put(path, zone);
            List<BluetoothAddress> zoneNodes = new ArrayList<BluetoothAddress>();
            for (String id : list("zone." + path + ".nodes")) {
                zoneNodes.add(new BluetoothAddress(id));
                zone.getChildren().add(treeNode(zone, path, id, path + "/" + id, position("node." + id + ".position"), true));
            }
            zones.put(path, zoneNodes);
        }
    }

    private ZoneTreeNode treeNode(ZoneTreeNode parent, String nameSpace, String name, String absoluteName,
            Coordinate relative, boolean blipnode) {
        Coordinate origin = parent == null ? new Coordinate(0, 0) : parent.getAbsoluteCoordinates();
        Map<String, Object> values = new HashMap<String, Object>();
        values.put("Parent", parent);
        values.put("Children", new LinkedList<ZoneTreeNode>());
        values.put("NameSpace", nameSpace);
        values.put("Name", name);
        values.put("AbsoluteName", absoluteName);
        values.put("RelativeCoordinates", relative);
        values.put("AbsoluteCoordinates", new Coordinate(origin.getX() + relative.getX(), origin.getY() + relative.getY()));
        values.put("Blipnode", blipnode);
        return Values.of(ZoneTreeNode.class, values);
    }

    // Playing the terminals' part

    /**
     * Builds an event of the given type from the given getter values (keyed as {@link Values}
     * reads them) and hands it to every listener whose filter contains it; a ZoneEvent goes to the
     * zone tracker instead. The event class is the ID's hundred (1201 is in class 1200).
     */
    public <T extends Event> T fireEvent(Class<T> type, int eventID, BluetoothAddress blipNodeID,
            BluetoothAddress terminalID, Map<String, ?> getterValues) {
        Map<String, Object> values = new HashMap<String, Object>();
        values.put("EventClass", eventID - eventID % 100);
        values.put("EventID", eventID);
        values.put("BlipNodeID", blipNodeID);
        values.put("TerminalID", terminalID);
        values.put("TimeStamp", System.currentTimeMillis());
        values.putAll(getterValues);
        // Unlike a real BlipServer, which raises events from what its BlipNodes and terminals
        // report, this stub raises an event only when a caller asks for one. Delivery to listeners
        // here is reached only through fireEvent, including the call from connectTerminal.
        T event = Values.of(type, values);
        if (event instanceof ZoneEvent) {
            zoneTracker.fire((ZoneEvent) event);
        } else {
            deliver(event);
        }
        return event;
    }

    /**
     * A terminal connects to the SPP server registered on the node: fires SERIAL_PORT_READY with
     * a serial port whose output stream loops back into its input stream.
     */
    public SppServerEvent connectTerminal(BluetoothAddress blipNodeID, BluetoothAddress terminalID)
            throws RemoteException, SppException {
        String serviceName = nodes.get(blipNodeID).registeredSppService().getServiceName();
        // Unlike a real BlipServer, where a serial port carries bytes to and from the connected
        // phone, this stub has no phone behind the port. The same loopback backs both streams, so
        // whatever the application writes to the port's output stream it reads back from the
        // port's input stream.
        SerialLoopback loopback = new SerialLoopback();
        Map<String, Object> port = new HashMap<String, Object>();
        port.put("InputStream", new SppInputStream(loopback));
        port.put("OutputStream", new SppOutputStream(loopback));
        return fireEvent(SppServerEvent.class, SppServerEvent.SERIAL_PORT_READY, blipNodeID, terminalID,
                Map.of("SerialPort", Values.of(BluetoothSerialPort.class, port), "Message", serviceName));
    }

    private void deliver(Event event) {
        for (Map.Entry<RemoteBlipServerEventListener, BlipServerEventFilter> entry : listeners.entrySet()) {
            boolean wanted;
            synchronized (entry.getValue()) {
                wanted = entry.getValue().contains(event);
            }
            try {
                if (wanted) {
                    entry.getKey().handleEvent(event);
                }
            } catch (RemoteException gone) {
                listeners.remove(entry.getKey());
            }
        }
    }

    Link[] links(BluetoothAddress terminalID, BluetoothAddress blipNodeID) {
        List<Link> links = new ArrayList<Link>();
        for (Map.Entry<BluetoothAddress, BluetoothAddress> entry : terminalNodes.entrySet()) {
            if ((terminalID == null || terminalID.equals(entry.getKey()))
                    && (blipNodeID == null || blipNodeID.equals(entry.getValue()))) {
                links.add(new LinkStandIn(entry.getValue(), entry.getKey(), terminalSessions.get(entry.getKey())));
            }
        }
        return links.toArray(new Link[0]);
    }

    BluetoothAddress[] wirelessChildren(BluetoothAddress blipNodeID) {
        return nodes.values().stream().filter(node -> blipNodeID.equals(node.getWirelessParent()))
                .map(NodeHandleStandIn::getBlipNodeID).toArray(BluetoothAddress[]::new);
    }

    // RemoteBlipServerConnection

    public boolean checkUserAccess(AccessToken token) {
        String password = settings.getProperty("user." + token.getUserName() + ".password");
        return password != null && token.checkPassword(password);
    }

    public RemoteBlipNodeHandle getBlipNodeHandle(BluetoothAddress blipnodeID) {
        return nodes.get(blipnodeID);
    }

    public DynamicEventFilter addEventListener(RemoteBlipServerEventListener eventListener,
            BlipServerEventFilter eventFilter) throws RemoteException {
        listeners.put(eventListener, eventFilter);
        return new EventFilterStandIn(eventFilter);
    }

    public void removeEventListener(RemoteBlipServerEventListener eventListener) {
        listeners.remove(eventListener);
    }

    /**
     * A relative path is looked up in the OPP storage folder, then in the FTP one; an absolute
     * path must lie in one of them.
     */
    public byte[] getObexObject(File objectFile) throws RemoteException, FileNotFoundException {
        for (File storage : new File[] {oppStorage, ftpStorage}) {
            Path path = storage.toPath().resolve(objectFile.toPath()).normalize();
            if (path.startsWith(storage.toPath()) && Files.isRegularFile(path)) {
                try {
                    return Files.readAllBytes(path);
                } catch (IOException e) {
                    throw new RemoteException("Cannot read " + path, e);
                }
            }
        }
        throw new FileNotFoundException(objectFile.getPath());
    }

    public String[] getBlipNodeGroupNames() {
        Set<String> names = new LinkedHashSet<String>();
        for (String id : list("nodes")) {
            names.addAll(list("node." + id + ".groups"));
        }
        return names.toArray(new String[0]);
    }

    public String[] getBlipNodeConfigurationGroupNames() {
        Set<String> names = new LinkedHashSet<String>();
        for (String id : list("nodes")) {
            names.addAll(list("node." + id + ".configuration"));
        }
        return names.toArray(new String[0]);
    }

    /**
     * The library passes the arguments in the order BlipServerConnection names them: the group
     * name, the configuration group (null matches any), then pendingConfigChangesOnly, which keeps
     * only nodes with pending configuration changes, and noParent, which leaves out wireless nodes.
     */
    public RemoteBlipNodeHandle[] getBlipNodeHandles(String blipNodeGroupName, String blipNodeConfigurationGroupName,
            boolean pendingConfigChangesOnly, boolean noParent) {
        List<RemoteBlipNodeHandle> handles = new ArrayList<RemoteBlipNodeHandle>();
        for (NodeHandleStandIn node : nodes.values()) {
            if ((blipNodeGroupName == null || Arrays.asList((String[]) node.values.get("BlipNodeGroupNames")).contains(blipNodeGroupName))
                    && (blipNodeConfigurationGroupName == null || blipNodeConfigurationGroupName.equals(node.values.get("BlipNodeGroupConfigurationName")))
                    && (!pendingConfigChangesOnly || (Boolean) node.values.get("PendingConfigChanges"))
                    && (!noParent || !node.isWireless())) {
                handles.add(node);
            }
        }
        return handles.toArray(new RemoteBlipNodeHandle[0]);
    }

    public BluetoothAddress[] getConnectedTerminals() {
        return terminalNodes.keySet().toArray(new BluetoothAddress[0]);
    }

    public BluetoothAddress getConnectedBlipNode(BluetoothAddress terminalID) {
        return terminalNodes.get(terminalID);
    }

    public void releaseBlipNodeHandle(BluetoothAddress blipnodeID, AccessToken accessToken) {
        if (nodes.containsKey(blipnodeID)) {
            nodes.get(blipnodeID).release(accessToken);
        }
    }

    /**
     * Not called by the library.
     */
    public String getServerBuild() {
        return null;
    }

    public Link[] getTerminalLinks(BluetoothAddress terminalID) {
        return links(terminalID, null);
    }

    public TerminalStatus getTerminalStatus(BluetoothAddress terminalID) {
        if (!terminals.containsKey(terminalID)) {
            return null;
        }
        Map<String, Object> status = new HashMap<String, Object>(terminals.get(terminalID));
        status.put("ActiveLinks", links(terminalID, null));
        return Values.of(TerminalStatus.class, status);
    }

    public ZoneTracker getZoneTracker() {
        return zoneTracker;
    }

    /**
     * The nodes in the zone and in the zones below it.
     */
    public LinkedList<BluetoothAddress> getBlipNodes(String zonePath) throws ZonesException {
        zoneTreeNode(zonePath);
        LinkedList<BluetoothAddress> found = new LinkedList<BluetoothAddress>();
        for (Map.Entry<String, List<BluetoothAddress>> zone : zones.entrySet()) {
            if (zonePath.isEmpty() || zone.getKey().equals(zonePath) || zone.getKey().startsWith(zonePath + "/")) {
                found.addAll(zone.getValue());
            }
        }
        return found;
    }

    /**
     * The zones and nodes right below the zone; "" gives the top-level zones.
     */
    public Collection<ZoneTreeNode> getZones(String zonePath) throws ZonesException {
        return zoneTreeNode(zonePath).getChildren();
    }

    private ZoneTreeNode zoneTreeNode(String zonePath) throws ZonesException {
        ZoneTreeNode zone = zoneTree.get(zonePath);
        if (zone == null) {
            throw new ZonesException("There is no zone " + zonePath);
        }
        return zone;
    }

    public File getOppStorageRootFolder() {
        return oppStorage;
    }

    public File getFtpStorageRootFolder() {
        return ftpStorage;
    }

    public String getServerName() {
        return settings.getProperty("server.name");
    }

    /**
     * The path of the zone the node is in, or null when it is in none.
     */
    public String getNamespace(BluetoothAddress blipnodeID) {
        for (Map.Entry<String, List<BluetoothAddress>> zone : zones.entrySet()) {
            if (zone.getValue().contains(blipnodeID)) {
                return zone.getKey();
            }
        }
        return null;
    }

    /**
     * Of the connected nodes of the configuration group (any when null) in the zone and below it,
     * the one with the fewest connected terminals; null when there is none.
     */
    public RemoteBlipNodeHandle getLeastLoadedNode(String zonePath, String configGroup) throws ZonesException {
        NodeHandleStandIn least = null;
        long leastLoad = Long.MAX_VALUE;
        for (BluetoothAddress id : zonePath == null ? nodes.keySet() : getBlipNodes(zonePath)) {
            long load = terminalNodes.values().stream().filter(id::equals).count();
            if ((configGroup == null || configGroup.equals(nodes.get(id).values.get("BlipNodeGroupConfigurationName")))
                    && nodes.get(id).isConnected() && load < leastLoad) {
                least = nodes.get(id);
                leastLoad = load;
            }
        }
        return least;
    }

    public RemoteBlipNodeHandle getLeastLoadedNode(String configGroup) throws ZonesException {
        return getLeastLoadedNode(null, configGroup);
    }
}
