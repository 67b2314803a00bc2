package com.kc.openset.ads;

import android.app.Activity;
import android.util.Log;

import com.kc.openset.OSETVideoListener;
import com.kc.openset.tracking.EventTracker;
import com.kc.openset.util.RewardUtils;
import com.kc.openset.sdk.SDKErrorListener;
import com.shenshi.sdk.Controller;
import com.shenshi.sdk.Listener;
import com.shenshi.sdk.VideoController;
import com.shenshi.sdk.VideoListener;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Shows video ads through the shenshi Controller, using one lazily created shared instance.
 */
public class VideoAdLoader {

    public static VideoAdLoader instance;

    public static VideoAdLoader getInstance() {
        if (instance == null) {
            instance = new VideoAdLoader();
        }
        return instance;
    }

    /**
     * slotid is used for tracking and for reward keys; codeid goes only to the Controller.
     * listener and errorListener must be non-null by the time callbacks fire.
     */
    public void showVideoAd(Activity activity, boolean reward, String slotid, String codeid, String appid, int accuracy, OSETVideoListener listener, SDKErrorListener errorListener) {
        EventTracker.trackEvent("https://track.sdk.example/track/event/request", activity, slotid, appid, 4, "xinyi");
        Controller controller = new Controller(codeid, 2);
        // The reward is posted once per ad, by whichever of onVideoEnd and onClosed fires first.
        final AtomicBoolean rewardPosted = new AtomicBoolean();
        controller.setListener(new Listener() {
            @Override
            public void onClicked() {
                EventTracker.trackEvent("https://track.sdk.example/track/event/click", activity, slotid, appid, 4, "xinyi");
                listener.onClick();
                Log.e("aaaaaa", "---onClicked");
            }

            @Override
            public void onClosed() {
                EventTracker.trackEvent("https://track.sdk.example/track/event/close", activity, slotid, appid, 4, "xinyi");
                // With reward set, the reward is posted here unless onVideoEnd has posted it.
                if (reward && rewardPosted.compareAndSet(false, true)) {
                    EventTracker.postReward("https://api.sdk.example/reward/input/", slotid);
                }
                // The reward key is passed to onClose whether or not reward is set.
                listener.onClose(RewardUtils.getRewardKey(slotid));
                Log.e("aaaaaa", "---onClosed");
            }

            @Override
            public void onFailedToLoad(Exception e) {
                // e.getMessage() may be null, and that null is then sent as the error text.
                EventTracker.trackError("https://track.sdk.example/error/log", activity, slotid, appid, 4, "xinyi", e.getMessage());
                errorListener.onerror();
                Log.e("aaaaaa", "---onFailedToLoad--" + e.getMessage());
            }

            @Override
            public void onImpressionFailed() {
                EventTracker.trackError("https://track.sdk.example/error/log", activity, slotid, appid, 4, "xinyi", "onImpressionFailed");
                errorListener.onerror();
                Log.e("aaaaaa", "---onImpressionFailed");
            }

            @Override
            public void onImpressionFinished() {
                // Unlike the other callbacks, this one notifies the caller before the impression
                // is tracked.
                listener.onShow();
                EventTracker.trackEvent("https://track.sdk.example/track/event/imp", activity, slotid, appid, 4, "xinyi");
                Log.e("aaaaaa", "---onImpressionFinished");
            }

            @Override
            public void onImpressionReceivedError(int code, String message) {
                // Only the numeric code is tracked; the message goes only to the log.
                EventTracker.trackError("https://track.sdk.example/error/log", activity, slotid, appid, 4, "xinyi", code + "");
                errorListener.onerror();
                Log.e("aaaaaa", "---onImpressionReceivedError--code:" + code + "-message:" + message);
            }

            // This callback and the three after it only log; nothing reaches the caller.
            @Override
            public void onLeftApplication() {
                Log.e("aaaaaa", "---onLeftApplication");

            }

            @Override
            public void onLoaded() {
                Log.e("aaaaaa", "---onLoaded");

            }

            @Override
            public void onOpened() {
                Log.e("aaaaaa", "---onOpened");

            }

            @Override
            public void onRendered() {
                Log.e("aaaaaa", "---onRendered");

            }
        });
        // Of the video callbacks, only onVideoStart and onVideoEnd reach the caller; the rest only
        // log.
        controller.setVideoListener(new VideoListener() {

            @Override
            public void onVideoBreak() {
                Log.e("aaaaaa", "---onVideoBreak");

            }

            @Override
            public void onVideoEnd() {
                if (reward && rewardPosted.compareAndSet(false, true)) {
                    EventTracker.postReward("https://api.sdk.example/reward/input/", slotid);
                }
                listener.onVideoEnd(RewardUtils.getRewardKey(slotid));
                Log.e("aaaaaa", "---onVideoEnd");

            }

            @Override
            public void onVideoError() {
                Log.e("aaaaaa", "---onVideoError");

            }

            @Override
            public void onVideoLoad(VideoController.Metadata metadata) {
                Log.e("aaaaaa", "---onVideoLoad");


            }

            @Override
            public void onVideoPause() {
                Log.e("aaaaaa", "---onVideoPause");

            }

            @Override
            public void onVideoPlay() {
                Log.e("aaaaaa", "---onVideoPlay");

            }

            @Override
            public void onVideoStart() {
                listener.onVideoStart();
                Log.e("aaaaaa", "---onVideoStart");

            }

            @Override
            public void onVideoTimeUpdate(double currentTime, double duration) {
                Log.e("aaaaaa", "---onVideoTimeUpdate");

            }

            @Override
            public void onVideoVolumeChange(double volume, boolean muted) {
                Log.e("aaaaaa", "---onVideoVolumeChange");

            }
        });
        // Both listeners are set before show(), so they are in place when the first callback
        // fires.
        controller.autoRetry(0);
        controller.show();
    }

}
