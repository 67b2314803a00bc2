// Stand-in for the Kalle HTTP client (com.yanzhenjie.kalle, not served by any registry here):
// the handle that perform() returns.
package com.yanzhenjie.kalle;

/**
 * Cancels one started request or download.
 */
public interface Canceller {

    void cancel();

    boolean isCancelled();
}
