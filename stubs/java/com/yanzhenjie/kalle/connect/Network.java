// Stand-in for the Kalle HTTP client (com.yanzhenjie.kalle, not served by any registry here):
// tells whether the network can be used before a request starts.
package com.yanzhenjie.kalle.connect;

public interface Network {

    boolean isAvailable();
}
