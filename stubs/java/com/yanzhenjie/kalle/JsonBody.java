// Stand-in for the Kalle HTTP client (com.yanzhenjie.kalle, not served by any registry here):
// a JSON request body.
package com.yanzhenjie.kalle;

import okhttp3.MediaType;

public class JsonBody implements RequestBody {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private final String json;

    public JsonBody(String json) {
        this.json = json;
    }

    @Override
    public okhttp3.RequestBody toOkHttp() {
        return okhttp3.RequestBody.create(JSON, json == null ? "" : json);
    }

    @Override
    public String toString() {
        return json;
    }
}
