package com.selriro.xuanshang.utils;

import com.selriro.xuanshang.base.BaseApplication;

/**
 * Unit conversions for the screen.
 */
public class DisplayUtil {

    /**
     * dp to whole pixels, rounded, e.g. 18dp is 54px on a density-3 screen.
     */
    public static int dipToPixel(float dp) {
        float density = BaseApplication.getInstance().getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}
