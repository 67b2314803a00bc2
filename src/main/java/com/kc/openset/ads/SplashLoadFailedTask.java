package com.kc.openset.ads;

import com.kc.openset.util.SdkLogger;

public class SplashLoadFailedTask implements Runnable {
    public final SplashAdListener splashListener;

    public SplashLoadFailedTask(SplashAdListener splashListener) {
        this.splashListener = splashListener;
    }

    @Override
    public void run() {
        SdkLogger.log("showSplashError","onLoadFailed");
        // Same outcome as a failed receive; only the logged text differs.
        splashListener.errorListener.onerror();
    }
}
