// Stand-in for the Android Email app's Throttle (not served): coalesces bursts of events. The
// first event of a burst schedules its callback after the current timeout; later events in the
// same window only replace the callback, so just the last one runs. While events keep coming
// within the window the timeout doubles up to the maximum; after a quiet window it resets to the
// minimum.
package com.android.email;

import android.os.Handler;
import android.os.SystemClock;

public class Throttle {
    private final String name;
    private final Handler handler;
    private final int minTimeout;
    private final int maxTimeout;
    private int timeout;
    private long lastEventTime;
    private Runnable pending;
    private final Runnable fire = this::fire;

    public Throttle(String name, Handler handler, int minTimeout, int maxTimeout) {
        this.name = name;
        this.handler = handler;
        this.minTimeout = minTimeout;
        this.maxTimeout = maxTimeout;
        this.timeout = minTimeout;
    }

    public synchronized void onEvent(Runnable callback) {
        long now = SystemClock.uptimeMillis();
        if (now - lastEventTime <= timeout) {
            timeout = Math.min(timeout * 2, maxTimeout);
        } else {
            timeout = minTimeout;
        }
        lastEventTime = now;
        boolean scheduled = pending != null;
        pending = callback;
        if (!scheduled) handler.postDelayed(fire, timeout);
    }

    public synchronized void cancelScheduledCallback() {
        handler.removeCallbacks(fire);
        pending = null;
    }

    private void fire() {
        Runnable callback;
        synchronized (this) {
            callback = pending;
            pending = null;
        }
        if (callback != null) callback.run();
    }

    @Override
    public String toString() { return "Throttle " + name + " timeout=" + timeout; }
}
