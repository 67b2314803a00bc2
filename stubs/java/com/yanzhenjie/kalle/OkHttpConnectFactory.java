// Stand-in for the Kalle HTTP client (com.yanzhenjie.kalle, not served by any registry here):
// the connection side, handed on to OkHttp 3.12; it also names OkHttp's failures the Kalle way.
package com.yanzhenjie.kalle;

import com.yanzhenjie.kalle.connect.Interceptor;
import com.yanzhenjie.kalle.exception.ConnectTimeoutError;
import com.yanzhenjie.kalle.exception.HostError;
import com.yanzhenjie.kalle.exception.ReadTimeoutError;
import com.yanzhenjie.kalle.exception.WriteException;

import java.io.IOException;
import java.net.ConnectException;
import java.net.NoRouteToHostException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLSocketFactory;

import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.EventListener;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class OkHttpConnectFactory {

    private OkHttpClient client;
    private KalleConfig clientConfig;

    private OkHttpConnectFactory() {
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * The client for this config, made once: its timeouts and interceptors. The config has no
     * write timeout of its own, so writing gets the read timeout.
     */
    public synchronized OkHttpClient getClient(KalleConfig config) {
        if (client == null || clientConfig != config) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .connectTimeout(config.getConnectTimeoutMillis(), TimeUnit.MILLISECONDS)
                    .readTimeout(config.getReadTimeoutMillis(), TimeUnit.MILLISECONDS)
                    .writeTimeout(config.getReadTimeoutMillis(), TimeUnit.MILLISECONDS)
                    .eventListenerFactory(new EventListener.Factory() {
                        @Override
                        public EventListener create(Call call) {
                            Stage stage = call.request().tag(Stage.class);
                            return stage == null ? EventListener.NONE : stage;
                        }
                    });
            for (Interceptor interceptor : config.getInterceptors()) {
                builder.addInterceptor(interceptor);
            }
            client = builder.build();
            clientConfig = config;
        }
        return client;
    }

    /**
     * A call that records how far it got, for translate(). A null sslSocketFactory keeps the
     * client's own.
     */
    @SuppressWarnings("deprecation")
    public Call newCall(KalleConfig config, Request.Builder request, SSLSocketFactory sslSocketFactory) {
        OkHttpClient okHttpClient = getClient(config);
        if (sslSocketFactory != null) {
            okHttpClient = okHttpClient.newBuilder().sslSocketFactory(sslSocketFactory).build();
        }
        return okHttpClient.newCall(request.tag(Stage.class, new Stage()).build());
    }

    /**
     * Names an OkHttp failure by where the call stood: not connected yet, sending, or reading.
     * Failures with no Kalle name are returned as they are.
     */
    public IOException translate(Call call, IOException e) {
        Stage stage = call.request().tag(Stage.class);
        boolean connected = stage != null && stage.connected;
        boolean reading = stage != null && stage.reading;
        String message = e.getMessage() == null ? e.getClass().getName() : e.getMessage();
        if (!connected) {
            if (e instanceof SocketTimeoutException) {
                return new ConnectTimeoutError(message, e);
            }
            if (e instanceof UnknownHostException || e instanceof ConnectException
                    || e instanceof NoRouteToHostException) {
                return new HostError(message, e);
            }
            return e;
        }
        if (!reading) {
            return new WriteException(message, e);
        }
        if (e instanceof SocketTimeoutException) {
            return new ReadTimeoutError(message, e);
        }
        return e;
    }

    /**
     * Tracks one call's progress through OkHttp's events.
     */
    static class Stage extends EventListener {

        volatile boolean connected;
        volatile boolean reading;

        @Override
        public void connectionAcquired(Call call, Connection connection) {
            connected = true;
        }

        @Override
        public void responseHeadersStart(Call call) {
            reading = true;
        }
    }

    public static class Builder {

        private Builder() {
        }

        public OkHttpConnectFactory build() {
            return new OkHttpConnectFactory();
        }
    }
}
