// Stand-in for the JMessage IM SDK (cn.jpush.im, not served by any registry here): a message's
// content, serialised to JSON with its fields as keys.
package cn.jpush.im.android.api.content;

import com.google.gson.Gson;

import cn.jpush.im.android.api.enums.ContentType;

public abstract class MessageContent {

    public abstract ContentType getContentType();

    public String toJson() {
        return new Gson().toJson(this);
    }
}
