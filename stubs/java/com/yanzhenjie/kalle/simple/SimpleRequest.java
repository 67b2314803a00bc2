// Stand-in for the Kalle HTTP client (com.yanzhenjie.kalle, not served by any registry here):
// the builder that Kalle.get and Kalle.post return.
package com.yanzhenjie.kalle.simple;

import com.yanzhenjie.kalle.Canceller;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.KalleConfig;
import com.yanzhenjie.kalle.RequestBody;
import com.yanzhenjie.kalle.RequestMethod;
import com.yanzhenjie.kalle.Task;
import com.yanzhenjie.kalle.Url;

import java.io.IOException;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class SimpleRequest {

    private final RequestMethod method;
    private final Url url;
    private final List<Map.Entry<String, String>> headers = new ArrayList<>();
    private RequestBody body;
    private Object tag;

    public SimpleRequest(RequestMethod method, Url url) {
        this.method = method;
        this.url = url;
    }

    /**
     * Adds a header; the same name may be added again. A null value sends no header.
     */
    public SimpleRequest addHeader(String name, String value) {
        headers.add(new AbstractMap.SimpleImmutableEntry<>(name, value));
        return this;
    }

    public SimpleRequest tag(Object tag) {
        this.tag = tag;
        return this;
    }

    public SimpleRequest body(RequestBody body) {
        this.body = body;
        return this;
    }

    /**
     * Starts the request on OkHttp's worker thread. The interceptors and the converter run
     * there; the callback gets onStart, then onResponse, onException or onCancel, then onEnd,
     * all on the main thread.
     */
    public <S, F> Canceller perform(final Callback<S, F> callback) {
        final Task task = new Task(tag);
        Kalle.postMain(new Runnable() {
            @Override
            public void run() {
                callback.onStart();
            }
        });

        final KalleConfig config = Kalle.getConfig();
        Request.Builder request;
        try {
            Kalle.checkNetwork();
            request = buildRequest();
        } catch (IOException | IllegalArgumentException e) {
            deliverException(task, callback, e);
            return task;
        }

        Call call = Kalle.newCall(request, null);
        task.start(call);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                task.finish();
                deliverException(task, callback, Kalle.translate(call, e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    ResponseBody responseBody = response.body();
                    String string = responseBody == null ? "" : responseBody.string();
                    Converter converter = config.getConverter();
                    if (converter == null) {
                        throw new IllegalStateException("No converter is set in KalleConfig.");
                    }
                    final SimpleResponse<S, F> result = converter.convert(callback.getSucceed(),
                            callback.getFailed(), response.code(), response.headers(), string);
                    task.finish();
                    Kalle.postMain(new Runnable() {
                        @Override
                        public void run() {
                            if (task.isCancelled()) {
                                callback.onCancel();
                            } else {
                                callback.onResponse(result);
                            }
                            callback.onEnd();
                        }
                    });
                } catch (IOException e) {
                    task.finish();
                    deliverException(task, callback, Kalle.translate(call, e));
                } catch (Exception e) {
                    task.finish();
                    deliverException(task, callback, e);
                } finally {
                    response.close();
                }
            }
        });
        return task;
    }

    private Request.Builder buildRequest() throws IOException {
        Request.Builder builder = new Request.Builder().url(url.toHttpUrl());
        for (Map.Entry<String, String> header : headers) {
            if (header.getValue() != null) {
                builder.addHeader(header.getKey(), header.getValue());
            }
        }
        if (method == RequestMethod.POST) {
            okhttp3.RequestBody requestBody = body == null
                    ? okhttp3.RequestBody.create(null, new byte[0]) : body.toOkHttp();
            builder.post(requestBody);
        } else {
            builder.get();
        }
        return builder;
    }

    // 取消的请求只收到 onCancel
    private static <S, F> void deliverException(final Task task, final Callback<S, F> callback,
                                                final Exception e) {
        Kalle.postMain(new Runnable() {
            @Override
            public void run() {
                if (task.isCancelled()) {
                    callback.onCancel();
                } else {
                    callback.onException(e);
                }
                callback.onEnd();
            }
        });
    }
}
