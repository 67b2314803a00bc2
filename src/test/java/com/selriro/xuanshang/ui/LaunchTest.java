/*
 * Follows the first-launch flow from LaunchActivity through AgreementActivity. The launch screen
 * starts the agreement screen, and its answer either finishes the launch screen and moves on to
 * login, or finishes both screens. SystemCache.isFirstLaunch is checked after each answer, so only
 * accepting may clear it.
 */
package com.selriro.xuanshang.ui;

import android.content.Intent;

import com.selriro.xuanshang.AppTestCase;
import com.selriro.xuanshang.R;
import com.selriro.xuanshang.cache.SystemCache;
import com.selriro.xuanshang.ui.activity.agreement.AgreementActivity;
import com.selriro.xuanshang.ui.activity.launch.LaunchActivity;
import com.selriro.xuanshang.ui.activity.login.LoginActivity;
import com.selriro.xuanshang.ui.activity.web.WebActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** the first launch shows the agreement; accept goes on to login and is remembered. */
public class LaunchTest extends AppTestCase {

    @Test
    public void acceptOpensLoginAndIsRemembered() {
        ActivityController<LaunchActivity> launch = Robolectric.buildActivity(LaunchActivity.class).setup();
        Intent next = shadowOf(app).getNextStartedActivity();
        // The first thing the launch screen starts must be the agreement screen.
        assertEquals(AgreementActivity.class.getName(), next.getComponent().getClassName());

        AgreementActivity agreement = Robolectric.buildActivity(AgreementActivity.class, next).setup().get();
        click(agreement.findViewById(R.id.tv_agreement1));
        Intent web = shadowOf(app).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        // The first agreement link opens the web screen and passes that title in the "title"
        // extra.
        assertEquals("服务协议", web.getStringExtra("title"));

        click(agreement.findViewById(R.id.btn_ok));
        // Accepting must finish the launch screen as well, and only after that is login the next
        // activity started.
        await(() -> launch.get().isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertFalse(SystemCache.isFirstLaunch());
    }

    @Test
    public void declineClosesTheApp() {
        ActivityController<LaunchActivity> launch = Robolectric.buildActivity(LaunchActivity.class).setup();
        AgreementActivity agreement = Robolectric.buildActivity(AgreementActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        click(agreement.findViewById(R.id.btn_cancel));
        await(() -> launch.get().isFinishing());
        // Declining finishes both screens and starts nothing, and the first-launch flag must stay
        // set.
        assertTrue(agreement.isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());
        assertTrue(SystemCache.isFirstLaunch());
    }
}
