// Stand-in for the FoxSDK ad SDK (com.lechuan.midunovel, not served by any registry here): hands out
// the splash ad holder.
package com.lechuan.midunovel.view.holder;

public class FoxNativeAdHelper {

    public static FoxNativeSplashHolder getNativeSplashHolder() {
        return new FoxNativeSplashHolder();
    }
}
