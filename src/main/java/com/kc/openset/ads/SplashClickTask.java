package com.kc.openset.ads;

import com.kc.openset.tracking.EventTracker;
import com.kc.openset.util.SdkLogger;

public class SplashClickTask implements Runnable {
    public final SplashAdListener splashListener;

    public SplashClickTask(SplashAdListener splashListener) {
        this.splashListener = splashListener;
    }

    @Override
    public void run() {
        SdkLogger.log("showSplashError","onAdClick");
        // The click is tracked before the caller's onClick runs, so a throwing callback does not
        // lose the event.
        EventTracker.trackEvent("https://track.sdk.example/track/event/click", splashListener.activity,splashListener.codeid, splashListener.appid, 0, "tuia");
        splashListener.listener.onClick();
    }
}
