// Stand-in for the JMessage IM SDK (cn.jpush.im, not served by any registry here): an IM account,
// known by its user name.
package cn.jpush.im.android.api.model;

import java.io.File;

public class UserInfo {

    /**
     * The profile fields that JMessageClient.updateMyInfo can update.
     */
    public enum Field {
        nickname
    }

    private String userName;
    private String nickname;
    private File avatarFile;

    public UserInfo(String userName) {
        this.userName = userName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    /**
     * The avatar's local file, or null when the account has none.
     */
    public File getAvatarFile() {
        return avatarFile;
    }

    public void setAvatarFile(File avatarFile) {
        this.avatarFile = avatarFile;
    }
}
