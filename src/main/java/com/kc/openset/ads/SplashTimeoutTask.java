package com.kc.openset.ads;

public class SplashTimeoutTask implements Runnable {
    public final SplashAdListener splashListener;

    public SplashTimeoutTask(SplashAdListener splashListener) {
        this.splashListener = splashListener;
    }

    @Override
    public void run() {
        // When already on the UI thread, runOnUiThread runs the inner task at once.
        splashListener.activity.runOnUiThread(new SplashTimeoutCloseTask(this));
    }
}
