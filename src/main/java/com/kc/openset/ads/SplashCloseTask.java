package com.kc.openset.ads;

/**
 * Reports the close to the caller with no tracking event. It is used when the ad cannot be shown.
 */
public class SplashCloseTask implements Runnable {
    public final SplashAdListener splashListener;

    public SplashCloseTask(SplashAdListener splashListener) {
        this.splashListener = splashListener;
    }

    @Override
    public void run() {
        splashListener.listener.onClose();
    }
}
