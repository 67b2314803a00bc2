// Stand-in for the emoji package com.sqk.emojirelease (not served by any registry here): the emoji
// list (a short one, with placeholder images) and a sampled decode of an emoji image.
package com.sqk.emojirelease;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.selriro.xuanshang.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class EmojiUtil {

    private static List<Emoji> emojiList;

    public static List<Emoji> getEmojiList() {
        if (emojiList == null) {
            List<Emoji> list = new ArrayList<>();
            list.add(new Emoji("[微笑]", R.drawable.emoji_smile));
            list.add(new Emoji("[大笑]", R.drawable.emoji_laugh));
            list.add(new Emoji("[流泪]", R.drawable.emoji_cry));
            list.add(new Emoji("[发怒]", R.drawable.emoji_angry));
            list.add(new Emoji("[爱心]", R.drawable.emoji_heart));
            list.add(new Emoji("[强]", R.drawable.emoji_good));
            emojiList = Collections.unmodifiableList(list);
        }
        return emojiList;
    }

    /**
     * Decodes resId at the largest power-of-two reduction that still covers reqWidth x reqHeight.
     */
    public static Bitmap decodeSampledBitmapFromResource(Resources res, int resId, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(res, resId, options);
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeResource(res, resId, options);
    }

    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            int halfHeight = height / 2;
            int halfWidth = width / 2;
            while (halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }
}
