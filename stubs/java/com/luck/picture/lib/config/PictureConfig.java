// Stand-in for PictureSelector 2.x (com.luck.picture.lib, not served by any registry here): the
// picker's request code.
package com.luck.picture.lib.config;

public final class PictureConfig {

    public static final int CHOOSE_REQUEST = 188;

    private PictureConfig() {
    }
}
