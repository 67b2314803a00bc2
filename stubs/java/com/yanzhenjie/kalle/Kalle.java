// Stand-in for the Kalle HTTP client (com.yanzhenjie.kalle, not served by any registry here):
// the entry point; requests are handed on to OkHttp 3.12 and run off the main thread, and
// their callbacks come back on the main thread.
package com.yanzhenjie.kalle;

import android.os.Handler;
import android.os.Looper;

import com.yanzhenjie.kalle.connect.Network;
import com.yanzhenjie.kalle.download.DownloadRequest;
import com.yanzhenjie.kalle.exception.NetworkError;
import com.yanzhenjie.kalle.simple.SimpleRequest;

import java.io.IOException;

import javax.net.ssl.SSLSocketFactory;

import okhttp3.Call;
import okhttp3.Request;

public final class Kalle {

    private static KalleConfig sConfig;

    private Kalle() {
    }

    public static synchronized void setConfig(KalleConfig config) {
        sConfig = config;
    }

    /**
     * The config set by setConfig, or a default one when none was set.
     */
    public static synchronized KalleConfig getConfig() {
        if (sConfig == null) {
            sConfig = KalleConfig.newBuilder().build();
        }
        return sConfig;
    }

    public static SimpleRequest get(Url url) {
        return new SimpleRequest(RequestMethod.GET, url);
    }

    public static SimpleRequest post(String url) {
        return new SimpleRequest(RequestMethod.POST, Url.newBuilder(url).build());
    }

    /**
     * Cancels the running requests and downloads with this tag; their callbacks get onCancel.
     */
    public static void cancel(Object tag) {
        Task.cancel(tag);
    }

    /**
     * Runs the action on the main thread, after the ones posted before it.
     */
    public static void postMain(Runnable action) {
        new Handler(Looper.getMainLooper()).post(action);
    }

    /**
     * Throws NetworkError when the config's network check says there is no network.
     */
    public static void checkNetwork() throws NetworkError {
        Network network = getConfig().getNetwork();
        if (network != null && !network.isAvailable()) {
            throw new NetworkError("The network is not available.");
        }
    }

    /**
     * An OkHttp call under the current config.
     */
    public static Call newCall(Request.Builder request, SSLSocketFactory sslSocketFactory) {
        KalleConfig config = getConfig();
        return config.getConnectFactory().newCall(config, request, sslSocketFactory);
    }

    /**
     * The Kalle name of an OkHttp failure.
     */
    public static IOException translate(Call call, IOException e) {
        return getConfig().getConnectFactory().translate(call, e);
    }

    public static class Download {

        private Download() {
        }

        public static DownloadRequest get(String url) {
            return new DownloadRequest(url);
        }
    }
}
