/*
 * Runs Api calls end to end against the local server. The first test uploads a file and downloads
 * it into the app's apk folder. The second reports ad shows and a click, reads the gold back and
 * ends the session with both logout modes. Each test registers its own mobile through
 * loginNewUser, and results come through call or failure, which run the main looper while waiting.
 */
package com.selriro.xuanshang.api;

import com.selriro.xuanshang.AppTestCase;
import com.selriro.xuanshang.entity.AdShow;
import com.selriro.xuanshang.utils.FileUtil;
import com.yanzhenjie.kalle.download.Callback;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ApiCallsTest extends AppTestCase {

    // an uploaded file is downloaded into the apk folder, old files cleared, progress reaching 100.
    @Test
    public void downloadReplacesApkFolder() throws Exception {
        loginNewUser("13905550001", null);
        byte[] bytes = new byte[50000];
        // A seeded Random gives the same 50,000 bytes every run; the byte-for-byte compare after
        // the download shows the file comes back unchanged.
        new Random(1).nextBytes(bytes);
        File src = new File(app.getCacheDir(), "pkg.apk");
        Files.write(src.toPath(), bytes);
        String url = (String) call(cb -> Api.upFile(app, src, cb));
        File dir = new File(FileUtil.getRootPath(), "BaiFenZhiLiu/apk");
        File old = new File(dir, "old.apk");
        // Both calls must return true, so the folder must not exist beforehand; the stale file put
        // in it is expected to be gone after the download.
        assertTrue(dir.mkdirs() && old.createNewFile());
        List<Integer> progress = new ArrayList<>();
        String[] saved = new String[1];
        Api.download(app, url, "new.apk", (p, count, speed) -> progress.add(p), new Callback() {
            public void onStart() {
            }

            public void onFinish(String path) {
                saved[0] = path;
            }

            public void onException(Exception e) {
                saved[0] = e.toString();
            }

            public void onCancel() {
            }

            public void onEnd() {
            }
        });
        // onFinish stores the path and onException the exception text, so the wait ends either way
        // and a failure shows in the path assertion.
        await(() -> saved[0] != null);
        assertEquals(new File(dir, "new.apk").getAbsolutePath(), saved[0]);
        assertArrayEquals(bytes, Files.readAllBytes(new File(saved[0]).toPath()));
        assertFalse(old.exists());
        assertEquals(100, (int) progress.get(progress.size() - 1));
    }

    // ad shows and a click raise the gold; logout (GET, sorted parameters) and shop logout end the session.
    @Test
    public void adsRaiseGoldAndLogoutEndsSession() {
        loginNewUser("13905550002", null);
        ArrayList<AdShow> shows = new ArrayList<>();
        shows.add(new AdShow());
        shows.add(new AdShow());
        call(cb -> Api.adShow(app, shows, cb));
        call(cb -> Api.adClick(app, map("adId", "slot", "time", 1L), cb));
        Map<?, ?> info = (Map<?, ?>) call(cb -> Api.getUserInfo(app, map(), cb));
        // Gold read back after two shows and one click must be 70.
        assertEquals(70, ((Number) info.get("gold")).intValue());

        // Logout mode 0 with parameters given as zone, app, mid.
        call(cb -> Api.logout(app, map("zone", "1", "app", "2", "mid", "3"), 0, cb));
        // The logged parameter string has its keys sorted, each pair ending in "&": zone=1, app=2,
        // mid=3 become "app=2&mid=3&zone=1&".
        assertTrue(ShadowLog.getLogsForTag("log_tag_http").stream().anyMatch(l -> l.msg.equals("app=2&mid=3&zone=1&")));
        // Only the code before the first space is compared, so the server's message text is free
        // to change.
        assertEquals("401", failure(cb -> Api.getUserInfo(app, map(), cb)).split(" ")[0]);

        loginNewUser("13905550003", null);
        // Mode 1 with an empty map must end the new user's session the same way.
        call(cb -> Api.logout(app, map(), 1, cb));
        assertEquals("401", failure(cb -> Api.getUserInfo(app, map(), cb)).split(" ")[0]);
    }
}
