package com.kc.openset.ads;

import com.kc.openset.util.SdkLogger;

public class SplashFailedToReceiveTask implements Runnable {
    public final SplashAdListener splashListener;

    public SplashFailedToReceiveTask(SplashAdListener splashListener) {
        this.splashListener = splashListener;
    }

    @Override
    public void run() {
        SdkLogger.log("showSplashError","onFailedToReceiveAd");
        // errorListener must be non-null; it is the only way this failure reaches the caller.
        splashListener.errorListener.onerror();
    }
}
