// Stand-in for the Kalle HTTP client (com.yanzhenjie.kalle, not served by any registry here):
// a URL with its query parameters.
package com.yanzhenjie.kalle;

import com.yanzhenjie.kalle.exception.URLError;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;

public class Url {

    private final String base;
    private final List<Params> queries;

    private Url(Builder builder) {
        this.base = builder.base;
        this.queries = new ArrayList<>(builder.queries);
    }

    public static Builder newBuilder(String url) {
        return new Builder(url);
    }

    /**
     * Parses the URL and appends the query. A URL that OkHttp can not parse gives URLError.
     */
    public HttpUrl toHttpUrl() throws URLError {
        HttpUrl url = base == null ? null : HttpUrl.parse(base);
        if (url == null) {
            throw new URLError("The url is invalid: " + base);
        }
        HttpUrl.Builder builder = url.newBuilder();
        for (Params params : queries) {
            for (Map.Entry<String, String> entry : params.entries()) {
                builder.addQueryParameter(entry.getKey(), entry.getValue());
            }
        }
        return builder.build();
    }

    @Override
    public String toString() {
        try {
            return toHttpUrl().toString();
        } catch (URLError e) {
            return String.valueOf(base);
        }
    }

    public static class Builder {

        private final String base;
        private final List<Params> queries = new ArrayList<>();

        private Builder(String url) {
            this.base = url;
        }

        public Builder addQuery(Params params) {
            queries.add(params);
            return this;
        }

        public Url build() {
            return new Url(this);
        }
    }
}
