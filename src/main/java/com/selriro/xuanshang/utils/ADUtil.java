package com.selriro.xuanshang.utils;

import android.app.Activity;
import android.view.ViewGroup;

import com.kc.openset.OSETListener;
import com.kc.openset.OSETVideoListener;
import com.kc.openset.ads.VideoAdLoader;
import com.kc.openset.sdk.SDKErrorListener;
import com.selriro.xuanshang.api.Api;
import com.selriro.xuanshang.api.ApiCallback;
import com.selriro.xuanshang.entity.AdShow;
import com.selriro.xuanshang.entity.HttpEntity;
import com.shenshi.sdk.Controller;
import com.shenshi.sdk.Listener;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The app's ads: the reward video and the banner. Each show and click is reported to the server,
 * which pays for them.
 */
public class ADUtil {

    // Placeholder ids, to be replaced by the real ones of the ad account.
    public static final String VIDEO_AD_ID = "YOUR_VIDEO_AD_ID";
    public static final String APP_ID = "YOUR_APP_ID";

    // The ad network's type for a banner.
    private static final int TYPE_BANNER = 1;

    /**
     * Plays the reward video of the default slot.
     */
    public static void showRewardVideo(Activity activity) {
        showRewardVideo(activity, VIDEO_AD_ID, null);
    }

    /**
     * Plays the reward video of slotId. listener (may be null) hears the show, click, video start,
     * video end and close, the last two with the slot's reward key.
     */
    public static void showRewardVideo(final Activity activity, final String slotId, final OSETVideoListener listener) {
        VideoAdLoader.getInstance().showVideoAd(activity, true, slotId, slotId, APP_ID, 0, new OSETVideoListener() {
            @Override
            public void onShow() {
                reportShow(activity, slotId);
                if (listener != null)
                    listener.onShow();
            }

            @Override
            public void onClick() {
                reportClick(activity, slotId);
                if (listener != null)
                    listener.onClick();
            }

            @Override
            public void onClose(String key) {
                if (listener != null)
                    listener.onClose(key);
            }

            @Override
            public void onVideoStart() {
                if (listener != null)
                    listener.onVideoStart();
            }

            @Override
            public void onVideoEnd(String key) {
                if (listener != null)
                    listener.onVideoEnd(key);
            }
        }, new SDKErrorListener() {
            @Override
            public void onerror() {
                Logger.e("ADUtil", "reward video failed: " + slotId);
            }
        });
    }

    /**
     * Shows the banner of slotId in container, replacing what it held. listener may be null.
     */
    public static void getBanner(final Activity activity, ViewGroup container, final String slotId, final OSETListener listener) {
        Controller controller = new Controller(slotId, TYPE_BANNER);
        controller.setListener(new Listener() {
            @Override
            public void onClicked() {
                reportClick(activity, slotId);
                if (listener != null)
                    listener.onClick();
            }

            @Override
            public void onClosed() {
                if (listener != null)
                    listener.onClose();
            }

            @Override
            public void onFailedToLoad(Exception e) {
                Logger.e("ADUtil", "banner failed: " + slotId + " " + e.getMessage());
            }

            @Override
            public void onImpressionFailed() {
                Logger.e("ADUtil", "banner impression failed: " + slotId);
            }

            @Override
            public void onImpressionFinished() {
                reportShow(activity, slotId);
                if (listener != null)
                    listener.onShow();
            }

            @Override
            public void onImpressionReceivedError(int code, String message) {
                Logger.e("ADUtil", "banner error: " + slotId + " " + code + " " + message);
            }

            @Override
            public void onLeftApplication() {
            }

            @Override
            public void onLoaded() {
            }

            @Override
            public void onOpened() {
            }

            @Override
            public void onRendered() {
            }
        });
        controller.show(container);
    }

    private static void reportShow(Activity activity, String slotId) {
        AdShow adShow = new AdShow();
        adShow.setAdId(slotId);
        adShow.setTime(System.currentTimeMillis());
        ArrayList<AdShow> list = new ArrayList<>();
        list.add(adShow);
        Api.adShow(activity, list, new ApiCallback<String>() {
            @Override
            public void onSuccess(String model, HttpEntity<String> entity) {
            }

            @Override
            public void onFail(int code, String msg) {
            }
        });
    }

    private static void reportClick(Activity activity, String slotId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("adId", slotId);
        map.put("time", System.currentTimeMillis());
        Api.adClick(activity, map, new ApiCallback<String>() {
            @Override
            public void onSuccess(String model, HttpEntity<String> entity) {
            }

            @Override
            public void onFail(int code, String msg) {
            }
        });
    }
}
