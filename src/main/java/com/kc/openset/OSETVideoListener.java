package com.kc.openset;

/**
 * What the caller of a video ad hears of it. key is the reward key of the ad's slot.
 */
public interface OSETVideoListener {
    void onShow();

    void onClick();

    void onClose(String key);

    void onVideoStart();

    void onVideoEnd(String key);
}
