package com.selriro.xuanshang.utils;

import com.selriro.xuanshang.base.BaseApplication;

/**
 * Screen facts.
 */
public class UIUtil {

    /**
     * The screen width in pixels.
     */
    public static int getScreenWidth() {
        return BaseApplication.getInstance().getResources().getDisplayMetrics().widthPixels;
    }
}
