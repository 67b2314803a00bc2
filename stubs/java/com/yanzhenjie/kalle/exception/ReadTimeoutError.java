// Stand-in for Kalle's ReadTimeoutError (com.yanzhenjie.kalle, not served by any registry here).
package com.yanzhenjie.kalle.exception;

import java.io.IOException;

/**
 * Thrown when reading the response timed out.
 */
public class ReadTimeoutError extends IOException {

    public ReadTimeoutError(String message) {
        super(message);
    }

    public ReadTimeoutError(String message, Throwable cause) {
        super(message, cause);
    }
}
