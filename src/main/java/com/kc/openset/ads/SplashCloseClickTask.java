package com.kc.openset.ads;

import com.kc.openset.tracking.EventTracker;
import com.kc.openset.util.SdkLogger;

public class SplashCloseClickTask implements Runnable {
    public final SplashAdListener splashListener;

    public SplashCloseClickTask(SplashAdListener splashListener) {
        this.splashListener = splashListener;
    }

    @Override
    public void run() {
        SdkLogger.log("showSplashError","onCloseClick");
        // The close is tracked before onClose runs, so the event is still sent if the caller's
        // callback throws.
        EventTracker.trackEvent("https://track.sdk.example/track/event/close", splashListener.activity,splashListener.codeid, splashListener.appid, 0, "tuia");
        splashListener.listener.onClose();
    }
}
