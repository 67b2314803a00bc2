// Stand-in for the shenshi ad SDK (com.shenshi.sdk, not served by any registry here): a video ad's
// playback callbacks.
package com.shenshi.sdk;

public interface VideoListener {
    void onVideoBreak();

    void onVideoEnd();

    void onVideoError();

    void onVideoLoad(VideoController.Metadata metadata);

    void onVideoPause();

    void onVideoPlay();

    void onVideoStart();

    void onVideoTimeUpdate(double currentTime, double duration);

    void onVideoVolumeChange(double volume, boolean muted);
}
