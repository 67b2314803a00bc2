// Stand-in for the FoxSDK ad SDK (com.lechuan.midunovel, not served by any registry here): loads a
// splash ad, answered on the main thread with a placeholder ad (or a failure before FoxSDK.init).
package com.lechuan.midunovel.view.holder;

import android.os.Handler;
import android.os.Looper;

import com.lechuan.midunovel.view.FoxSDK;

public class FoxNativeSplashHolder {

    /**
     * The splash ad's callbacks.
     */
    public interface LoadSplashAdListener {
        void onAdActivityClose(String s);

        void onAdClick();

        void onAdExposure();

        void onCloseClick();

        void onError(String s);

        void onFailedToReceiveAd();

        void onLoadFailed();

        void onReceiveAd();

        void onTimeOut();

        void splashAdSuccess(FoxSplashAd foxSplashAd);
    }

    public void loadSplashAd(final int slotId, final String userId, final LoadSplashAdListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!FoxSDK.isInit()) {
                    listener.onError("FoxSDK not initialized");
                    listener.onLoadFailed();
                    return;
                }
                listener.onReceiveAd();
                listener.splashAdSuccess(new FoxSplashAd(FoxSDK.getApplication(), slotId, listener));
            }
        });
    }
}
