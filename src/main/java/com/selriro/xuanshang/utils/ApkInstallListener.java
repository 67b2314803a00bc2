package com.selriro.xuanshang.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.text.TextUtils;

import com.selriro.xuanshang.api.Api;
import com.selriro.xuanshang.api.ApiCallback;
import com.selriro.xuanshang.entity.ApkInstall;
import com.selriro.xuanshang.entity.HttpEntity;

import java.util.HashMap;

/**
 * While registered, reports every package installed on the device to the server (Api.apkInstall).
 */
public class ApkInstallListener {

    private static final String TAG = "ApkInstallListener";

    private final Context context;
    private boolean registered;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Uri data = intent.getData();
            if (!Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction()) || data == null) {
                return;
            }
            // The data is "package:<name>".
            String packName = data.getSchemeSpecificPart();
            if (!TextUtils.isEmpty(packName)) {
                report(packName);
            }
        }
    };

    public ApkInstallListener(Context context) {
        this.context = context;
    }

    public void register() {
        if (registered) {
            return;
        }
        IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
        filter.addDataScheme("package");
        context.registerReceiver(receiver, filter);
        registered = true;
    }

    public void unregister() {
        if (!registered) {
            return;
        }
        context.unregisterReceiver(receiver);
        registered = false;
    }

    /**
     * Sends the fields of an ApkInstall: the package, the time, and this app as the source.
     * frogound is left at its default 0.
     */
    private void report(String packName) {
        ApkInstall install = new ApkInstall();
        install.setPackName(packName);
        install.setSource(context.getPackageName());
        install.setTime(System.currentTimeMillis());

        HashMap<String, Object> map = new HashMap<>();
        map.put("frogound", install.getFrogound());
        map.put("source", install.getSource());
        map.put("packName", install.getPackName());
        map.put("time", install.getTime());

        Logger.d(TAG, "installed: " + packName);
        Api.apkInstall(context, map, new ApiCallback<String>() {
            @Override
            public void onSuccess(String model, HttpEntity<String> entity) {
            }

            @Override
            public void onFail(int code, String msg) {
            }
        });
    }
}
