package com.kc.openset;

/**
 * What the caller of an ad (splash, banner) hears of it.
 */
public interface OSETListener {
    void onShow();

    void onClick();

    void onClose();
}
