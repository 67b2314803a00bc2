package com.kc.openset.util;

import android.util.Log;

/**
 * The ad loaders' log.
 */
public class SdkLogger {

    public static void log(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
