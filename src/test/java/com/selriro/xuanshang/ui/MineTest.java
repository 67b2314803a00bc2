/*
 * Checks the mine tab and the settings screen against the shared server. The profile must show
 * after login, each row must start its screen, and nickname and avatar saves must reach both the
 * server's user info and the JMessage IM profile; blank nicknames and logout are checked too.
 * Screens opened through ARouter or a row click are only recorded as started intents, which the
 * tests take from the shadow application and build into real activities. Results are read back
 * from views with await and from the server with call(...) on Api methods, since loading and
 * saving are asynchronous.
 */
package com.selriro.xuanshang.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.selriro.xuanshang.AppTestCase;
import com.selriro.xuanshang.R;
import com.selriro.xuanshang.api.Api;
import com.selriro.xuanshang.entity.User;
import com.selriro.xuanshang.ui.activity.account.AccountActivity;
import com.selriro.xuanshang.ui.activity.earnrank.EarnRankActivity;
import com.selriro.xuanshang.ui.activity.login.LoginActivity;
import com.selriro.xuanshang.ui.activity.main.MainActivity;
import com.selriro.xuanshang.ui.activity.myteam.MyTeamActivity;
import com.selriro.xuanshang.ui.activity.set.SetActivity;
import com.selriro.xuanshang.ui.activity.task.TaskActivity;
import com.selriro.xuanshang.utils.UserUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.callback.GetUserInfoCallback;
import cn.jpush.im.android.api.model.UserInfo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MineTest extends AppTestCase {

    /**
     * ARouter only records the started intent under Robolectric, so SetActivity is built and set
     * up by hand from that intent.
     */
    private SetActivity openSet() {
        ARouter.getInstance().build("/move/set").navigation();
        return Robolectric.buildActivity(SetActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
    }

    // the profile, the rows into the six screens (ranks by type), the reload after settings save.
    @Test
    public void mineShowsProfileOpensItsScreensAndReloads() {
        loginNewUser("13752001101", null);
        // Opens main straight on the tag_my tab through the "tag" extra.
        View mine = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class).putExtra("tag", "tag_my"))
                .setup().get().getSupportFragmentManager().findFragmentByTag("tag_my").getView();
        // A newly registered user's name shows as the phone number it was registered with.
        await(() -> text(mine, R.id.tv_name).equals("13752001101"));
        assertEquals("13752001101", text(mine, R.id.tv_phone));

        // rows and screens pair by index; both rank rows open EarnRankActivity and differ only in
        // their "type" extra.
        int[] rows = {R.id.ll_account, R.id.ll_task, R.id.ll_team, R.id.ll_earn_rank, R.id.ll_invite_rank};
        Class<?>[] screens = {AccountActivity.class, TaskActivity.class, MyTeamActivity.class, EarnRankActivity.class, EarnRankActivity.class};
        for (int i = 0; i < rows.length; i++) {
            click(mine.findViewById(rows[i]));
            Intent next = shadowOf(app).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            // Math.max(i - 3, -1) gives the expected extra per row: -1 (absent, the default) for
            // the first three rows, 0 for the earn rank (i = 3) and 1 for the invite rank (i = 4).
            assertEquals(Math.max(i - 3, -1), next.getIntExtra("type", -1));
        }

        click(mine.findViewById(R.id.ll_set));
        SetActivity set = Robolectric.buildActivity(SetActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        EditText nick = set.findViewById(R.id.et_nick_name);
        // Waits for the loaded nickname; typing before the load could have the text overwritten by
        // it.
        await(() -> nick.getText().toString().equals("13752001101"));
        nick.setText("阿亮");
        click(set.findViewById(R.id.tv_set));
        // Saving in settings must make the still-open mine tab reload and show the new name.
        await(() -> text(mine, R.id.tv_name).equals("阿亮"));
    }

    // a picked avatar is uploaded, then saved with the nickname, then set in the IM profile.
    @Test
    public void settingsSaveNicknameAndAvatar() throws Exception {
        loginNewUser("13752001201", null);
        JMessageClient.logout();
        SetActivity set = openSet();
        EditText nick = set.findViewById(R.id.et_nick_name);
        await(() -> nick.getText().toString().equals("13752001201"));

        click(set.findViewById(R.id.iv_header));
        // The avatar tap starts an activity for a result; its intent is kept so receiveResult can
        // answer that exact request.
        Intent pick = shadowOf(set).getNextStartedActivityForResult().intent;
        File png = new File(app.getCacheDir(), "avatar.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // A real 4×4 PNG is written so the upload carries decodable bytes that can be compared
            // after download.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(set).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        // settle() lets the pick, and the avatar upload it triggers, run before the save is
        // tapped.
        settle();
        nick.setText("阿亮");
        click(set.findViewById(R.id.tv_set));
        // Settings finishes only once the save chain has completed.
        await(set::isFinishing);

        Map<?, ?> info = (Map<?, ?>) call(cb -> Api.getUserInfo(app, null, cb));
        assertEquals("阿亮", info.get("nickname"));
        // The avatar is fetched back from the returned icon URL and compared byte for byte, so the
        // picked file must be uploaded unchanged.
        try (InputStream icon = new URL((String) info.get("icon")).openStream()) {
            assertArrayEquals(Files.readAllBytes(png.toPath()), icon.readAllBytes());
        }
        // The AtomicReference is a slot the callback can write and the await lambda can read,
        // which a plain local cannot be.
        AtomicReference<UserInfo> im = new AtomicReference<>();
        JMessageClient.getUserInfo("13752001201", "", new GetUserInfoCallback() {
            @Override
            public void gotResult(int code, String msg, UserInfo user) {
                im.set(user);
            }
        });
        await(() -> im.get() != null);
        assertEquals("阿亮", im.get().getNickname());
        // The IM profile's avatar must be the picked file itself.
        assertEquals(png, im.get().getAvatarFile());
    }

    // a blank nickname is refused with its toast, and settings stay open; without an IM account
    // the nickname is still saved.
    @Test
    public void blankNicknameIsRefused() {
        loginNewUser("13752001202", null);
        SetActivity set = openSet();
        EditText nick = set.findViewById(R.id.et_nick_name);
        // Waits until the nickname has loaded, so the blank text typed next is not replaced by it.
        await(() -> nick.getText().length() > 0);
        // Whitespace only must count as blank.
        nick.setText("   ");
        click(set.findViewById(R.id.tv_set));
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        // settle() gives any save time to run; settings still being open shows that the refusal
        // stopped it.
        settle();
        assertFalse(set.isFinishing());

        // a user with no IM account (no phone to look it up by) still saves and closes settings
        User user = UserUtils.getUser();
        // With the phone emptied, there is no name to look up the IM account by.
        user.setPhone("");
        UserUtils.saveUser(user);
        nick.setText("阿明");
        click(set.findViewById(R.id.tv_set));
        await(set::isFinishing);
        assertEquals("阿明", ((Map<?, ?>) call(cb -> Api.getUserInfo(app, null, cb))).get("nickname"));
    }

    // logout after confirming returns to login and closes main.
    @Test
    public void logoutReturnsToLoginAndClosesMain() {
        loginNewUser("13752001203", null);
        // Main is built first so the test can check that logout finishes it as well as settings.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SetActivity set = openSet();
        click(set.findViewById(R.id.tv_logout));
        // The confirmation is a DialogFragment tagged CommDialog; its contents are read from the
        // dialog window's decor view.
        View dialog = ((DialogFragment) set.getSupportFragmentManager().findFragmentByTag("CommDialog"))
                .getDialog().getWindow().getDecorView();
        assertEquals("确定退出登录?", text(dialog, R.id.tv_title));
        click(dialog.findViewById(R.id.tv_confirm));
        // Confirming clears the stored login before LoginActivity is started.
        assertFalse(UserUtils.isLogin());
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(set.isFinishing() && main.isFinishing());
    }
}
