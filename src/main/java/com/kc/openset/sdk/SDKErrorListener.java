package com.kc.openset.sdk;

/**
 * Told when an ad could not be loaded or shown.
 */
public interface SDKErrorListener {
    void onerror();
}
