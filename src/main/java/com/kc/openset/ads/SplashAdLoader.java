package com.kc.openset.ads;

import android.app.Activity;
import android.app.Application;
import android.view.ViewGroup;

import com.kc.openset.OSETListener;
import com.kc.openset.tracking.EventTracker;
import com.kc.openset.sdk.SDKErrorListener;
import com.lechuan.midunovel.view.FoxSDK;
import com.lechuan.midunovel.view.holder.FoxNativeAdHelper;
import com.lechuan.midunovel.view.holder.FoxNativeSplashHolder;

/**
 * Holds one lazily created shared instance and starts FoxSDK splash ads.
 */
public class SplashAdLoader {
    /**
     * 单例实例
     */
    public static SplashAdLoader instance;

    /**
     * Creates the instance on the first call; later calls return that same object.
     */
    public static SplashAdLoader getInstance() {
        if (instance == null) {
            instance = new SplashAdLoader();
        }
        return instance;
    }

    /**
     * 初始化FoxSDK
     */
    public void init(Application application, String appkey, String secretkey) {
        FoxSDK.init(application, appkey, secretkey);
    }


    /**
     * 创建loadSplash调用开屏广告
     */

    public void loadSplash(Activity activity, String appid, String codeid, String positionId, ViewGroup container, OSETListener listener, SDKErrorListener errorListener) {
        //获取开屏广告展示者
        FoxNativeSplashHolder splashHolder = FoxNativeAdHelper.getNativeSplashHolder();
        //创建开屏广告请求监听对应回调
        FoxNativeSplashHolder.LoadSplashAdListener splashListener =new SplashAdListener(SplashAdLoader.this,container, activity,  codeid,appid, listener, errorListener);
        // A null or non-numeric positionId throws NumberFormatException here, before the request
        // event is sent and before any listener can report the failure.
        int slotId = Integer.parseInt(positionId);
        EventTracker.trackEvent("https://track.sdk.example/track/event/request", activity, codeid, appid, 0, "tuia");

        //加载开屏广告
        splashHolder.loadSplashAd(slotId, "a", splashListener);
    }



}
