// Stand-in for the Kalle HTTP client (com.yanzhenjie.kalle, not served by any registry here):
// the callback of a download.
package com.yanzhenjie.kalle.download;

/**
 * Every method runs on the main thread, in the order onStart, then one of onFinish,
 * onException or onCancel, then onEnd.
 */
public interface Callback {

    void onStart();

    /**
     * @param path the saved file
     */
    void onFinish(String path);

    void onException(Exception e);

    void onCancel();

    void onEnd();
}
