/*
 * Checks three ad loaders against their callers under Robolectric: the splash loader, the reward
 * video loader and the novel reader loader. Each test records the callbacks it receives in the
 * shared events list. It waits for them with await, which runs the main looper between polls, and
 * then compares the list with the expected order. The reward test also swaps the static HTTP
 * client of EventTracker by reflection, so its posts are counted and answered inside the test.
 */
package com.kc.openset.ads;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import com.iBookStar.views.YmConfig;
import com.kc.openset.OSETListener;
import com.kc.openset.OSETVideoListener;
import com.kc.openset.tracking.EventTracker;
import com.kc.openset.util.RewardUtils;
import com.selriro.xuanshang.AppTestCase;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AdLoadersTest extends AppTestCase {

    /**
     * JUnit makes a new instance for each test method, so every test starts with this list empty;
     * the listeners append to it in the order their callbacks arrive.
     */
    private final List<String> events = new ArrayList<>();

    // a splash fails before init; after init its view fills the container and show, click and close reach the caller.
    @Test
    public void splashShowsInContainerAndPassesCallbacksOn() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        // The container already holds one child, so the later check of exactly one child shows the
        // splash view went in with that old child gone, not beside it.
        container.addView(new FrameLayout(activity));
        activity.setContentView(container);
        OSETListener listener = new OSETListener() {
            public void onShow() { events.add("show"); }
            public void onClick() { events.add("click"); }
            public void onClose() { events.add("close"); }
        };
        // Null application, key and secret leave the singleton uninitialised, and the first load
        // is expected to end in its error callback.
        SplashAdLoader.getInstance().init(null, null, null);
        SplashAdLoader.getInstance().loadSplash(activity, "app", "code", "7", container, listener, () -> events.add("error"));
        await(() -> events.contains("error"));

        SplashAdLoader.getInstance().init(activity.getApplication(), "key", "secret");
        // The second load reports errors as "error2", so a failure here would put an extra entry
        // into the list and break the final comparison.
        SplashAdLoader.getInstance().loadSplash(activity, "app", "code", "7", container, listener, () -> events.add("error2"));
        await(() -> events.contains("show"));
        assertEquals(1, container.getChildCount());
        click(container.getChildAt(0));
        // Advances the main looper's clock five seconds so that delayed work after the click, such
        // as the close callback, gets to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(Arrays.asList("error", "show", "click", "close"), events);
    }

    // a reward video passes its callbacks on in order, both keyed with the slot's reward key,
    // and posts its reward once.
    @Test
    public void rewardVideoCallbacksInOrderWithKey() throws Exception {
        List<String> posted = new ArrayList<>();
        // Answers every request itself with an empty 200 and records only its encoded path;
        // chain.proceed is never called, so no request leaves the process, and the list is locked
        // because OkHttp runs interceptors on its own threads.
        OkHttpClient tracker = new OkHttpClient.Builder().addInterceptor(chain -> {
            synchronized (posted) {
                posted.add(chain.request().url().encodedPath());
            }
            return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(ResponseBody.create(null, "")).build();
        }).build();
        // Reflection sets the static field with a null receiver, so every EventTracker post goes
        // through the stub; the field is set to null again at the end.
        Field client = EventTracker.class.getDeclaredField("client");
        client.setAccessible(true);
        client.set(null, tracker);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        VideoAdLoader.getInstance().showVideoAd(activity, true, "slot9", "code9", "app", 0, new OSETVideoListener() {
            public void onShow() { events.add("show"); }
            public void onClick() { events.add("click"); }
            public void onClose(String key) { events.add("close " + key); }
            public void onVideoStart() { events.add("start"); }
            public void onVideoEnd(String key) { events.add("end " + key); }
        }, () -> events.add("error"));
        await(() -> events.size() == 4);
        String key = RewardUtils.getRewardKey("slot9");
        assertEquals(32, key.length());
        // No click appears because the test never clicks; end and close both carry the
        // 32-character key RewardUtils gives for "slot9".
        assertEquals(Arrays.asList("show", "start", "end " + key, "close " + key), events);
        // Waits until the stub client has nothing running or queued, so the reward post has been
        // made before the count of posts to /reward/input/ is checked for exactly one.
        await(() -> tracker.dispatcher().runningCallsCount() + tracker.dispatcher().queuedCallsCount() == 0);
        client.set(null, null);
        assertEquals(1, Collections.frequency(posted, "/reward/input/"));
    }

    // the novel reader is set up and opened, an empty user id keeping the last one.
    @Test
    public void novelReaderInitAndOpen() {
        NovelAdLoader.getInstance().initNovel(app, "novel1");
        NovelAdLoader.getInstance().openReader("user1");
        // The empty id comes after "user1", and the id read back is still "user1".
        NovelAdLoader.getInstance().openReader("");
        assertEquals("novel1", YmConfig.getCodeId());
        assertEquals("user1", YmConfig.getOutUserId());
        assertTrue(YmConfig.isReaderOpened());
    }
}
