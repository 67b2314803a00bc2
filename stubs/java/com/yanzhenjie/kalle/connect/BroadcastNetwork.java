// Stand-in for the Kalle HTTP client (com.yanzhenjie.kalle, not served by any registry here):
// the network check that reads the system's connectivity state.
package com.yanzhenjie.kalle.connect;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Asks ConnectivityManager on every check, so it always holds the state the system last
 * broadcast. Needs the ACCESS_NETWORK_STATE permission.
 */
public class BroadcastNetwork implements Network {

    private final ConnectivityManager manager;

    public BroadcastNetwork(Context context) {
        this.manager = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    @Override
    public boolean isAvailable() {
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
