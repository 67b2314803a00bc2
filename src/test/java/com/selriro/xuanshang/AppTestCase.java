package com.selriro.xuanshang;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.selriro.xuanshang.api.Api;
import com.selriro.xuanshang.api.ApiCallback;
import com.selriro.xuanshang.api.ApiUtil;
import com.selriro.xuanshang.entity.HttpEntity;
import com.selriro.xuanshang.entity.User;
import com.selriro.xuanshang.ui.activity.bigimg.BigImgActivity;
import com.selriro.xuanshang.utils.UserUtils;
import com.yanzhenjie.kalle.Kalle;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.util.Collections;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import apiserver.ApiServer;
import okhttp3.Dispatcher;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * The tests' host: the API stand-in on 127.0.0.1, what a device has and Robolectric lacks, and a
 * fresh ARouter and EventBus for each test (Robolectric keeps statics between tests).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    protected static ApiServer server;
    protected Application app;

    @Before
    public void setUpHost() throws Exception {
        if (server == null) {
            server = ApiServer.start(0);
        }
        System.setProperty(ApiUtil.BASE_API_PROPERTY, server.getBaseUrl());
        app = RuntimeEnvironment.getApplication();
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        info.signatures = new Signature[]{new Signature(new byte[]{1, 2, 3})};
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(app.getPackageName(), 1, new String[]{app.getPackageName()});
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(process));
    }

    @After
    public void tearDownHost() throws Exception {
        ARouter.openDebug();
        ARouter.getInstance().destroy();
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    /** A click, then the main looper run (ButterKnife ignores a second click until it has run). */
    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the activity the app starts next and builds it. */
    protected Activity openNext() {
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        return build(next[0]);
    }

    protected static Activity build(Intent intent) {
        try {
            return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Builds the big-image screen that intent starts and returns the url it loads. */
    protected static String bigImageUrl(Intent intent) throws Exception {
        Field url = BigImgActivity.class.getDeclaredField("url");
        url.setAccessible(true);
        return (String) url.get(build(intent));
    }

    /** Points the app at a port of this machine where no server answers (setUpHost points it back). */
    protected static void noServer() throws Exception {
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty(ApiUtil.BASE_API_PROPERTY, "http://127.0.0.1:" + closed.getLocalPort() + "/service/");
        }
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Waits until no HTTP call is running, then runs the main looper. */
    protected static void settle() {
        Dispatcher calls = Kalle.getConfig().getConnectFactory().getClient(Kalle.getConfig()).dispatcher();
        await(() -> calls.runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until cond holds (HTTP answers arrive from OkHttp's threads). */
    protected static void await(BooleanSupplier cond) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (cond.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Registers a user through the app's Api (with the inviter's code, may be null) and logs it in. */
    protected User loginNewUser(String mobile, String inviteCode) {
        call(cb -> Api.getCode(app, map("mobile", mobile), cb));
        HashMap<String, Object> reg = map("mobile", mobile, "code", server.lastCode(mobile), "password", "secret1");
        if (inviteCode != null) {
            reg.put("inviteCode", inviteCode);
        }
        call(cb -> Api.register(app, reg, cb));
        Gson gson = new Gson();
        User user = gson.fromJson(gson.toJson(call(cb -> Api.Login(app, map("mobile", mobile, "password", "secret1"), cb))), User.class);
        UserUtils.saveUser(user);
        return user;
    }

    protected interface Request {
        @SuppressWarnings("rawtypes")
        void send(ApiCallback callback);
    }

    /** One Api call, waited for; fails on a failed answer. */
    protected static Object call(Request request) {
        AtomicReference<Object[]> result = new AtomicReference<>();
        request.send(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object model, HttpEntity<Object> entity) {
                result.set(new Object[]{entity.getData()});
            }

            @Override
            public void onFail(int code, String msg) {
                fail(code + " " + msg);
            }
        });
        await(() -> result.get() != null);
        return result.get()[0];
    }

    /** One Api call, waited for: "success", or the failure's code and message. */
    protected static String failure(Request request) {
        AtomicReference<String> result = new AtomicReference<>();
        request.send(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object model, HttpEntity<Object> entity) {
                result.set("success");
            }

            @Override
            public void onFail(int code, String msg) {
                result.set(code + " " + msg);
            }
        });
        await(() -> result.get() != null);
        return result.get();
    }

    protected static HashMap<String, Object> map(Object... pairs) {
        HashMap<String, Object> map = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }
}
