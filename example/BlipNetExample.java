/*
 * Logs in with positional arguments or their defaults, prints the server's name, group names and
 * each listed BlipNode, then uses a second handle for the first node to register and deregister an
 * SPP server. It waits up to five seconds for two events, removes the listener and releases the
 * handle, then calls lock on that handle. Login failure exits with status 1, and the end calls
 * System.exit(0).
 */
import com.zenlabex.blipnet.api.blipnode.BlipNodeHandle;
import com.zenlabex.blipnet.api.blipserver.BlipServer;
import com.zenlabex.blipnet.api.blipserver.BlipServerAccessException;
import com.zenlabex.blipnet.api.blipserver.BlipServerConnection;
import com.zenlabex.blipnet.api.blipserver.BlipServerConnectionException;
import com.zenlabex.blipnet.api.profile.spp.SppServerEventListener;
import com.zenlabex.blipnet.api.profile.spp.SppServerHandler;
import com.zenlabex.blipnet.api.profile.spp.SppService;

import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Logs in to a BlipServer, lists its BlipNodes, registers an SPP service on the first one and
 * prints the events that arrive, then shows that locking a BlipNode needs a licence.
 * Arguments: server address, port, service name, user, password.
 */
public class BlipNetExample {

    public static void main(String[] args) throws Exception {
        // Arguments are read by position, so giving a user also means giving address, port and
        // service. For example, args {"host", "5000"} keeps the default service, user and
        // password.
        String address = args.length > 0 ? args[0] : "localhost";
        // A port that is not a number makes parseInt throw NumberFormatException, and main lets it
        // escape.
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 4033;
        String service = args.length > 2 ? args[2] : "BlipServerApplicationAPI";
        String user = args.length > 3 ? args[3] : "admin";
        String password = args.length > 4 ? args[4] : "secret";

        BlipServerConnection connection;
        try {
            connection = BlipServer.getConnection(address, user, password, port, service);
        } catch (BlipServerAccessException | BlipServerConnectionException e) {
            System.out.println("Login refused: " + e.getMessage());
            System.exit(1);
            // System.exit never returns, but the compiler cannot know that, so this return is
            // needed for connection to be definitely assigned below.
            return;
        }
        System.out.println("Logged in to " + connection.getBlipServerName() + " as " + user);
        System.out.println("Groups: " + Arrays.toString(connection.getBlipNodeGroupNames()));
        System.out.println("Configuration groups: " + Arrays.toString(connection.getBlipNodeConfigurationGroupNames()));
        BlipNodeHandle[] nodes = connection.getBlipNodeHandles(null, null, false, false);
        for (BlipNodeHandle node : nodes) {
            System.out.println("BlipNode " + node.getBlipNodeID() + " at " + node.getBlipNodeIP()
                    + (node.isBlipNodeConnected() ? " is connected" : " is not connected"));
        }

        // If the server lists no BlipNodes, nodes[0] throws ArrayIndexOutOfBoundsException.
        BlipNodeHandle node = connection.getBlipNodeHandle(nodes[0].getBlipNodeID());
        SppServerHandler sppServer = node.getSppServerHandler();
        // The count of two matches the register and deregister calls below. Every event counts
        // down once, whatever its ID.
        CountDownLatch registeredAndDeregistered = new CountDownLatch(2);
        SppServerEventListener listener = event -> {
            System.out.println("SppServerEvent " + event.getEventID() + " from " + event.getBlipNodeID()
                    + ": " + event.getMessage());
            registeredAndDeregistered.countDown();
        };
        // The listener is added before registerSppServer so the event that registering causes is
        // not missed.
        sppServer.addEventListener(listener);
        sppServer.registerSppServer(new SppService("Example serial port"));
        sppServer.deregisterSppServer();
        // The call returns false after five seconds if fewer than two events came. The result is
        // ignored, so the program goes on either way.
        registeredAndDeregistered.await(5, TimeUnit.SECONDS);
        sppServer.removeEventListener(listener);
        connection.releaseBlipNodeHandle(node.getBlipNodeID());

        try {
            // The tests expect the cause of a refused lock to be a LicenseException.
            node.lock();
            System.out.println("Locked " + node.getBlipNodeID());
        } catch (BlipServerConnectionException e) {
            System.out.println("Lock refused: " + e.getCause());
        }
        // Exported listener objects keep an RMI JVM running.
        System.exit(0);
    }
}
