/*
 * Picks the first screen at startup. A first launch subscribes to EventBus and opens the agreement
 * screen, whose AgreementEvent arrives here on the main thread; other launches route at once. Both
 * paths end in goOn, and onDestroy drops any subscription.
 */
package com.selriro.xuanshang.ui.activity.launch;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.move.commen.ARouteConfig;
import com.selriro.xuanshang.Event.AgreementEvent;
import com.selriro.xuanshang.cache.SystemCache;
import com.selriro.xuanshang.utils.UserUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The launcher: on a first launch the agreement is shown and its answer awaited, then main opens
 * when a user is logged in, else login.
 */
public class LaunchActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (SystemCache.isFirstLaunch()) {
            // Subscribed before navigating, so an answer from the agreement screen cannot arrive
            // unheard.
            EventBus.getDefault().register(this);
            ARouter.getInstance().build(ARouteConfig.getAgreement()).navigation(this);
        } else {
            goOn();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAgreementEvent(AgreementEvent event) {
        if (event.isOk()) {
            // Only acceptance clears the first-launch flag; after a refusal the agreement shows
            // again on the next start.
            SystemCache.setLaunched();
            goOn();
        } else {
            finish();
        }
    }

    private void goOn() {
        ARouter.getInstance().build(UserUtils.isLogin() ? ARouteConfig.getMain() : ARouteConfig.getLogin()).navigation(this);
        // Finishing keeps the launcher out of the back stack.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
