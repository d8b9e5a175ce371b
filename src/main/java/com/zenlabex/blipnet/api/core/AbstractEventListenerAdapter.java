/*
 * Passes events that arrive through remote calls to listener code on a separate thread, so the
 * remote caller waits only for a queue insert. handleGeneralEvent appends to a FIFO queue guarded
 * by the queue's own monitor. A daemon worker thread, started in the constructor, takes events in
 * arrival order and passes each to the subclass's notifyListener. The active flag is shared by
 * callers, the worker and the queue: tearDown clears it and wakes the worker, which then gets null
 * from remove and exits, so events still queued are not delivered.
 */
package com.zenlabex.blipnet.api.core;

import com.zenlabex.blipnet.api.event.Event;

import java.io.PrintWriter;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.LinkedList;

abstract class AbstractEventListenerAdapter extends UnicastRemoteObject {

    private final LocalEventQueue localEventQueue = new LocalEventQueue();

    /**
     * Shared by all adapters of all subclasses and used only in thread names, so the first worker
     * created is named e.g. "BlipNodeEventListener [0]" and the next one gets [1].
     */
    private static int listenerID = 0;

    private Thread thread;

    private boolean active = true;


    protected abstract void notifyListener(Event event);

    protected AbstractEventListenerAdapter(String name) throws RemoteException {
        super();
        thread = new Thread(new Worker(), name + " [" + (listenerID++) + "]");
        // A daemon worker does not keep the JVM running.
        thread.setDaemon(true);
        thread.start();
    }

    protected void handleGeneralEvent(Event e) {
        // Null events and any that arrive after tearDown are dropped.
        if ((active) && (null != e)) {
            localEventQueue.insert(e);
        }
    }

    public void tearDown() {
        active = false;

        if (localEventQueue != null) {
            synchronized (localEventQueue) {
                localEventQueue.notify();
            }
        }
    }

    private class Worker implements Runnable {
        public void run() {
            while (active) {
                Event event = localEventQueue.remove();

                if (null == event) {
                    active = false;
                }

                if (active && null != event) {
                    try {
                        notifyListener(event);
                    } catch (Throwable t) {
                        // A listener that throws is reported on stderr, and the loop goes on to
                        // the next event; failures while printing are ignored.
                        try {
                            System.err.println("Exception in client code: Listener.handleEvent threw " + t);
                            PrintWriter writer = new PrintWriter(System.err);
                            t.printStackTrace(writer);
                            writer.flush();
                        } catch (Exception exception) {
                        }
                    }
                }
            }
        }
    }

    private class LocalEventQueue {
        private LinkedList linkedList = new LinkedList();

        public synchronized void insert(Event e) {
            linkedList.addLast(e);
            this.notify();
        }

        /**
         * Blocks while active and the list is empty; once inactive it returns null even if events
         * remain.
         */
        public synchronized Event remove() {
            while (active && linkedList.isEmpty()) {
                try {
                    this.wait();
                } catch (InterruptedException ie) {
                }
            }

            if (active) {
                return (Event) linkedList.removeFirst();
            } else {
                return null;
            }
        }
    }
}
