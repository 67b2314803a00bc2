package com.kc.openset.tracking;

import android.content.Context;
import android.os.Build;

import com.kc.openset.util.RewardUtils;
import com.kc.openset.util.SdkLogger;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends the ad loaders' events as form POSTs to the URL each caller gives. The requests run off the
 * main thread; a failure is only logged.
 */
public class EventTracker {

    private static final String TAG = "EventTracker";
    private static OkHttpClient client;

    private static synchronized OkHttpClient client() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }

    /**
     * One ad event (request, request_success, imp, click, close) of slot codeid. type is the ad
     * type (0 splash, 4 video) and source the ad network.
     */
    public static void trackEvent(String url, Context context, String codeid, String appid, int type, String source) {
        send(url, event(context, codeid, appid, type, source).build());
    }

    /**
     * One ad error with its text; a null text is sent as "null".
     */
    public static void trackError(String url, Context context, String codeid, String appid, int type, String source, String error) {
        send(url, event(context, codeid, appid, type, source).add("error", String.valueOf(error)).build());
    }

    /**
     * A reward earned on slot slotid, with the slot's reward key.
     */
    public static void postReward(String url, String slotid) {
        FormBody body = new FormBody.Builder()
                .add("slotid", String.valueOf(slotid))
                .add("key", RewardUtils.getRewardKey(slotid))
                .add("time", String.valueOf(System.currentTimeMillis()))
                .build();
        send(url, body);
    }

    private static FormBody.Builder event(Context context, String codeid, String appid, int type, String source) {
        return new FormBody.Builder()
                .add("codeid", String.valueOf(codeid))
                .add("appid", String.valueOf(appid))
                .add("type", String.valueOf(type))
                .add("source", String.valueOf(source))
                .add("package", context == null ? "" : context.getPackageName())
                .add("model", String.valueOf(Build.MODEL))
                .add("time", String.valueOf(System.currentTimeMillis()));
    }

    private static void send(final String url, FormBody body) {
        Request request;
        try {
            request = new Request.Builder().url(url).post(body).build();
        } catch (IllegalArgumentException e) {
            SdkLogger.log(TAG, "bad url " + url);
            return;
        }
        client().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                SdkLogger.log(TAG, url + " failed: " + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                SdkLogger.log(TAG, url + " -> " + response.code());
                response.close();
            }
        });
    }
}
