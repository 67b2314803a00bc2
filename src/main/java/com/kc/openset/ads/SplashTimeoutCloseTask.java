package com.kc.openset.ads;

import com.kc.openset.tracking.EventTracker;

public class SplashTimeoutCloseTask implements Runnable {
    public final SplashTimeoutTask timeoutTask;

    public SplashTimeoutCloseTask(SplashTimeoutTask timeoutTask) {
        this.timeoutTask = timeoutTask;
    }

    @Override
    public void run() {
        // A timeout is tracked as a close event, and the caller gets onClose, just as for a user
        // close.
        EventTracker.trackEvent("https://track.sdk.example/track/event/close", timeoutTask.splashListener.activity,  timeoutTask.splashListener.codeid, timeoutTask.splashListener.appid, 0, "tuia");
        timeoutTask.splashListener.listener.onClose();
    }
}
