/*
 * Drives MainActivity under Robolectric to check four things: tab switching, the choice of the
 * opening tab from the launching intent, the double-back exit, and the dialogs shown at launch
 * (the usage-access prompt and the upgrade dialog from the version the shared server reports).
 * Each test builds the activity through main(), then finds tab fragments by their fragment-manager
 * tags and acts on views with the inherited click, await and settle helpers.
 * newerVersionShowsUpgradeDialog raises the server's version and sets it back to 1 in a finally
 * block, the value that sameVersionShowsNoDialog expects.
 */
package com.selriro.xuanshang.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.selriro.xuanshang.AppTestCase;
import com.selriro.xuanshang.R;
import com.selriro.xuanshang.ui.activity.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainScreenTest extends AppTestCase {

    /**
     * setup() runs create, start, resume and visible, so the activity is ready for clicks. Callers
     * that later need newIntent, pause or stop keep the controller; the others call get().
     */
    private ActivityController<MainActivity> main(Intent intent) {
        return Robolectric.buildActivity(MainActivity.class, intent).setup();
    }

    /**
     * Gives null when no fragment with that tag has been added, which sameVersionShowsNoDialog
     * relies on for "CommDialog".
     */
    private static Fragment tab(MainActivity main, String tag) {
        return main.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /**
     * Calls onKeyDown directly with a single ACTION_DOWN event, so only the activity's own key
     * handling is exercised, not the dispatcher's back handling.
     */
    private static void back(MainActivity main) {
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    // usage-access dialog once, tabs switched by hide/show, back twice within 2 s leaves.
    @Test
    public void tabsSwitchAndBackTwiceLeaves() {
        loginNewUser("13752000501", null);
        MainActivity main = main(new Intent(app, MainActivity.class)).get();
        // getLatestAlertDialog returns the newest AlertDialog created anywhere, so the prompt is
        // captured right after launch, before anything else can open a dialog.
        AlertDialog usage = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(usage.isShowing());
        click(usage.getButton(DialogInterface.BUTTON_POSITIVE));
        // The positive button must start the system usage-access settings screen, identified by
        // its intent action.
        assertEquals("android.settings.USAGE_ACCESS_SETTINGS", shadowOf(app).getNextStartedActivity().getAction());

        Fragment home = tab(main, "tag_home");
        assertTrue(home.isVisible());
        ViewGroup bar = main.findViewById(R.id.tabLayout);
        click(bar.getChildAt(1));
        Fragment msg = tab(main, "tag_msg");
        assertTrue(home.isHidden() && msg.isVisible() && bar.getChildAt(1).isSelected());
        click(bar.getChildAt(0));
        // assertSame shows that going back to home reuses the same fragment instance, hidden and
        // shown again, not a newly added one.
        assertSame(home, tab(main, "tag_home"));
        assertTrue(home.isVisible() && msg.isHidden() && bar.getChildAt(0).isSelected());

        back(main);
        // The first back only shows the toast; the activity must not finish yet.
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        // Advances the main looper's clock by the whole 2 s window, so the next back counts as a
        // first press again. That is why the press after it does not finish, and only the press
        // immediately following does.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        back(main);
        assertFalse(main.isFinishing());
        back(main);
        assertTrue(main.isFinishing());
        // Leaving does more than finish: it also starts the home screen through a CATEGORY_HOME
        // intent.
        assertTrue(shadowOf(app).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));

        main(new Intent(app, MainActivity.class));
        // A second launch creates no new AlertDialog, so the usage-access prompt is shown only
        // once.
        assertSame(usage, ShadowAlertDialog.getLatestAlertDialog());
    }

    // the tab from the "tag" extra, else the data URI's query, unknown -> home; also on a new intent
    // and after the state is saved.
    @Test
    public void intentChoosesTheTab() {
        loginNewUser("13752000502", null);
        // Both sources name a tab, and they differ; the extra's tag_my must win over the URI's
        // tag_msg.
        Intent both = new Intent(app, MainActivity.class).putExtra("tag", "tag_my").setData(Uri.parse("xs://main?tag=tag_msg"));
        ActivityController<MainActivity> byExtra = main(both);
        assertTrue(tab(byExtra.get(), "tag_my").isVisible());
        MainActivity byUri = main(new Intent(app, MainActivity.class).setData(Uri.parse("xs://main?tag=tag_msg"))).get();
        assertTrue(tab(byUri, "tag_msg").isVisible());
        MainActivity unknown = main(new Intent(app, MainActivity.class).putExtra("tag", "tag_none")).get();
        // An unknown tag falls back to the home tab.
        assertTrue(tab(unknown, "tag_home").isVisible());

        // newIntent goes through onNewIntent. Idling the main looper runs the posted fragment
        // transaction before the check.
        byExtra.newIntent(new Intent().putExtra("tag", "tag_home"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(tab(byExtra.get(), "tag_home").isVisible() && tab(byExtra.get(), "tag_my").isHidden());

        // a tab tapped as the screen stops (its state saved) still switches
        byExtra.pause().stop();
        click(((ViewGroup) byExtra.get().findViewById(R.id.tabLayout)).getChildAt(1));
        // The msg tab is checked with !isHidden rather than isVisible, because isVisible also
        // depends on the view's window state in a stopped activity.
        assertTrue(tab(byExtra.get(), "tag_home").isHidden() && !tab(byExtra.get(), "tag_msg").isHidden());
    }

    // a newer server version shows the upgrade dialog; upgrade opens the URL, leave closes main.
    @Test
    public void newerVersionShowsUpgradeDialog() {
        // Version 2 is taken as newer than the app's own, so the launch must offer an upgrade
        // carrying this content and URL.
        server.setVersion(2, "修复问题", "http://127.0.0.1/xs.apk");
        try {
            // upgradeDialog waits, because the dialog appears only after the version reply
            // arrives.
            View dialog = upgradeDialog(main(new Intent(app, MainActivity.class)).get());
            assertEquals("升级提示", text(dialog, R.id.tv_title));
            assertEquals("修复问题", text(dialog, R.id.tv_tip));
            click(dialog.findViewById(R.id.tv_confirm));
            Intent open = shadowOf(app).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, open.getAction());
            // Confirming opens the download URL with ACTION_VIEW, exactly as the server gave it.
            assertEquals(Uri.parse("http://127.0.0.1/xs.apk"), open.getData());

            // A second activity is built because the first dialog has been used up. Cancelling
            // here must finish main and go to the home screen.
            MainActivity main = main(new Intent(app, MainActivity.class)).get();
            dialog = upgradeDialog(main);
            click(dialog.findViewById(R.id.tv_cancel));
            assertTrue(main.isFinishing());
            assertTrue(shadowOf(app).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
        } finally {
            server.setVersion(1, "", "");
        }
    }

    /**
     * Polls until a fragment tagged CommDialog exists, then returns its dialog window's decor view
     * so the dialog's fields can be found by id.
     */
    private static View upgradeDialog(MainActivity main) {
        await(() -> tab(main, "CommDialog") != null);
        return ((DialogFragment) tab(main, "CommDialog")).getDialog().getWindow().getDecorView();
    }

    // the server's version equal to the app's shows nothing.
    @Test
    public void sameVersionShowsNoDialog() {
        MainActivity main = main(new Intent(app, MainActivity.class)).get();
        // settle() lets the version request finish first. Otherwise assertNull could pass only
        // because the reply had not arrived yet.
        settle();
        assertNull(tab(main, "CommDialog"));
    }

    // the home tab shows its image.
    @Test
    public void homeTabShowsItsImage() {
        MainActivity main = main(new Intent(app, MainActivity.class)).get();
        ImageView image = tab(main, "tag_home").getView().findViewById(R.id.iv_img);
        // The image loads asynchronously, so the test waits for a drawable instead of asserting at
        // once.
        await(() -> image.getDrawable() != null);
    }
}
