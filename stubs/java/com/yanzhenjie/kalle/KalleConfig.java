// Stand-in for the Kalle HTTP client (com.yanzhenjie.kalle, not served by any registry here):
// the global settings that Kalle.setConfig takes.
package com.yanzhenjie.kalle;

import com.yanzhenjie.kalle.connect.Interceptor;
import com.yanzhenjie.kalle.connect.Network;
import com.yanzhenjie.kalle.simple.Converter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class KalleConfig {

    private final OkHttpConnectFactory connectFactory;
    private final long connectTimeoutMillis;
    private final long readTimeoutMillis;
    private final Network network;
    private final List<Interceptor> interceptors;
    private final Converter converter;

    private KalleConfig(Builder builder) {
        // With no connect factory set, this falls back to the OkHttp one, whereas Kalle's own
        // default is its URLConnectionFactory over HttpURLConnection.
        this.connectFactory = builder.connectFactory == null
                ? OkHttpConnectFactory.newBuilder().build() : builder.connectFactory;
        this.connectTimeoutMillis = builder.connectTimeoutMillis;
        this.readTimeoutMillis = builder.readTimeoutMillis;
        this.network = builder.network;
        this.interceptors = Collections.unmodifiableList(new ArrayList<>(builder.interceptors));
        this.converter = builder.converter;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public OkHttpConnectFactory getConnectFactory() {
        return connectFactory;
    }

    public long getConnectTimeoutMillis() {
        return connectTimeoutMillis;
    }

    public long getReadTimeoutMillis() {
        return readTimeoutMillis;
    }

    /**
     * Null when no network check is set.
     */
    public Network getNetwork() {
        return network;
    }

    public List<Interceptor> getInterceptors() {
        return interceptors;
    }

    public Converter getConverter() {
        return converter;
    }

    public static class Builder {

        private OkHttpConnectFactory connectFactory;
        private long connectTimeoutMillis = 10000;
        private long readTimeoutMillis = 10000;
        private Network network;
        private final List<Interceptor> interceptors = new ArrayList<>();
        private Converter converter;

        private Builder() {
        }

        public Builder connectFactory(OkHttpConnectFactory factory) {
            this.connectFactory = factory;
            return this;
        }

        public Builder connectionTimeout(int timeout, TimeUnit unit) {
            this.connectTimeoutMillis = unit.toMillis(timeout);
            return this;
        }

        public Builder readTimeout(int timeout, TimeUnit unit) {
            this.readTimeoutMillis = unit.toMillis(timeout);
            return this;
        }

        public Builder network(Network network) {
            this.network = network;
            return this;
        }

        public Builder addInterceptor(Interceptor interceptor) {
            interceptors.add(interceptor);
            return this;
        }

        public Builder converter(Converter converter) {
            this.converter = converter;
            return this;
        }

        public KalleConfig build() {
            return new KalleConfig(this);
        }
    }
}
