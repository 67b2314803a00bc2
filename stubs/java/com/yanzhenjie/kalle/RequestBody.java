// Stand-in for the Kalle HTTP client (com.yanzhenjie.kalle, not served by any registry here):
// a request body, handed on to OkHttp.
package com.yanzhenjie.kalle;

public interface RequestBody {

    /**
     * The same body as OkHttp sends it.
     */
    okhttp3.RequestBody toOkHttp();
}
