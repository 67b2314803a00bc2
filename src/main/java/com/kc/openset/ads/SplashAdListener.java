package com.kc.openset.ads;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.kc.openset.OSETListener;
import com.kc.openset.util.SdkLogger;
import com.kc.openset.tracking.EventTracker;
import com.kc.openset.sdk.SDKErrorListener;
import com.lechuan.midunovel.view.holder.FoxNativeSplashHolder;
import com.lechuan.midunovel.view.holder.FoxSplashAd;

/**
 * Bridges FoxSDK splash callbacks to the caller's listeners. Most callbacks hop to the UI thread
 * through a task that keeps a reference to this object.
 */
public class SplashAdListener implements FoxNativeSplashHolder.LoadSplashAdListener {
    public final ViewGroup container;
    public final Activity activity;
    public final  String codeid;
    public final  String appid;
    public final OSETListener listener;
    public final SDKErrorListener errorListener;

    /**
     * The loader argument is not stored. activity must be non-null because every callback uses it.
     */
    public SplashAdListener(SplashAdLoader splashAdLoader,  ViewGroup container, Activity activity, String codeid, String appid, OSETListener listener, SDKErrorListener errorListener) {
        this.container = container;
        this.activity = activity;
        this.codeid = codeid;
        this.appid = appid;
        this.listener = listener;
        this.errorListener = errorListener;

    }
    @Override
    public void onAdActivityClose(String arge) {
        activity.runOnUiThread(new SplashActivityCloseTask(this));
    }

    @Override
    public void onAdClick() {
        activity.runOnUiThread(new SplashClickTask(this));
    }

    @Override
    public void onAdExposure() {
        activity.runOnUiThread(new SplashExposureTask(this));
    }

    @Override
    public void onCloseClick() {
        activity.runOnUiThread(new SplashCloseClickTask(this));
    }

    /**
     * Only logs; neither the listener nor errorListener is called.
     */
    @Override
    public void onError(String args) {
        SdkLogger.log("showSplashError","onError--code:H "+ args);
    }

    @Override
    public void onFailedToReceiveAd() {
        activity.runOnUiThread(new SplashFailedToReceiveTask(this));
    }

    @Override
    public void onLoadFailed() {
        activity.runOnUiThread(new SplashLoadFailedTask(this));
    }

    /**
     * Only logs; the ad view is attached in splashAdSuccess.
     */
    @Override
    public void onReceiveAd() {
        SdkLogger.log("showSplashError","onReceiveAd");
    }

    @Override
    public void onTimeOut() {
        activity.runOnUiThread(new SplashTimeoutTask(this));
    }

    @Override
    public void splashAdSuccess(FoxSplashAd foxSplashAd) {
        // A null ad, a null view, a null container or a finishing activity all end in onClose,
        // with no tracking event.
        View view =null;
        if (foxSplashAd != null) {
            //设置ImageView的ScaleType
            foxSplashAd.setScaleType(ImageView.ScaleType.FIT_XY);
            //设置倒计时时间
            foxSplashAd.setCountTtime(5);
            //获取可以直接展示的广告View
            view = foxSplashAd.getView();
        }
        //广告View、容器可用且Activity未结束时才展示
        if (view != null && container != null && !activity.isFinishing()) {
            // request_success is tracked only when the view is actually attached.
            EventTracker.trackEvent("https://track.sdk.example/track/event/request_success", activity, codeid, appid, 0, "tuia");
            // Clears earlier content so that the ad view is the only child of the container.
            container.removeAllViews();
            //此View，可以直接添加容器后直接展示
            container.addView(view);
        } else {
            //广告不展示时，直接关闭广告
            activity.runOnUiThread(new SplashCloseTask(this));
        }
    }
}
