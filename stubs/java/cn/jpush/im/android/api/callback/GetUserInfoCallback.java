// Stand-in for the JMessage IM SDK (cn.jpush.im, not served by any registry here): the answer of a
// user look-up, code 0 with the user.
package cn.jpush.im.android.api.callback;

import cn.jpush.im.android.api.model.UserInfo;

public abstract class GetUserInfoCallback {

    public abstract void gotResult(int responseCode, String responseMessage, UserInfo info);
}
