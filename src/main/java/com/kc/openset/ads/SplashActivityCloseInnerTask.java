package com.kc.openset.ads;

import com.kc.openset.tracking.EventTracker;

public class SplashActivityCloseInnerTask implements Runnable {
    public final SplashActivityCloseTask closeTask;

    public SplashActivityCloseInnerTask(SplashActivityCloseTask closeTask) {
        this.closeTask = closeTask;
    }

    @Override
    public void run() {
        // An activity close sends the same close event and onClose as a close click, but with no
        // log line.
        EventTracker.trackEvent("https://track.sdk.example/track/event/close", closeTask.splashListener.activity, closeTask.splashListener.codeid, closeTask.splashListener.appid, 0, "tuia");

        closeTask.splashListener.listener.onClose();
    }
}
