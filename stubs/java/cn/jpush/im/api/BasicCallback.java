// Stand-in for the JMessage IM SDK (cn.jpush.im, not served by any registry here): the answer of a
// call, code 0 for success.
package cn.jpush.im.api;

public abstract class BasicCallback {

    public abstract void gotResult(int responseCode, String responseMessage);
}
