// Stand-in for the Kalle HTTP client (com.yanzhenjie.kalle, not served by any registry here):
// the callback of a simple request.
package com.yanzhenjie.kalle.simple;

import java.lang.reflect.Type;

/**
 * Every method runs on the main thread, in the order onStart, then one of onResponse,
 * onException or onCancel, then onEnd.
 */
public abstract class Callback<Succeed, Failed> {

    /**
     * The type the converter makes of a succeeded response.
     */
    public abstract Type getSucceed();

    /**
     * The type the converter makes of a failed response.
     */
    public abstract Type getFailed();

    public abstract void onStart();

    public abstract void onResponse(SimpleResponse<Succeed, Failed> response);

    public abstract void onException(Exception e);

    public abstract void onCancel();

    public abstract void onEnd();
}
