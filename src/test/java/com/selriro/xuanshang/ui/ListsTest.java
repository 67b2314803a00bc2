/*
 * Checks the list screens reached through ARouter: cash log, account detail, bill, earn and invite
 * ranks, team and web. The data they show is created through Api beforehand. open() navigates a
 * Postcard and returns what openNext gives back as an Activity. row() waits for enough items,
 * scrolls to a position and waits for that holder, so each check reads a bound row. Paging is
 * tested by cutting the server off with noServer() for one load, then restoring the base API
 * property.
 */
package com.selriro.xuanshang.ui;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.Postcard;
import com.move.commen.ARouteConfig;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.selriro.xuanshang.AppTestCase;
import com.selriro.xuanshang.R;
import com.selriro.xuanshang.api.Api;
import com.selriro.xuanshang.api.ApiUtil;
import com.selriro.xuanshang.entity.AdShow;
import com.selriro.xuanshang.entity.User;
import com.selriro.xuanshang.utils.UserUtils;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class ListsTest extends AppTestCase {

    // each list screen shows the rows made before it opens.
    @Test
    public void listScreensShowTheirRows() {
        loginNewUser("17704040201", null);
        // The argument is evaluated before the login call, so it is the code of whoever is logged
        // in at that moment: 01 invites 02 (b), and 02 invites 03.
        User b = loginNewUser("17704040202", inviteCode());
        loginNewUser("17704040203", inviteCode());
        // This click is made while 03 is logged in, and it is the only activity by a user other
        // than b; the team figure of 5 on b's bill rests on it.
        call(cb -> Api.adClick(app, map("adId", "1"), cb));
        // Switches the locally saved user to b, so the calls and screens that follow all act as b.
        UserUtils.saveUser(b);
        call(cb -> Api.adShow(app, shows(50), cb));
        call(cb -> Api.adClick(app, map("adId", "1"), cb));
        call(cb -> Api.auth(app, map("idcard", "110101199001011234", "username", "张三"), cb));
        call(cb -> Api.applyCash(app, map("account", "a1", "username", "张三", "gold", "20", "type", 1), cb));

        RecyclerView cash = list(open(ARouter.getInstance().build(ARouteConfig.getCashLog())));
        // The cash log's top row must be the 20 gold just applied for.
        assertEquals("金额：20", text(row(cash, 0), R.id.tv_gold));
        RecyclerView detail = list(open(ARouter.getInstance().build(ARouteConfig.getAccountDetail())));
        assertEquals("广告点击", text(row(detail, 0), R.id.tv_title));
        // Rows are newest first, so b's click, shown as 50, sits above the ad shows.
        assertEquals("50", text(row(detail, 0), R.id.tv_price));
        assertEquals("广告展示", text(row(detail, 1), R.id.tv_title));
        RecyclerView bill = list(open(ARouter.getInstance().build(ARouteConfig.getBill())));
        assertEquals("团队收益：5", text(row(bill, 0), R.id.tv_team));
        assertEquals("总收益：555", text(row(bill, 0), R.id.tv_total));

        Activity earn = open(ARouter.getInstance().build(ARouteConfig.getEarnRank()).withInt("type", 0));
        assertEquals("收益排行", text(earn.getWindow().getDecorView(), R.id.tv_bar_title));
        // rankRow finds b by phone and also checks that the rank number equals its position plus
        // one.
        assertEquals("收益：555", rankRow(list(earn), b.getPhone()));
        Activity invite = open(ARouter.getInstance().build(ARouteConfig.getEarnRank()).withInt("type", 1));
        assertEquals("推广排行", text(invite.getWindow().getDecorView(), R.id.tv_bar_title));
        assertEquals("收益：5", rankRow(list(invite), b.getPhone()));

        FragmentActivity team = (FragmentActivity) open(ARouter.getInstance().build(ARouteConfig.getMyTeam()));
        View direct = team.getSupportFragmentManager().getFragments().get(0).getView();
        // Fragment 0 is the direct team, where 03 is b's only member.
        assertEquals("17704040203", text(row(direct.findViewById(R.id.rv_list), 0), R.id.tv_phone));
        assertEquals(View.GONE, direct.findViewById(R.id.tv_empty).getVisibility());
        click(team.findViewById(R.id.tv_tab2));
        View second = team.getSupportFragmentManager().getFragments().get(1).getView();
        // Fragment 1 is the second level; 03 invited nobody, so its list ends empty and the empty
        // text must become visible.
        await(() -> second.findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, second.getVisibility());
        assertEquals("暂无团队成员", text(second, R.id.tv_empty));

        // the team's views, replaced and brought back from the back stack, load again
        team.getSupportFragmentManager().beginTransaction().replace(R.id.fl_team, new Fragment()).addToBackStack(null).commit();
        settle();
        team.getSupportFragmentManager().popBackStack();
        settle();
        // After the pop, selecting tab 1 must load direct members into the recreated view again,
        // so row 0 is once more 03.
        click(team.findViewById(R.id.tv_tab1));
        View back = team.getSupportFragmentManager().getFragments().get(0).getView();
        assertEquals("17704040203", text(row(back.findViewById(R.id.rv_list), 0), R.id.tv_phone));
    }

    // loading more appends the next page, also after it once failed (no server); pulling down
    // reloads page 1 in place of the rows.
    @Test
    public void pagesAppendAndRefreshReplaces() throws Exception {
        loginNewUser("17704040204", null);
        // 25 shows give a first page of 20 and a second page of 5.
        call(cb -> Api.adShow(app, shows(25), cb));
        RecyclerView detail = list(open(ARouter.getInstance().build(ARouteConfig.getAccountDetail())));
        await(() -> detail.getAdapter().getItemCount() == 20);
        noServer();
        // This load-more fails with the server off. Restoring the base URL and scrolling up and
        // down again must then fetch page 2, bringing the count to 25.
        detail.scrollBy(0, 100000);
        settle();
        System.setProperty(ApiUtil.BASE_API_PROPERTY, server.getBaseUrl());
        detail.scrollBy(0, -100);
        detail.scrollBy(0, 100000);
        await(() -> detail.getAdapter().getItemCount() == 25);
        // A new click becomes the newest item, so a refreshed list can be told apart from the old
        // rows.
        call(cb -> Api.adClick(app, map("adId", "1"), cb));
        detail.scrollToPosition(0);
        // Waits until the list is at its top, where a downward drag reaches the refresh layout.
        await(() -> !detail.canScrollVertically(-1));
        View refresh = (View) detail.getParent();
        // A 500-pixel downward drag on the list's parent, from y 100 to 600.
        touch(refresh, MotionEvent.ACTION_DOWN, 100);
        touch(refresh, MotionEvent.ACTION_MOVE, 200);
        touch(refresh, MotionEvent.ACTION_MOVE, 600);
        touch(refresh, MotionEvent.ACTION_UP, 600);
        await(() -> detail.getAdapter().getItemCount() != 25);
        // Refresh replaces the 25 rows with page 1's 20, topped by the new click.
        assertEquals(20, detail.getAdapter().getItemCount());
        assertEquals("广告点击", text(row(detail, 0), R.id.tv_title));
    }

    // a load-more that fails (no server) gives its page back, to be asked for again.
    @Test
    public void failedLoadMoreGivesItsPageBack() throws Exception {
        loginNewUser("17704040205", null);
        FragmentActivity team = (FragmentActivity) open(ARouter.getInstance().build(ARouteConfig.getMyTeam()));
        Object[] screens = {open(ARouter.getInstance().build(ARouteConfig.getBill())),
                open(ARouter.getInstance().build(ARouteConfig.getCashLog())),
                open(ARouter.getInstance().build(ARouteConfig.getEarnRank()).withInt("type", 1)),
                team.getSupportFragmentManager().getFragments().get(0)};
        for (Object screen : screens) {
            settle();
            // Activities are searched from the window for sr_layout, the team fragment from its
            // own view.
            View refresh = screen instanceof Activity ? ((Activity) screen).findViewById(R.id.sr_layout) : ((Fragment) screen).getView().findViewById(R.id.sr_layout);
            noServer();
            ((OnRefreshLoadMoreListener) screen).onLoadMore((RefreshLayout) refresh);
            settle();
            System.setProperty(ApiUtil.BASE_API_PROPERTY, server.getBaseUrl());
            // Reads each screen's private page counter through reflection. It must be back at 1
            // after the failed load, so the next load-more asks for page 2 again. The class name
            // labels any failure with the screen it came from.
            Field page = screen.getClass().getDeclaredField("page");
            page.setAccessible(true);
            assertEquals(screen.getClass().getSimpleName(), 1, page.getInt(screen));
        }
    }

    // the web screen shows its title and loads its page.
    @Test
    public void webScreenShowsTitleAndPage() {
        String url = server.getBaseUrl() + "display/agreement?id=10";
        Activity web = open(ARouter.getInstance().build(ARouteConfig.getWeb("服务协议", url)));
        assertEquals("服务协议", text(web.getWindow().getDecorView(), R.id.tv_bar_title));
        assertEquals(url, shadowOf((WebView) web.findViewById(R.id.wv_web)).getLastLoadedUrl());
    }

    private static void touch(View view, int action, float y) {
        // Every event uses the current uptime as its event time and x 10.
        view.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, 10, y, 0));
    }

    /**
     * Returns null when no row carries the name, so the caller's assertEquals fails showing null.
     */
    private static String rankRow(RecyclerView list, String name) {
        await(() -> list.getAdapter().getItemCount() > 0);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            if (name.equals(text(row, R.id.tv_name))) {
                assertEquals(String.valueOf(i + 1), text(row, R.id.tv_no));
                return text(row, R.id.tv_gold);
            }
        }
        return null;
    }

    private static View row(RecyclerView list, int position) {
        // Rows far down the list are only bound once scrolled to, hence the wait, the scroll and a
        // second wait for the holder.
        await(() -> list.getAdapter().getItemCount() > position);
        list.scrollToPosition(position);
        await(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static RecyclerView list(Activity activity) {
        return activity.findViewById(R.id.rv_list);
    }

    private static ArrayList<AdShow> shows(int n) {
        // Holds n references to one AdShow, in a mutable ArrayList passed to the API call.
        return new ArrayList<>(Collections.nCopies(n, new AdShow()));
    }

    private String inviteCode() {
        // Returns the invite code of whichever user is logged in when it is called.
        return (String) ((Map<?, ?>) call(cb -> Api.getUserInfo(app, null, cb))).get("inviteCode");
    }

    private Activity open(Postcard postcard) {
        // navigation() starts the routed screen, and openNext hands it back as an Activity.
        postcard.navigation();
        return openNext();
    }
}
