// Stand-in for Kalle's ConnectTimeoutError (com.yanzhenjie.kalle, not served by any registry here).
package com.yanzhenjie.kalle.exception;

import java.io.IOException;

/**
 * Thrown when connecting to the server timed out.
 */
public class ConnectTimeoutError extends IOException {

    public ConnectTimeoutError(String message) {
        super(message);
    }

    public ConnectTimeoutError(String message, Throwable cause) {
        super(message, cause);
    }
}
