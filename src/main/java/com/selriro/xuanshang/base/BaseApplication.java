package com.selriro.xuanshang.base;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.selriro.xuanshang.api.Api;

/**
 * The application: sets up routing and the HTTP client before any screen opens, and gives the
 * utils their Context.
 */
public class BaseApplication extends Application {

    private static BaseApplication instance;

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        ARouter.init(this);
        Api.initConfig(this);
    }
}
