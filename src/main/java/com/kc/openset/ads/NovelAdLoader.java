package com.kc.openset.ads;

import android.content.Context;
import android.graphics.Color;

import com.iBookStar.views.YmConfig;
import com.kc.openset.util.SdkLogger;

/**
 * Thin wrapper over the YmConfig novel reader setup, with one lazily created shared instance.
 */
public class NovelAdLoader {
    public static NovelAdLoader instance;

    public static NovelAdLoader getInstance() {
        if (instance == null) {
            instance = new NovelAdLoader();
        }
        return instance;
    }

    public void initNovel(Context context, String codeid) {
        YmConfig.initNovel(context, codeid);
        SdkLogger.log("initerror", "ym\u521d\u59cb\u5316\u6210\u529f");
    }

    public void openReader(String userId) {
        // Each call registers an observer that ignores task completion.
        YmConfig.setNovelTaskObserver(new YmConfig.MNovelTaskObserver() {
            @Override
            public void onTaskComplete() {
            }
        });
        YmConfig.setTitleBarColors(Color.WHITE, Color.BLACK);

        // A null or empty userId is not passed to setOutUserId.
        if (userId != null && !userId.equals("")) {
            YmConfig.setOutUserId(userId);
        }

        YmConfig.openReader();

    }
}
