// Stand-in for the Kalle HTTP client (com.yanzhenjie.kalle, not served by any registry here):
// the request methods the app sends.
package com.yanzhenjie.kalle;

public enum RequestMethod {
    GET,
    POST
}
