/*
 * Logs each call through Logger when enabled. The request line, headers and any text body are
 * logged before the call goes on; other bodies show only their type and length. The status,
 * elapsed time, headers and body of the response follow. The response body is read through a
 * bounded peek, so the caller still gets all of it. A network failure is logged and thrown on.
 */
package com.selriro.xuanshang.api;

import com.selriro.xuanshang.utils.Logger;
import com.yanzhenjie.kalle.connect.Interceptor;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

/**
 * @describe 打印请求和响应日志，不改动内容
 */

public class LoggerInterceptor implements Interceptor {

    //日志中最多打印的响应字节数
    private static final long MAX_BODY = 1024 * 1024;

    private final String tag;
    private final boolean isEnable;

    public LoggerInterceptor(String tag, boolean isEnable) {
        this.tag = tag;
        this.isEnable = isEnable;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // When disabled, nothing is timed, buffered or logged.
        if (!isEnable) {
            return chain.proceed(request);
        }

        Logger.i(tag, "--> " + request.method() + " " + request.url());
        Logger.d(tag, request.headers().toString());
        RequestBody requestBody = request.body();
        if (requestBody != null) {
            MediaType type = requestBody.contentType();
            if (isText(type)) {
                Buffer buffer = new Buffer();
                // The body is copied into a local Buffer for printing; the request passed on is
                // still the original object.
                requestBody.writeTo(buffer);
                Logger.printJson(tag, buffer.readString(charset(type)));
            } else {
                Logger.d(tag, "body: " + type + " (" + requestBody.contentLength() + " bytes)");
            }
        }

        long start = System.nanoTime();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            Logger.e(tag, "<-- " + request.url() + " failed: " + e);
            // Rethrowing keeps the failure for the caller; the interceptor only adds its log line.
            throw e;
        }
        // Whole milliseconds, truncated: 2,750,000 ns logs as 2ms.
        long millis = (System.nanoTime() - start) / 1000000;

        Logger.i(tag, "<-- " + response.code() + " " + response.message() + " " + request.url() + " (" + millis + "ms)");
        Logger.d(tag, response.headers().toString());
        ResponseBody responseBody = response.body();
        if (responseBody != null) {
            MediaType type = responseBody.contentType();
            if (isText(type)) {
                //peekBody 不消耗响应体
                Logger.printJson(tag, response.peekBody(MAX_BODY).string());
            } else {
                Logger.d(tag, "body: " + type + " (" + responseBody.contentLength() + " bytes)");
            }
        }
        return response;
    }

    //JSON、表单和文本才打印内容
    private static boolean isText(MediaType type) {
        // A body without a Content-Type is counted as binary, so only its size is logged.
        if (type == null) {
            return false;
        }
        // For "application/json; charset=utf-8" the subtype "json" matches, so the body is
        // printed; "image/png" matches nothing.
        String subtype = type.subtype().toLowerCase();
        return "text".equals(type.type()) || subtype.contains("json")
                || subtype.contains("x-www-form-urlencoded") || subtype.contains("xml");
    }

    private static Charset charset(MediaType type) {
        // Uses the charset named in the Content-Type, else UTF-8.
        return type.charset(Charset.forName("UTF-8"));
    }
}
