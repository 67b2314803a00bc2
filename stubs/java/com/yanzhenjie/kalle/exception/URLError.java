// Stand-in for Kalle's URLError (com.yanzhenjie.kalle, not served by any registry here).
package com.yanzhenjie.kalle.exception;

import java.io.IOException;

/**
 * Thrown when the request URL can not be parsed.
 */
public class URLError extends IOException {

    public URLError(String message) {
        super(message);
    }

    public URLError(String message, Throwable cause) {
        super(message, cause);
    }
}
