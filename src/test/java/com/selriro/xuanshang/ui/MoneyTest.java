/*
 * Checks the account screens around identity verification and cash-out against the shared server.
 * It covers which account rows stay behind the identity check, the local checks AuthActivity makes
 * before sending, and the withdrawal form with its refusals, balance change and cash-log entry.
 * The private helpers open screens through ARouter, wait for the next started intent and build it
 * into a live activity. identifiedApply prepares a verified user whose earned balance the tests
 * take as 70. Server state is read back through Api calls wrapped in call(...).
 */
package com.selriro.xuanshang.ui;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.move.commen.ARouteConfig;
import com.selriro.xuanshang.AppTestCase;
import com.selriro.xuanshang.R;
import com.selriro.xuanshang.api.Api;
import com.selriro.xuanshang.entity.AdShow;
import com.selriro.xuanshang.ui.activity.apply.ApplyActivity;
import com.selriro.xuanshang.ui.activity.auth.AuthActivity;
import com.selriro.xuanshang.ui.activity.bill.BillActivity;
import com.selriro.xuanshang.ui.activity.cashlog.CashLogActivity;
import com.selriro.xuanshang.ui.activity.detail.DetailActivity;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class MoneyTest extends AppTestCase {

    /**
     * An 18-character id; ID.substring(1) gives the 17-character id used as the too-short case.
     */
    private static final String ID = "110101199001011234";

    // detail and bill open directly; the other rows open the identity screen until the check is done.
    @Test
    public void accountGatesOnIdentityCheck() {
        loginNewUser("17704040101", null);
        Activity account = open(ARouteConfig.getAccount());
        click(account.findViewById(R.id.ll_mx));
        assertEquals(DetailActivity.class.getName(), next().getComponent().getClassName());
        click(account.findViewById(R.id.ll_bill));
        assertEquals(BillActivity.class.getName(), next().getComponent().getClassName());
        // While unverified, each of these three rows opens AuthActivity instead of its own screen.
        for (int id : new int[]{R.id.ll_apply, R.id.ll_auth, R.id.ll_cash_log}) {
            click(account.findViewById(id));
            assertEquals(AuthActivity.class.getName(), next().getComponent().getClassName());
        }
        // Verifies through Api directly, not the screen. After that the rows open their own
        // screens, and the auth row only toasts and starts nothing, as assertNull shows.
        call(cb -> Api.auth(app, map("idcard", ID, "username", "张三"), cb));
        click(account.findViewById(R.id.ll_apply));
        assertEquals(ApplyActivity.class.getName(), next().getComponent().getClassName());
        click(account.findViewById(R.id.ll_cash_log));
        assertEquals(CashLogActivity.class.getName(), next().getComponent().getClassName());
        click(account.findViewById(R.id.ll_auth));
        awaitToast("已经完成实名认证");
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    // a valid id and name are accepted, and only once.
    @Test
    public void identityCheckAcceptedOnce() {
        loginNewUser("17704040102", null);
        // The name is padded with spaces and still accepted, so the screen trims it before
        // checking and sending.
        Activity auth = submitIdentity(ID, " 李四 ");
        await(auth::isFinishing);
        assertEquals("认证成功", ShadowToast.getTextOfLatestToast());
        assertEquals(true, call(cb -> Api.authStatus(app, null, cb)));
        // A second submission is refused by the server; its message comes back as the toast, and
        // the screen stays open.
        Activity again = submitIdentity(ID, "李四");
        awaitToast("已经完成实名认证");
        assertFalse(again.isFinishing());
    }

    // a short id or name is refused with its toast and nothing reaches the server.
    @Test
    public void identityInputChecks() {
        loginNewUser("17704040103", null);
        Activity auth = submitIdentity(ID.substring(1), "李四");
        // Asserted without waiting: the length check runs on the click itself, before any request.
        assertEquals("请输入正确的身份证号", ShadowToast.getTextOfLatestToast());
        type(auth, R.id.et_id, ID);
        // " 王 " trims to a single character, which is too short.
        type(auth, R.id.et_name, " 王 ");
        click(auth.findViewById(R.id.tv_auth));
        assertEquals("请输入正确的姓名", ShadowToast.getTextOfLatestToast());
        assertFalse(auth.isFinishing());
        // authStatus still false shows that neither refused submission reached the server.
        assertEquals(false, call(cb -> Api.authStatus(app, null, cb)));
    }

    // gold earned from ads is cashed out to WeChat and shows in the cash log.
    @Test
    public void cashOutShowsInCashLog() {
        Activity apply = identifiedApply("17704040104");
        type(apply, R.id.et_account, "wx_zhang");
        type(apply, R.id.et_name, "张三");
        // 30 of the 70 gold that identifiedApply leaves the user.
        type(apply, R.id.et_gold, "30");
        click(apply.findViewById(R.id.ll_wechat));
        click(apply.findViewById(R.id.tv_send));
        await(apply::isFinishing);
        assertEquals("申请已提交，等待审核", ShadowToast.getTextOfLatestToast());
        // 70 − 30 = 40: the amount is taken from the balance as soon as the request is accepted,
        // before review. The expected value is 40.0 because the parsed map holds the number as a
        // Double.
        assertEquals(40.0, ((Map<?, ?>) call(cb -> Api.getUserInfo(app, null, cb))).get("gold"));

        Activity log = open(ARouteConfig.getCashLog());
        RecyclerView list = log.findViewById(R.id.rv_list);
        // Exactly one row, the request just made.
        await(() -> list.getChildCount() == 1);
        assertEquals("状态：审核中", ((TextView) list.getChildAt(0).findViewById(R.id.tv_status)).getText().toString());
        assertEquals("金额：30", ((TextView) list.getChildAt(0).findViewById(R.id.tv_gold)).getText().toString());
    }

    // empty fields are refused with their toasts, more than the balance by the server.
    @Test
    public void cashOutRefusals() {
        Activity apply = identifiedApply("17704040105");
        // Whitespace only counts as an empty account. Each empty field is refused in turn, in form
        // order: account, name, amount.
        type(apply, R.id.et_account, "   ");
        click(apply.findViewById(R.id.tv_send));
        assertEquals("输入提现账号", ShadowToast.getTextOfLatestToast());
        type(apply, R.id.et_account, "ali_zhang");
        click(apply.findViewById(R.id.tv_send));
        assertEquals("输入提现账号姓名", ShadowToast.getTextOfLatestToast());
        type(apply, R.id.et_name, "张三");
        click(apply.findViewById(R.id.tv_send));
        assertEquals("输入提现金额", ShadowToast.getTextOfLatestToast());
        // 71 is one above the balance of 70. It passes the local checks, so the refusal comes from
        // the server, and the test waits for its toast.
        type(apply, R.id.et_gold, "71");
        click(apply.findViewById(R.id.tv_send));
        awaitToast("余额不足");
        assertFalse(apply.isFinishing());
        // The refused request leaves the balance at 70.
        assertEquals(70.0, ((Map<?, ?>) call(cb -> Api.getUserInfo(app, null, cb))).get("gold"));
    }

    /**
     * Two ad shows and one ad click are expected to give 70 gold, as cashOutRefusals asserts. The
     * identity check must be done before ApplyActivity is opened from the account screen.
     */
    private Activity identifiedApply(String mobile) {
        loginNewUser(mobile, null);
        call(cb -> Api.adShow(app, new ArrayList<>(Arrays.asList(new AdShow(), new AdShow())), cb));
        call(cb -> Api.adClick(app, map("adId", "1"), cb));
        call(cb -> Api.auth(app, map("idcard", ID, "username", "张三"), cb));
        Activity account = open(ARouteConfig.getAccount());
        click(account.findViewById(R.id.ll_apply));
        return build(next());
    }

    /**
     * Fills both fields and taps, returning without waiting; each caller waits for the toast or
     * the finish it expects.
     */
    private Activity submitIdentity(String id, String name) {
        Activity auth = open(ARouteConfig.getAuth());
        type(auth, R.id.et_id, id);
        type(auth, R.id.et_name, name);
        click(auth.findViewById(R.id.tv_auth));
        return auth;
    }

    /**
     * For messages that come from a server reply, which only arrive after the request completes.
     */
    private static void awaitToast(String text) {
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Polls because some rows start their screen only after a request. The array holds what the
     * lambda found, since a lambda cannot assign a local. Each found intent is taken off the
     * shadow's queue.
     */
    private Intent next() {
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        return next[0];
    }

    /**
     * Routes through ARouter, then builds the activity from the started intent that ARouter
     * recorded.
     */
    private Activity open(String path) {
        ARouter.getInstance().build(path).navigation();
        return openNext();
    }
}
