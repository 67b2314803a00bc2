// Stand-in for Kalle's HostError (com.yanzhenjie.kalle, not served by any registry here).
package com.yanzhenjie.kalle.exception;

import java.io.IOException;

/**
 * Thrown when the server can not be reached (unknown host, refused, no route).
 */
public class HostError extends IOException {

    public HostError(String message) {
        super(message);
    }

    public HostError(String message, Throwable cause) {
        super(message, cause);
    }
}
