// Stand-in for the JMessage IM SDK (cn.jpush.im, not served by any registry here): one chat message,
// its sender, content and creation time.
package cn.jpush.im.android.api.model;

import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.enums.ContentType;

public class Message {

    private final UserInfo fromUser;
    private final MessageContent content;
    private final long createTime;

    public Message(UserInfo fromUser, MessageContent content, long createTime) {
        this.fromUser = fromUser;
        this.content = content;
        this.createTime = createTime;
    }

    public UserInfo getFromUser() {
        return fromUser;
    }

    public MessageContent getContent() {
        return content;
    }

    public ContentType getContentType() {
        return content.getContentType();
    }

    /**
     * Milliseconds since the epoch.
     */
    public long getCreateTime() {
        return createTime;
    }
}
