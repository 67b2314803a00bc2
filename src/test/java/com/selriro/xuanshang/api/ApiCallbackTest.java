/*
 * Tests how API callbacks react to a stale token, an unreachable server and a server refusal.
 * Users are registered and logged in against the local API server through loginNewUser. The tests
 * that call noServer restore the base URL property in finally, so a failed assertion does not
 * leave later tests pointed at a dead port.
 */
package com.selriro.xuanshang.api;

import android.content.Intent;
import android.widget.EditText;

import com.selriro.xuanshang.AppTestCase;
import com.selriro.xuanshang.R;
import com.selriro.xuanshang.ui.activity.login.LoginActivity;
import com.selriro.xuanshang.ui.activity.main.MainActivity;
import com.selriro.xuanshang.utils.UserUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ApiCallbackTest extends AppTestCase {

    @Test
    public void staleTokenLogsOutClosesMainAndOpensLogin() {
        // "135" plus up to eight digits from the nanosecond clock, so each run registers a fresh
        // mobile.
        String mobile = "135" + System.nanoTime() % 100000000;
        loginNewUser(mobile, null);
        // A second login with the same password follows the one loginNewUser saved, and the checks
        // below expect MainActivity, opened with tag "tag_my", to meet the saved token and end the
        // session.
        call(cb -> Api.Login(app, map("mobile", mobile, "password", "secret1"), cb));
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(app, MainActivity.class).putExtra("tag", "tag_my")).setup().get();
        await(main::isFinishing);
        assertFalse(UserUtils.isLogin());
        assertEquals("请重新登录", ShadowToast.getTextOfLatestToast());
        boolean loginOpened = false;
        // Drains every started activity, since others may be started around LoginActivity; the |=
        // keeps true once any of them is LoginActivity.
        for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
            loginOpened |= LoginActivity.class.getName().equals(i.getComponent().getClassName());
        }
        assertTrue(loginOpened);
    }

    @Test
    public void noServerGivesNetworkTipOnLogin() throws Exception {
        noServer();
        try {
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
            ((EditText) login.findViewById(R.id.et_phone)).setText("13800138000");
            ((EditText) login.findViewById(R.id.et_pass)).setText("secret1");
            click(login.findViewById(R.id.tv_login));
            // The host-error toast must be the latest one; tip_net_error only has to have been
            // shown at some point.
            await(() -> app.getString(R.string.http_exception_host).equals(ShadowToast.getTextOfLatestToast()));
            assertTrue(ShadowToast.showedToast(app.getString(R.string.tip_net_error)));
            // After the failure no dialog is left showing, the login screen stays open and nothing
            // else is started.
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            assertFalse(login.isFinishing());
            assertNull(shadowOf(app).getNextStartedActivity());
        } finally {
            System.setProperty(ApiUtil.BASE_API_PROPERTY, server.getBaseUrl());
        }
    }

    @Test
    public void onlyA401LogsOut() throws Exception {
        // a refusal and no server keep the user
        loginNewUser("136" + System.nanoTime() % 100000000, null);
        // A refusal arrives as the server's code and message, here 400 for an empty nickname.
        assertEquals("400 昵称不能为空", failure(cb -> Api.setUserInfo(app, map("nickname", ""), cb)));
        noServer();
        try {
            assertEquals("-1 无法连接服务器", failure(cb -> Api.getUserInfo(app, null, cb)));
        } finally {
            System.setProperty(ApiUtil.BASE_API_PROPERTY, server.getBaseUrl());
        }
        // After the 400 and the -1 failures the user is still logged in and no login screen was
        // started.
        assertTrue(UserUtils.isLogin());
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
