// Stand-in for the JMessage IM SDK (cn.jpush.im, not served by any registry here): the IM service
// kept in memory, accounts by user name. The app never logs in to it, so "my" account is the one
// this process updates: its avatar, and its name and fields once updateMyInfo names it. Every call
// answers on the main thread, code 0 for success.
package cn.jpush.im.android.api;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import cn.jpush.im.android.api.callback.GetUserInfoCallback;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

public class JMessageClient {

    private static final int CODE_INVALID = 871301;

    private static final Map<String, UserInfo> users = new HashMap<>();
    private static UserInfo myInfo = new UserInfo(null);

    /**
     * The account of userName (the IM account that the app's server keeps for each of its users).
     */
    public static synchronized void getUserInfo(String userName, String appKey, final GetUserInfoCallback callback) {
        if (TextUtils.isEmpty(userName)) {
            answer(callback, CODE_INVALID, "invalid user name", null);
            return;
        }
        UserInfo info = users.get(userName);
        if (info == null) {
            info = new UserInfo(userName);
            users.put(userName, info);
        }
        answer(callback, 0, "Success", info);
    }

    /**
     * Sets field of my account to its value in info; info also names my account if still unnamed.
     */
    public static synchronized void updateMyInfo(UserInfo.Field field, UserInfo info, BasicCallback callback) {
        if (field == null || info == null) {
            answer(callback, CODE_INVALID, "invalid parameters");
            return;
        }
        if (myInfo.getUserName() == null && info.getUserName() != null) {
            myInfo.setUserName(info.getUserName());
            users.put(info.getUserName(), myInfo);
        }
        if (field == UserInfo.Field.nickname) {
            myInfo.setNickname(info.getNickname());
        }
        answer(callback, 0, "Success");
    }

    public static synchronized void updateUserAvatar(File avatar, BasicCallback callback) {
        if (avatar == null || !avatar.isFile()) {
            answer(callback, CODE_INVALID, "invalid avatar file");
            return;
        }
        myInfo.setAvatarFile(avatar);
        answer(callback, 0, "Success");
    }

    /**
     * Ends this process's session: the next updates are for a new, unnamed account.
     */
    public static synchronized void logout() {
        myInfo = new UserInfo(null);
    }

    private static void answer(final BasicCallback callback, final int code, final String msg) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.gotResult(code, msg);
            }
        });
    }

    private static void answer(final GetUserInfoCallback callback, final int code, final String msg, final UserInfo info) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.gotResult(code, msg, info);
            }
        });
    }
}
