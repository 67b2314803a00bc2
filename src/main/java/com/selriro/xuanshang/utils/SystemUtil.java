package com.selriro.xuanshang.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import com.selriro.xuanshang.base.BaseApplication;

/**
 * Facts about the device and this app.
 */
public class SystemUtil {

    /**
     * The phone model and system version, e.g. "Pixel 5,Android 13".
     */
    public static String getDeviceData() {
        return Build.MODEL + ",Android " + Build.VERSION.RELEASE;
    }

    /**
     * This app's versionName, or "" when it cannot be read.
     */
    public static String getAppVersionName() {
        return AdShowUtil.getVerName(BaseApplication.getInstance());
    }

    /**
     * The manifest's meta-data "UMENG_CHANNEL" of the application, or "" when absent.
     */
    public static String getUMengChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            if (metaData != null) {
                Object channel = metaData.get("UMENG_CHANNEL");
                if (channel != null) {
                    return channel.toString();
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }
}
