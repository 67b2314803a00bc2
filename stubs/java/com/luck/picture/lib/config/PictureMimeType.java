// Stand-in for PictureSelector 2.x (com.luck.picture.lib, not served by any registry here): the
// kinds of media a gallery opens on.
package com.luck.picture.lib.config;

public final class PictureMimeType {

    public static final int TYPE_IMAGE = 1;

    private PictureMimeType() {
    }

    public static int ofImage() {
        return TYPE_IMAGE;
    }
}
