// Stand-in for the emoji package com.sqk.emojirelease (not served by any registry here): one emoji,
// its text code such as "[微笑]" and the drawable that shows it.
package com.sqk.emojirelease;

public class Emoji {

    private final String content;
    private final int imageUri;

    public Emoji(String content, int imageUri) {
        this.content = content;
        this.imageUri = imageUri;
    }

    public String getContent() {
        return content;
    }

    /**
     * The drawable resource id of the emoji's image.
     */
    public int getImageUri() {
        return imageUri;
    }
}
