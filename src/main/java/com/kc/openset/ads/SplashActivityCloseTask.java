package com.kc.openset.ads;

public class SplashActivityCloseTask implements Runnable {
    public final SplashAdListener splashListener;

    public SplashActivityCloseTask(SplashAdListener splashListener) {
        this.splashListener = splashListener;
    }

    @Override
    public void run() {
        // When already on the UI thread, runOnUiThread runs the inner task at once rather than
        // queuing it.
        splashListener.activity.runOnUiThread(new SplashActivityCloseInnerTask(this));
    }
}
