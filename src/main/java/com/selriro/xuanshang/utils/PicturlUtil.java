package com.selriro.xuanshang.utils;

import android.app.Activity;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * Opens the picture picker. The result comes back to the activity's onActivityResult with request
 * code 188 (PictureConfig.CHOOSE_REQUEST), read with PictureSelector.obtainMultipleResult.
 */
public class PicturlUtil {

    /**
     * Picks up to maxNum images. selectList holds the images already picked; the picker starts
     * empty and its result replaces them.
     */
    public static void selectPicture(Activity activity, List<LocalMedia> selectList, int maxNum) {
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(maxNum)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }
}
