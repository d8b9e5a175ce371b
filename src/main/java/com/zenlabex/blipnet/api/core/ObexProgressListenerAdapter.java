package com.zenlabex.blipnet.api.core;

import com.zenlabex.blipnet.api.profile.opp.ObexProgressEvent;
import com.zenlabex.blipnet.api.profile.opp.ObexProgressListener;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.LinkedList;

/**
 * Remote listener that queues incoming progress events and hands them to the local
 * ObexProgressListener on its own thread. This way the RMI call returns without waiting for the
 * listener.
 */
public final class ObexProgressListenerAdapter extends UnicastRemoteObject
    implements RemoteObexProgressListener {

    private ObexProgressListener listener;
    private final LocalEventQueue localEventQueue = new LocalEventQueue();
    private boolean active;
    private Thread thread;


    public ObexProgressListenerAdapter(ObexProgressListener l) throws RemoteException {
	super();
	listener = l;
        active = true;
        thread = new Thread(new Worker(), "ObexProgressListener");
        // Daemon, so a worker blocked on the queue does not keep the JVM running.
        thread.setDaemon( true );
        thread.start();
    }

    /**
     * Once inactive, whether through tearDown or the worker's timeout, incoming events are dropped
     * without notice.
     */
    public void newProgress(ObexProgressEvent event) throws RemoteException {
        if ( active )
            localEventQueue.insert( event );
    }

    // a private class that asynchronously transfers the received
    // events from the rmi thread to the listener
 
    private class Worker implements Runnable {
            public void run() {
                ObexProgressEvent event;
                while (active) {
                    event = localEventQueue.remove();
                    // A wait of more than 10000 ms with no event deactivates the adapter
                    // permanently. Every later newProgress call is then ignored.
                    if ((event == null) && (active)) {
                        // the timeout occurred - stop the worker
                        active = false;
                    }
                    if ((active) && (event != null) && (event instanceof ObexProgressEvent)) {
                        listener.newProgress( event );
                    }
                }
            }
    }
    
    /**
     * The notify wakes a waiting worker, so it sees active as false and exits instead of sleeping
     * out the rest of its wait.
     */
    public void tearDown() {
        active = false;
        synchronized ( localEventQueue ) {
            localEventQueue.notify();
        }
    }


    // a private class implementing our local event queue, so that the
    // listener runs asynchronously with regards to the RMI runtime.
 
    private class LocalEventQueue {
            private LinkedList linkedList;

            LocalEventQueue() {
                linkedList = new LinkedList();
            }

            // insert new elements at the end of the list
            public synchronized void insert( ObexProgressEvent event ) {
                linkedList.addLast( event );
                notify();
            }

            // returns the next event, or null when torn down or when
            // a single wait lasted longer than the timeout
            public synchronized ObexProgressEvent remove() {
                long timeout = 10000L;
                long waited = 0;
                // waited holds only the most recent wait, not a running total. An interrupt leaves
                // it unchanged, and the loop waits again.
                while ( (active) && (linkedList.isEmpty()) && (waited <= timeout) ) {
                    try {
                        long start = System.currentTimeMillis();
                        wait( timeout );
                        // find out how long we actually waited
                        waited = System.currentTimeMillis() - start;
                    }
                    catch ( InterruptedException ie ) {
                    }
                }

                // Reaching this branch means the loop ended while active and not timed out, so the
                // list is non-empty.
                if ( (active) && (waited <= timeout) ) {
                    ObexProgressEvent event = (ObexProgressEvent)linkedList.removeFirst();
                    notify();
                    return event;
                }
                else {
                    return null;
                }
            }

    }	 
 
    
}
