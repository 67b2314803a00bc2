// Stand-in for the Kalle HTTP client (com.yanzhenjie.kalle, not served by any registry here):
// an interceptor, run by OkHttp on its worker thread over OkHttp's own request and response.
package com.yanzhenjie.kalle.connect;

/**
 * Same contract as OkHttp's: intercept(Chain) returns chain.proceed(request) or a new response.
 */
public interface Interceptor extends okhttp3.Interceptor {
}
