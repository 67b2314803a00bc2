package com.selriro.xuanshang.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * App facts sent with the requests and ad reports.
 */
public class AdShowUtil {

    /**
     * This app's versionName, sent as the "version" header; "" when it cannot be read.
     */
    public static String getVerName(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionName != null ? packageInfo.versionName : "";
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }
}
