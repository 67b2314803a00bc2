// Stand-in for the iBookStar novel reader SDK (com.iBookStar.views, not served by any registry here):
// a plain stand-in that records the reader's settings and that the reader was opened.
package com.iBookStar.views;

import android.content.Context;

public class YmConfig {

    /**
     * Told when a reading task is done.
     */
    public interface MNovelTaskObserver {
        void onTaskComplete();
    }

    private static Context context;
    private static String codeId;
    private static MNovelTaskObserver novelTaskObserver;
    private static int titleBarBgColor;
    private static int titleBarTextColor;
    private static String outUserId;
    private static boolean readerOpened;

    public static void initNovel(Context ctx, String id) {
        context = ctx;
        codeId = id;
    }

    public static void setNovelTaskObserver(MNovelTaskObserver observer) {
        novelTaskObserver = observer;
    }

    public static void setTitleBarColors(int bgColor, int textColor) {
        titleBarBgColor = bgColor;
        titleBarTextColor = textColor;
    }

    public static void setOutUserId(String userId) {
        outUserId = userId;
    }

    public static void openReader() {
        readerOpened = true;
    }

    public static Context getContext() {
        return context;
    }

    public static String getCodeId() {
        return codeId;
    }

    public static MNovelTaskObserver getNovelTaskObserver() {
        return novelTaskObserver;
    }

    public static int getTitleBarBgColor() {
        return titleBarBgColor;
    }

    public static int getTitleBarTextColor() {
        return titleBarTextColor;
    }

    public static String getOutUserId() {
        return outUserId;
    }

    public static boolean isReaderOpened() {
        return readerOpened;
    }
}
