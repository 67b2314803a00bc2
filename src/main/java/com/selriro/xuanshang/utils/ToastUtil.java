package com.selriro.xuanshang.utils;

import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import androidx.annotation.StringRes;

import com.selriro.xuanshang.base.BaseApplication;

/**
 * Short toasts from anywhere, through the application context. Call on the main thread.
 */
public class ToastUtil {

    public static void show(String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        Toast.makeText(BaseApplication.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void show(@StringRes int resId) {
        show(BaseApplication.getInstance().getString(resId));
    }

    /**
     * A toast in the middle of the screen.
     */
    public static void showCenter(String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        Toast toast = Toast.makeText(BaseApplication.getInstance(), msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public static void showCenter(@StringRes int resId) {
        showCenter(BaseApplication.getInstance().getString(resId));
    }
}
