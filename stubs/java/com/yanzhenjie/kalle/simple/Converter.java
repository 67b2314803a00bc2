// Stand-in for the Kalle HTTP client (com.yanzhenjie.kalle, not served by any registry here):
// turns a response into the callback's succeed or failed object.
package com.yanzhenjie.kalle.simple;

import java.lang.reflect.Type;

import okhttp3.Headers;

public interface Converter {

    /**
     * Runs on the worker thread.
     *
     * @param succeed the callback's getSucceed()
     * @param failed  the callback's getFailed()
     * @param code    the HTTP status code
     * @param headers the response headers
     * @param body    the response body as a string, empty when there is none
     */
    <S, F> SimpleResponse<S, F> convert(Type succeed, Type failed, int code, Headers headers, String body) throws Exception;
}
