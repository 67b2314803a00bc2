/*
 * Drives the account screens through their views: registering from login with the SMS countdown
 * and an inviter's code, logging in, resetting a password and refusing short input. Users come
 * from loginNewUser with random phone numbers, and SMS codes are read from the server's lastCode.
 * The tests move between screens by clicking a link and building the activity the app started
 * next. Toasts are compared right after a click when the check happens before any request, and
 * awaited when a server reply is needed.
 */
package com.selriro.xuanshang.ui;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.selriro.xuanshang.AppTestCase;
import com.selriro.xuanshang.R;
import com.selriro.xuanshang.api.Api;
import com.selriro.xuanshang.ui.activity.findpass.FindPassActivity;
import com.selriro.xuanshang.ui.activity.login.LoginActivity;
import com.selriro.xuanshang.ui.activity.main.MainActivity;
import com.selriro.xuanshang.ui.activity.register.RegisterActivity;
import com.selriro.xuanshang.utils.UserUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.Map;
import java.util.Random;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AccountFlowTest extends AppTestCase {

    @Test
    public void registerFromLoginWithCountdownAndInviter() {
        // A first user exists only to provide the invite code read from its user info; the new
        // user registered on the screen is later looked for in the team list from myTeam type 1.
        loginNewUser(phone(), null);
        String invite = (String) ((Map<?, ?>) call(cb -> Api.getUserInfo(app, null, cb))).get("inviteCode");
        RegisterActivity reg = next(RegisterActivity.class, login(), R.id.tv_register);
        String mobile = phone();
        TextView code = reg.findViewById(R.id.tv_code);
        type(reg, R.id.et_phone, mobile);
        click(code);
        // The code button turns disabled once the code is requested.
        await(() -> !code.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // One second of looper time moves the countdown from 60 to 59.
        assertEquals("(59)s后可重试", code.getText().toString());
        // Sixty more seconds run the countdown out, enabling the button again with its first
        // label.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertTrue(code.isEnabled());
        assertEquals("获取短信验证码", code.getText().toString());

        // The server keeps the last code sent to each mobile, so the screen gets the real one.
        type(reg, R.id.et_code, server.lastCode(mobile));
        type(reg, R.id.et_pass, "secret2");
        type(reg, R.id.et_invite, invite);
        click(reg.findViewById(R.id.tv_register));
        await(reg::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        assertTrue(new Gson().toJson(call(cb -> Api.myTeam(app, map("type", 1), cb))).contains(mobile));
        // Logging in with secret2 shows the password typed on the screen is the one that was
        // registered.
        call(cb -> Api.Login(app, map("mobile", mobile, "password", "secret2"), cb));
    }

    @Test
    public void loginSavesUserAndOpensMain() {
        String mobile = phone();
        loginNewUser(mobile, null);
        UserUtils.Logout();
        LoginActivity login = login();
        // Dropping the first digit leaves ten digits, refused before any request, so the toast is
        // checked at once.
        type(login, R.id.et_phone, mobile.substring(1));
        click(login.findViewById(R.id.tv_login));
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());

        type(login, R.id.et_phone, mobile);
        type(login, R.id.et_pass, "wrong1");
        click(login.findViewById(R.id.tv_login));
        // A wrong password needs the server's answer, hence the wait, and nothing is saved as the
        // user.
        await(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(UserUtils.isLogin());

        type(login, R.id.et_pass, "secret1");
        click(login.findViewById(R.id.tv_login));
        await(login::isFinishing);
        assertEquals(mobile, UserUtils.getUser().getPhone());
        // A successful login finishes the login screen and starts MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals(mobile, ((Map<?, ?>) call(cb -> Api.getUserInfo(app, null, cb))).get("mobile"));
    }

    @Test
    public void findPassReplacesThePassword() {
        String mobile = phone();
        loginNewUser(mobile, null);
        UserUtils.Logout();
        LoginActivity login = login();
        FindPassActivity find = next(FindPassActivity.class, login, R.id.tv_find_pass);
        type(find, R.id.et_phone, mobile);
        click(find.findViewById(R.id.tv_code));
        await(() -> !find.findViewById(R.id.tv_code).isEnabled());
        type(find, R.id.et_code, server.lastCode(mobile));
        type(find, R.id.et_pass, "newpass1");
        click(find.findViewById(R.id.tv_register));
        await(find::isFinishing);
        assertEquals("重置密码成功", ShadowToast.getTextOfLatestToast());

        // The login screen built before FindPass is still open and is reused; the old password
        // must now fail and the new one work.
        type(login, R.id.et_phone, mobile);
        type(login, R.id.et_pass, "secret1");
        click(login.findViewById(R.id.tv_login));
        await(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        type(login, R.id.et_pass, "newpass1");
        click(login.findViewById(R.id.tv_login));
        await(login::isFinishing);
    }

    @Test
    public void shortFieldsAreRefusedWithToasts() {
        // input checks
        for (Class<? extends Activity> cls : Arrays.asList(RegisterActivity.class, FindPassActivity.class)) {
            // Both screens use the same view ids and the same checks, so one set of steps covers
            // them.
            Activity a = Robolectric.buildActivity(cls).setup().get();
            View send = a.findViewById(R.id.tv_register);
            type(a, R.id.et_phone, "13800138000");
            // A three-digit code is refused although phone and password are valid; four digits
            // pass the later steps.
            type(a, R.id.et_code, "123");
            type(a, R.id.et_pass, "123456");
            click(send);
            assertEquals("请输入正确的验证码", ShadowToast.getTextOfLatestToast());
            type(a, R.id.et_phone, "1380013800");
            type(a, R.id.et_code, "1234");
            click(send);
            assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
            type(a, R.id.et_phone, "13800138000");
            // Five characters are refused for the password, while six were accepted above.
            type(a, R.id.et_pass, "12345");
            click(send);
            assertEquals("请输入正确的密码", ShadowToast.getTextOfLatestToast());
            type(a, R.id.et_phone, "1380013800");
            // The send-code button checks the phone number too.
            click(a.findViewById(R.id.tv_code));
            assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
            // No refused input may close the screen.
            assertFalse(a.isFinishing());
        }
    }

    private LoginActivity login() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /**
     * Clicks the link and builds the activity from the intent that click started, so the new
     * screen gets that intent's extras.
     */
    private <T extends Activity> T next(Class<T> cls, Activity from, int link) {
        click(from.findViewById(link));
        return Robolectric.buildActivity(cls, shadowOf(app).getNextStartedActivity()).setup().get();
    }

    private static String phone() {
        // "13" followed by nine zero-padded random digits always gives eleven digits, e.g. nextInt
        // 4567 gives "13000004567".
        return "13" + String.format("%09d", new Random().nextInt(1000000000));
    }
}
