/*
 * Dispatches int message codes to a subclass's handleMessage(int) from the loop run by loop(),
 * holding at most one pending code at a time. Because 0 means none, a later sendMessage replaces
 * one not yet handled. lock and unlock pause dispatch through the shared blocked and blocking
 * flags, and quit ends the loop once it re-checks active.
 */
package com.valsafen.mediacodec.playerext;

import com.valsafen.android.internal.i2.a;
import com.valsafen.android.internal.m1.o;

abstract class LooperHandler {

    private volatile int message = 0;
    private final Object messageLock = new Object();
    private a messageBlocker = new a();
    private a commandBlocker = new a();
    private volatile boolean active = true;
    private volatile boolean blocked = false;
    private volatile boolean blocking = false;
    private final String TAG;

    LooperHandler(Thread mainThread, String tag) {
        super();
        TAG = tag;
    }

    public static void prepare() {

    }

    abstract void handleMessage(int what);

    /**
     * Runs at the top of each loop pass. Seeing both flags set after lock(), it clears blocking,
     * which ends lock's wait loop on its next check.
     */
    private void handleLock(){
        if (blocked && blocking){
            blocking = false;
            commandBlocker.c();
        }
    }

    /**
     * Takes and clears the pending code under messageLock, so a concurrent sendMessage lands
     * either before the read or as the next message; dispatch then happens outside the lock.
     */
    private void handleMessage(){
        if (active && message != 0){
            int what;
            synchronized (messageLock) {
                what = message;
                message = 0;
            }
            handleMessage(what);
        }
    }

    // Wakes the looper and waits until it acknowledges the block, giving up after a 500 ms wait without a signal.
    public synchronized void lock(){
        if (active) {
            blocking = blocked = true;
            for(;;){
                if (!blocking) break;
                messageBlocker.c();
                if(!commandBlocker.a(500)){
                    blocking = false;
                    break;
                }
            }
        }
    }

    public void loop(){
        try{
            while(active) {
                handleLock();
                messageBlocker.a();
                // While blocked, a pending code stays stored and is dispatched on a pass after
                // unlock clears the flag.
                if (!blocked) handleMessage();
            }
        }catch(Exception ex){
            // Any exception, including one thrown by handleMessage(int), ends the loop through
            // quit.
            o.logInfo(TAG, "HespThreadException: "+ex);
            quit();
        }
        o.logInfo(TAG, "Leaving thread");
    }

    public void quit(){
        active = false;
        blocked = false;
        blocking = false;
        message = 0;
        commandBlocker.c();
        messageBlocker.c();
    }

    public void release(){
        blocking = false;
        commandBlocker.c();
    }

    /**
     * Clears the pending code only if it still equals what, leaving a newer different code in
     * place.
     */
    void removeMessage(int what){
        synchronized (messageLock) {
            if(active && message == what) message = 0;
        }
    }

    void sendMessage(int what){
        if(active) {
            synchronized (messageLock) {
                message = what;
            }
            messageBlocker.c();
        }
    }

    public synchronized void unlock(){
        blocked = false;
        blocking = false;
        messageBlocker.c();
    }
}
