/*
 * Receives zone events over RMI and hands them to a local ZoneEventListener on a separate daemon
 * thread, so the remote call returns without running the listener. handleZoneEvent only inserts
 * into a LocalEventQueue, and the Worker thread started by the constructor loops taking events out
 * and calling the listener. insert, remove and tearDown all use the queue's monitor. insert
 * notifies the waiting worker, and tearDown clears active and notifies so that remove returns null
 * and the worker loop ends.
 */
package com.zenlabex.blipnet.api.core;

import com.zenlabex.blipnet.api.zones.ZoneEvent;
import com.zenlabex.blipnet.api.zones.ZoneEventListener;

import java.io.PrintWriter;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.Date;
import java.util.logging.Level;
import java.util.logging.Logger;

public class ZoneEventListenerAdapter extends UnicastRemoteObject implements RemoteZoneEventListener {

    /**
     * Shared by all instances and only incremented, so each worker thread gets its own numbered
     * name; the first is "ZoneEventListener [0]".
     */
    private static int listenerID = 0;
    private ZoneEventListener listener;
    private final LocalEventQueue localEventQueue;
    /**
     * Cleared by tearDown, by the worker after a null event, or on an unexpected throwable; once
     * false, remove() returns null.
     */
    private boolean active;

    private Thread thread;
    private static Logger log = Logger.getLogger(ZoneEventListenerAdapter.class.getName());

    public ZoneEventListenerAdapter(ZoneEventListener listener) throws RemoteException {
        super();
        this.listener = listener;
        localEventQueue = new LocalEventQueue();
        active = true;
        thread = new Thread(new Worker(), "ZoneEventListener [" + listenerID++ + "]");
        // Daemon, so a worker blocked in remove() does not keep the JVM alive if tearDown is never
        // called.
        thread.setDaemon(true);
        thread.start();
    }

    @Override
    public void handleZoneEvent(ZoneEvent e) throws RemoteException {
        localEventQueue.insert(e);
    }

    private void notifyListener(ZoneEvent e) {
        listener.handleZoneEvent(e);
    }

    /**
     * Stops the worker thread. Should be called when the client disconnects.
     */
    public void tearDown() {
        this.active = false;
        // Must notify on the queue's monitor because remove() waits on it; otherwise the worker
        // stays blocked while the queue is empty.
        synchronized (localEventQueue) {
            localEventQueue.notify();
        }
    }

    private class Worker implements Runnable {

        @Override
        public void run() {
            try {
                while (active) {
                    ZoneEvent event = localEventQueue.remove();

                    //disconnected..
                    if (null == event) {
                        // remove() returns null only once active is already false, so this
                        // confirms the stop.
                        active = false;
                    }
                    if (active && event != null) {
                        try {
                            notifyListener(event);
                        } catch (Throwable x) {
                            //Prevent client exceptions from killing this thread!
                            try {
                                // Listener failures are printed to standard error and swallowed so
                                // later events still get delivered.
                                System.err.println(new Date() + "Exception in client code: Listener.handleZoneEvent threw " + x);
                                PrintWriter w = new PrintWriter(System.err);
                                x.printStackTrace(w);
                                w.flush();
                            } catch (Exception y) {
                                //ignore
                            }
                        }
                    }
                }

            } catch (Throwable ex) {
                active = false;
            }
        }
    }

    private class EventKey {

        private int hashCode;

        private EventKey(ZoneEvent zoneEvent) {
            // Example: for DEVICE_MOVED with timestamp 5, the upper 32 bits are zero, so the hash
            // is 31 * terminalHash + 5; other event IDs hash on the terminal ID alone.
            hashCode = zoneEvent.getTerminalID().hashCode();
            if (zoneEvent.getEventID() == ZoneEvent.DEVICE_MOVED) {
                hashCode = 31 * hashCode + (int) (zoneEvent.getTimeStamp() ^ (zoneEvent.getTimeStamp() >>> 32));
            }

        }

        @Override
        public int hashCode() {
            return hashCode;
        }
    }

    private class LocalEventQueue {

        //Ordered event Queue
        private BlipLinkedHashMap<EventKey, ZoneEvent> eventQ = new BlipLinkedHashMap<>();

        LocalEventQueue() {

        }

        public synchronized void insert(ZoneEvent zoneEvent) {
            if (log.isLoggable(Level.FINEST)) {
                log.finest("INSERTING ZONE EVENT. QUEUE size before = "
                        + eventQ.size() + " - Delay: "
                        + (System.currentTimeMillis() - zoneEvent.getTimeStamp()) + " millis");
            }
            /* For DEVICE_MOVED events, report when the queue already
             * holds a matching event from the same terminal with the
             * same timestamp.
             */
            if (zoneEvent.getEventID() == ZoneEvent.DEVICE_MOVED) {

                if (eventQ.containsKey(new EventKey(zoneEvent))) {
                    System.out.println("Matching ZONE_MOVED event in Queue.. DISCARDING");
                }
            }

            eventQ.put(new EventKey(zoneEvent), zoneEvent);
            // Wakes the worker blocked in remove(); notify is enough because only the worker calls
            // remove.
            notify();
        }

        public synchronized ZoneEvent remove() {
            // Wait until eventQ is not empty
            while (active && eventQ.isEmpty()) {
                try {
                    // Interrupts are ignored and the loop rechecks active, so only tearDown ends
                    // the wait.
                    wait();
                } catch (InterruptedException e) {
                }
            }

            if (active) {
                // Takes the entry under firstKey(); events still queued when active turns false
                // are never delivered.
                ZoneEvent zoneEvent = eventQ.remove(eventQ.firstKey());
                if (log.isLoggable(Level.FINEST)) {
                    log.finest("REMOVING ZONE EVENT. QUEUE size after = "
                            + eventQ.size() + " - Delay: "
                            + (System.currentTimeMillis() - zoneEvent.getTimeStamp()) + " millis");
                }
                return zoneEvent;
            } else {
                return null;
            }
        }
    }
}
