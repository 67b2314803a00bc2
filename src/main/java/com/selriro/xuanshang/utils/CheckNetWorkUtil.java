package com.selriro.xuanshang.utils;

/**
 * Holds whether the app's network checks may go on; leaving the app stops them with notRun().
 */
public class CheckNetWorkUtil {

    private static volatile CheckNetWorkUtil instance;

    private volatile boolean isRun = true;

    private CheckNetWorkUtil() {
    }

    public static CheckNetWorkUtil getInstance() {
        if (instance == null) {
            synchronized (CheckNetWorkUtil.class) {
                if (instance == null) {
                    instance = new CheckNetWorkUtil();
                }
            }
        }
        return instance;
    }

    /**
     * Stops the checks, as the app is being left.
     */
    public void notRun() {
        isRun = false;
    }
}
