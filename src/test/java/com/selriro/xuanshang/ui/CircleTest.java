/*
 * Exercises the circle feed on the main screen's message tab and the add-post screen against the
 * test server. Posts are created directly through Api.addCircle. The feed is then built with
 * main(), sized with layout() so the RecyclerView makes its rows, and read through rows(), which
 * returns the adapter's own data list. Paging is checked by taking the server away for one
 * load-more and then restoring it. Refresh is checked by pullDown on the list's parent.
 */
package com.selriro.xuanshang.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selriro.xuanshang.AppTestCase;
import com.selriro.xuanshang.R;
import com.selriro.xuanshang.api.Api;
import com.selriro.xuanshang.api.ApiUtil;
import com.selriro.xuanshang.entity.Circle;
import com.selriro.xuanshang.ui.activity.addcircle.AddCircleActivity;
import com.selriro.xuanshang.ui.activity.bigimg.BigImgActivity;
import com.selriro.xuanshang.ui.activity.main.MainActivity;
import com.selriro.xuanshang.ui.fragment.msg.CircleAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.Random;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CircleTest extends AppTestCase {

    /**
     * Fixed bytes that are written as the picked file and later compared with what the server
     * returns from the uploaded URL.
     */
    static final byte[] PNG = Base64.decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAQAAAC1HAwCAAAAC0lEQVR42mNkYAAAAAYAAjCB0C8AAAAASUVORK5CYII=", Base64.DEFAULT);

    // the feed shows the newest post first; its image opens the big-image screen.
    @Test
    public void feedShowsPostsAndImageOpensBigImage() throws Exception {
        loginNewUser(phone(), null);
        // nanoTime makes the content unique, so the first row can only match this test's own post.
        String text = "post " + System.nanoTime();
        call(cb -> Api.addCircle(app, map("content", text, "url", "http://127.0.0.1/a.png"), cb));
        RecyclerView list = main().findViewById(R.id.rv_list);
        await(() -> rows(list).size() > 0 && text.equals(rows(list).get(0).getContent()));
        layout(list);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(text, ((TextView) row.findViewById(R.id.tv_content)).getText().toString());
        click(row.findViewById(R.id.iv_img));
        Intent big = shadowOf(app).getNextStartedActivity();
        assertEquals(BigImgActivity.class.getName(), big.getComponent().getClassName());
        // The big-image screen gets the post's url exactly as it was stored.
        assertEquals("http://127.0.0.1/a.png", bigImageUrl(big));
    }

    // page 1 (pull to refresh) replaces the list, later pages (scrolled to the end) append;
    // a page that fails to load (no server) is asked for again.
    @Test
    public void firstPageReplacesAndLaterPagesAppend() throws Exception {
        loginNewUser(phone(), null);
        for (int i = 0; i < 21; i++) {
            String text = "page " + i;
            call(cb -> Api.addCircle(app, map("content", text, "url", ""), cb));
        }
        RecyclerView list = main().findViewById(R.id.rv_list);
        // There are 21 posts but only 20 rows, because page 1 holds 20; the last post added, "page
        // 20", comes first.
        await(() -> rows(list).size() == 20);
        assertEquals("page 20", rows(list).get(0).getContent());
        // Page 2 is fetched directly with the same page size, so the test knows what the appended
        // rows must be.
        List<?> page2 = (List<?>) ((Map<?, ?>) call(cb -> Api.circleList(app, map("currPage", 2, "pageSize", 20), cb))).get("list");
        layout(list);
        noServer();
        // Scrolling far past the end triggers load-more while requests can't reach the server, so
        // that request fails.
        list.scrollBy(0, 100000);
        settle();
        // Points the API back at the test server. The short scroll up and back down triggers
        // load-more again, and it must ask for page 2 once more rather than skip it.
        System.setProperty(ApiUtil.BASE_API_PROPERTY, server.getBaseUrl());
        list.scrollBy(0, -100);
        list.scrollBy(0, 100000);
        await(() -> rows(list).size() == 20 + page2.size());
        // The first appended row, at index 20, must be the first post of page 2.
        assertEquals(((Map<?, ?>) page2.get(0)).get("content"), rows(list).get(20).getContent());

        call(cb -> Api.addCircle(app, map("content", "newest", "url", ""), cb));
        list.scrollToPosition(0);
        layout(list);
        // The drag goes to the list's parent. Page 1 must then replace every loaded row, so the
        // count falls back to 20 with the new post first.
        pullDown((View) list.getParent());
        await(() -> "newest".equals(rows(list).get(0).getContent()));
        assertEquals(20, rows(list).size());
    }

    // empty is refused; text and a picked image are posted (upload first) and the feed reloads.
    @Test
    public void newPostUploadsImageThenPostsAndFeedReloads() throws Exception {
        loginNewUser(phone(), null);
        call(cb -> Api.addCircle(app, map("content", "before", "url", ""), cb));
        MainActivity main = main();
        RecyclerView list = main.findViewById(R.id.rv_list);
        await(() -> rows(list).size() > 0 && "before".equals(rows(list).get(0).getContent()));
        click(main.findViewById(R.id.ll_add));
        AddCircleActivity add = Robolectric.buildActivity(AddCircleActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        EditText msg = add.findViewById(R.id.et_msg);
        // Whitespace alone counts as empty; with no image picked either, sending must show the
        // refusal toast.
        msg.setText("   ");
        click(add.findViewById(R.id.tv_send));
        assertEquals("请输入内容或添加图片", ShadowToast.getTextOfLatestToast());

        File png = new File(app.getCacheDir(), "pick.png");
        Files.write(png.toPath(), PNG);
        RecyclerView grid = add.findViewById(R.id.rv_img);
        // The image grid has to be laid out before its first cell has a view holder; clicking that
        // cell starts a picker for a result.
        layout(grid);
        click(grid.findViewHolderForAdapterPosition(0).itemView);
        Intent pick = shadowOf(add).getNextStartedActivityForResult().intent;
        // Answers the picker with a file URI pointing at the written bytes.
        shadowOf(add).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        String text = "with image " + System.nanoTime();
        msg.setText(text);
        click(add.findViewById(R.id.tv_send));
        await(add::isFinishing);
        await(() -> text.equals(rows(list).get(0).getContent()));
        String url = rows(list).get(0).getUrl();
        assertTrue(url.startsWith(server.getBaseUrl()));
        // Downloading the stored url and matching it against PNG shows the image reached the
        // server, since the saved post carries the server's URL.
        try (InputStream in = new URL(url).openStream()) {
            assertArrayEquals(PNG, in.readAllBytes());
        }
    }

    // text alone is posted at once, without an image.
    @Test
    public void textOnlyPostHasNoImage() {
        loginNewUser(phone(), null);
        AddCircleActivity add = Robolectric.buildActivity(AddCircleActivity.class).setup().get();
        ((EditText) add.findViewById(R.id.et_msg)).setText("only text");
        click(add.findViewById(R.id.tv_send));
        await(add::isFinishing);
        Map<?, ?> first = (Map<?, ?>) ((List<?>) ((Map<?, ?>) call(cb -> Api.circleList(app, map("currPage", 1), cb))).get("list")).get(0);
        assertEquals("only text", first.get("content"));
        // With no image, the post is stored with an empty url.
        assertEquals("", first.get("url"));
    }

    /**
     * The tag extra selects the message tab, where the feed lives.
     */
    private MainActivity main() {
        return Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class).putExtra("tag", "tag_msg")).setup().get();
    }

    /**
     * Forces a measure and layout at a fixed 480 by 800, so the RecyclerView creates holders for
     * its visible rows; findViewHolderForAdapterPosition needs those holders.
     */
    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 800);
    }

    private static void pullDown(View layout) {
        // Sends DOWN, two MOVEs and UP, all at x 100, moving the finger from y 100 to 1000: a
        // 900-pixel downward drag.
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 100}, {MotionEvent.ACTION_MOVE, 150}, {MotionEvent.ACTION_MOVE, 1000}, {MotionEvent.ACTION_UP, 1000}}) {
            layout.dispatchTouchEvent(MotionEvent.obtain(0, 0, e[0], 100, e[1], 0));
        }
    }

    private static List<Circle> rows(RecyclerView list) {
        // Returns the adapter's live data list, so checks see rows as soon as the adapter holds
        // them, before any layout.
        return ((CircleAdapter) list.getAdapter()).getData();
    }

    static String phone() {
        // nextInt(89999999) yields 0 to 89999998, so the suffix always has eight digits (10000000
        // to 99999998) and the number has eleven. For example, 0 gives 13910000000.
        return "139" + (10000000 + new Random().nextInt(89999999));
    }
}
