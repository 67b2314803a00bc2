// Stand-in for RxPermissions (com.tbruyelle.rxpermissions2, not served by any registry here):
// runtime permissions asked through the activity and answered as an RxJava 2 Observable.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class RxPermissions {

    private static final AtomicInteger nextKey = new AtomicInteger();

    private final FragmentActivity activity;

    public RxPermissions(@NonNull FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * Emits one value, true when every permission is granted, then completes. The missing ones are
     * asked when subscribed (on the main thread); the activity's result registry asks them with
     * ActivityCompat.requestPermissions and hands back the answer.
     */
    public Observable<Boolean> request(final String... permissions) {
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(final ObservableEmitter<Boolean> emitter) {
                final List<String> missing = new ArrayList<>();
                for (String permission : permissions) {
                    if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                        missing.add(permission);
                    }
                }
                // An empty permission list ends here with true, where RxPermissions rejects it
                // with an IllegalArgumentException.
                if (missing.isEmpty()) {
                    emitter.onNext(true);
                    emitter.onComplete();
                    return;
                }
                final List<ActivityResultLauncher<String[]>> launcher = new ArrayList<>();
                // Each request registers under a fresh key in this activity's registry, so an
                // answer that arrives after the activity is recreated misses this emitter; the
                // library keeps pending requests in a retained fragment.
                launcher.add(activity.getActivityResultRegistry().register("rxpermissions#" + nextKey.getAndIncrement(),
                        new ActivityResultContracts.RequestMultiplePermissions(),
                        new ActivityResultCallback<Map<String, Boolean>>() {
                            @Override
                            public void onActivityResult(Map<String, Boolean> result) {
                                launcher.get(0).unregister();
                                boolean granted = true;
                                for (String permission : missing) {
                                    if (!Boolean.TRUE.equals(result.get(permission))) {
                                        granted = false;
                                    }
                                }
                                emitter.onNext(granted);
                                emitter.onComplete();
                            }
                        }));
                launcher.get(0).launch(missing.toArray(new String[0]));
            }
        });
    }
}
