package com.kc.openset.ads;

import com.kc.openset.tracking.EventTracker;

public class SplashExposureTask implements Runnable {
    public final SplashAdListener splashListener;

    public SplashExposureTask(SplashAdListener splashListener) {
        this.splashListener = splashListener;
    }

    @Override
    public void run() {
        // The impression is tracked first, and the caller learns of the show through onShow
        // afterwards.
        EventTracker.trackEvent("https://track.sdk.example/track/event/imp", splashListener.activity,splashListener.codeid, splashListener.appid, 0, "tuia");
        splashListener.listener.onShow();
    }
}
