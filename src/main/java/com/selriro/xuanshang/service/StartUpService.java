/*
 * Each start command posts the package name and the current time in ms through Api.apkStart. The
 * service stops itself once either callback arrives, and it offers no binding.
 */
package com.selriro.xuanshang.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.selriro.xuanshang.api.Api;
import com.selriro.xuanshang.api.ApiCallback;
import com.selriro.xuanshang.entity.HttpEntity;

import java.util.HashMap;

/**
 * Reports the app's start to the server (Api.apkStart), then stops itself.
 */
public class StartUpService extends Service {

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("packName", getPackageName());
        map.put("time", System.currentTimeMillis());
        Api.apkStart(this, map, new ApiCallback<String>() {
            @Override
            public void onSuccess(String model, HttpEntity<String> entity) {
                // stopSelf(startId) ends the service only if no newer start came in, so
                // overlapping starts each finish their report.
                stopSelf(startId);
            }

            @Override
            public void onFail(int code, String msg) {
                stopSelf(startId);
            }
        });
        // If the process dies before the report ends, the system does not restart the service to
        // retry it.
        return START_NOT_STICKY;
    }
}
