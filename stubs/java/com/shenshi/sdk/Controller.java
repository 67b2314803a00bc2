// Stand-in for the shenshi ad SDK (com.shenshi.sdk, not served by any registry here): a plain
// stand-in for the ad service. show() plays a video ad at once, with no real video: load,
// impression, video start, video end and close, in that order on the main thread. show(container)
// puts a placeholder banner into the container.
package com.shenshi.sdk;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

public class Controller {

    // Seconds of the stand-in video.
    private static final double VIDEO_SECONDS = 15;

    private final String codeId;
    private final int type;
    private Listener listener;
    private VideoListener videoListener;
    private int retries;

    public Controller(String codeId, int type) {
        this.codeId = codeId;
        this.type = type;
    }

    public String getCodeId() {
        return codeId;
    }

    public int getType() {
        return type;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setVideoListener(VideoListener videoListener) {
        this.videoListener = videoListener;
    }

    /**
     * How often a failed load is tried again; this stand-in's loads do not fail.
     */
    public void autoRetry(int times) {
        this.retries = times;
    }

    public void show() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onLoaded();
                }
                if (videoListener != null) {
                    videoListener.onVideoLoad(new VideoController.Metadata(VIDEO_SECONDS));
                }
                if (listener != null) {
                    listener.onOpened();
                    listener.onImpressionFinished();
                }
                if (videoListener != null) {
                    videoListener.onVideoStart();
                    videoListener.onVideoEnd();
                }
                if (listener != null) {
                    listener.onClosed();
                }
            }
        });
    }

    /**
     * A banner: one placeholder view replacing the container's content. A tap on it is a click.
     */
    public void show(ViewGroup container) {
        View banner = new View(container.getContext());
        banner.setBackgroundColor(Color.LTGRAY);
        int height = (int) (60 * container.getResources().getDisplayMetrics().density);
        banner.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        banner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClicked();
                }
            }
        });
        container.removeAllViews();
        container.addView(banner);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onLoaded();
                    listener.onRendered();
                    listener.onImpressionFinished();
                }
            }
        });
    }
}
