// Stand-in for Kalle's NetworkError (com.yanzhenjie.kalle, not served by any registry here).
package com.yanzhenjie.kalle.exception;

import java.io.IOException;

/**
 * Thrown when the network is not available before a request starts.
 */
public class NetworkError extends IOException {

    public NetworkError(String message) {
        super(message);
    }

    public NetworkError(String message, Throwable cause) {
        super(message, cause);
    }
}
