// Stand-in for the FoxSDK ad SDK (com.lechuan.midunovel, not served by any registry here): a plain
// stand-in for the ad service that records its set-up.
package com.lechuan.midunovel.view;

import android.app.Application;

public class FoxSDK {

    private static Application application;
    private static String appKey;
    private static String appSecret;

    public static void init(Application app, String key, String secret) {
        application = app;
        appKey = key;
        appSecret = secret;
    }

    public static boolean isInit() {
        return application != null;
    }

    public static Application getApplication() {
        return application;
    }

    public static String getAppKey() {
        return appKey;
    }

    public static String getAppSecret() {
        return appSecret;
    }
}
