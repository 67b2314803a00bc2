// Stand-in for the FoxSDK ad SDK (com.lechuan.midunovel, not served by any registry here): a splash
// ad whose view is a plain placeholder. Shown (attached) it reports the exposure and counts down to
// the time-out; a tap reports a click.
package com.lechuan.midunovel.view.holder;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

public class FoxSplashAd {

    private final Context context;
    private final int slotId;
    private final FoxNativeSplashHolder.LoadSplashAdListener listener;
    private ImageView.ScaleType scaleType = ImageView.ScaleType.CENTER_CROP;
    private int countSeconds = 5;
    private ImageView view;

    FoxSplashAd(Context context, int slotId, FoxNativeSplashHolder.LoadSplashAdListener listener) {
        this.context = context;
        this.slotId = slotId;
        this.listener = listener;
    }

    public int getSlotId() {
        return slotId;
    }

    public void setScaleType(ImageView.ScaleType scaleType) {
        this.scaleType = scaleType;
    }

    /**
     * Seconds the ad stays before it times out.
     */
    public void setCountTtime(int seconds) {
        this.countSeconds = seconds;
    }

    public View getView() {
        if (view != null) {
            return view;
        }
        view = new ImageView(context);
        view.setScaleType(scaleType);
        view.setBackgroundColor(Color.LTGRAY);
        final Runnable timeout = new Runnable() {
            @Override
            public void run() {
                listener.onTimeOut();
            }
        };
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                listener.onAdExposure();
                v.postDelayed(timeout, countSeconds * 1000L);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                v.removeCallbacks(timeout);
            }
        });
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAdClick();
            }
        });
        return view;
    }
}
