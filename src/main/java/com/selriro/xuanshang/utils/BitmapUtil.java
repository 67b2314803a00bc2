package com.selriro.xuanshang.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

/**
 * Image loading with Glide; url may be a web address or a local file path.
 */
public class BitmapUtil {

    public static void showImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * Loads the image cropped to the view with its corners rounded by radius dp.
     */
    public static void showRadiusImage(Context context, String url, int radius, ImageView imageView) {
        Glide.with(context)
                .load(url)
                .transform(new CenterCrop(), new RoundedCorners(DisplayUtil.dipToPixel(radius)))
                .into(imageView);
    }
}
