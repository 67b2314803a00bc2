// Stand-in for the shenshi ad SDK (com.shenshi.sdk, not served by any registry here): an ad's
// callbacks.
package com.shenshi.sdk;

public interface Listener {
    void onClicked();

    void onClosed();

    void onFailedToLoad(Exception e);

    void onImpressionFailed();

    void onImpressionFinished();

    void onImpressionReceivedError(int code, String message);

    void onLeftApplication();

    void onLoaded();

    void onOpened();

    void onRendered();
}
