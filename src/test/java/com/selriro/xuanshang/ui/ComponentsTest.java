/*
 * Checks shared UI pieces on a FindPassActivity used as the host screen: the text dialog, the chat
 * adapter's rows, a BaseRecvAdapter subclass, and the base screen's title bar and keyboard
 * handling. Lists are hosted by show(), which makes a RecyclerView the activity's whole content.
 * show() then idles the main looper so rows are laid out and bound before the checks run. idle()
 * runs queued main-thread work, and the dialog test calls it after each step that posts work, such
 * as showing or recreating.
 */
package com.selriro.xuanshang.ui;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selriro.xuanshang.AppTestCase;
import com.selriro.xuanshang.R;
import com.selriro.xuanshang.base.adapter.BaseRecvAdapter;
import com.selriro.xuanshang.base.adapter.holder.ItemHolder;
import com.selriro.xuanshang.entity.User;
import com.selriro.xuanshang.ui.activity.findpass.FindPassActivity;
import com.selriro.xuanshang.ui.customview.TitleBarView;
import com.selriro.xuanshang.ui.dialog.TextDialog;
import com.selriro.xuanshang.ui.fragment.home.SingleTalkAdapter;
import com.selriro.xuanshang.utils.UserUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import cn.jpush.im.android.api.content.ImageContent;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ComponentsTest extends AppTestCase {

    // the text dialog shows its title and text, also when recreated, stays on back, and closes by its button.
    @Test
    public void textDialogClosesOnlyByItsButton() {
        ActivityController<FindPassActivity> screen = Robolectric.buildActivity(FindPassActivity.class).setup();
        TextDialog dialog = new TextDialog();
        dialog.setData("规则", "每天签到");
        dialog.show(screen.get().getSupportFragmentManager(), "text");
        idle();
        // Recreation replaces the activity and its fragments. The dialog found again by its tag
        // must still show the same title and text, so the values given to setData have to survive
        // recreation.
        screen.recreate();
        idle();
        Dialog shown = ((TextDialog) screen.get().getSupportFragmentManager().findFragmentByTag("text")).getDialog();
        assertEquals("规则", ((TextView) shown.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("每天签到", ((TextView) shown.findViewById(R.id.tv_content)).getText().toString());
        // Back is sent to the dialog itself, and it must stay showing.
        shown.onBackPressed();
        idle();
        assertTrue(shown.isShowing());
        click(shown.findViewById(R.id.tv_close));
        assertFalse(shown.isShowing());
    }

    // own messages on the right, a long one wrapped inside its row; others on the left; emoji as image spans;
    // a received image opens its original, whatever its path holds; one whose original can't be had keeps its thumbnail.
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void chatRowsBySenderWithEmojiAndImages() throws Exception {
        // Native graphics mode measures text for real, which the wrapping and position checks
        // below depend on. Saving a user with this phone makes messages from UserInfo 13905550009
        // count as the user's own.
        User me = new User();
        me.setPhone("13905550009");
        UserUtils.saveUser(me);
        File thumb = new File(app.getCacheDir(), "thumb.png");
        // The original's name holds a plus, a space and a percent sign, which URL encoding or
        // decoding would change; the big-image screen must still receive the path unchanged.
        File origin = new File(app.getCacheDir(), "shot+2024 05%.png");
        String own = "hi[微笑]x[nope]早上好，今天天气很好，我们下午一起去公园散步吧";
        Files.write(thumb.toPath(), new byte[]{1});
        Files.write(origin.toPath(), new byte[]{2});
        List<Message> messages = Arrays.asList(
                new Message(new UserInfo("13905550009"), new TextContent(own), 0),
                new Message(new UserInfo("friend"), new ImageContent(thumb, origin), 0));
        FindPassActivity activity = screen();
        RecyclerView list = show(activity, new SingleTalkAdapter(messages));

        View mine = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(View.GONE, mine.findViewById(R.id.v_left).getVisibility());
        View right = mine.findViewById(R.id.v_right);
        TextView bubble = right.findViewById(R.id.tv_txt);
        Spanned text = (Spanned) bubble.getText();
        assertEquals(own, text.toString());
        int[] row = new int[2], at = new int[2], avatar = new int[2];
        right.getLocationInWindow(row);
        bubble.getLocationInWindow(at);
        right.findViewById(R.id.iv_header).getLocationInWindow(avatar);
        // The own bubble must wrap to more than one line yet stay inside its row. Its left edge is
        // at or past the row's left padding, and its right edge is left of the avatar.
        assertTrue(bubble.getLineCount() > 1 && at[0] >= row[0] + right.getPaddingLeft() && at[0] + bubble.getWidth() < avatar[0]);
        ImageSpan[] spans = text.getSpans(0, text.length(), ImageSpan.class);
        assertEquals(1, spans.length);
        // Only the four-character bracket token right after "hi" becomes an image span, so the
        // span covers 2 to 6; the unknown "[nope]" token stays plain text, which is why there is
        // exactly one span.
        assertEquals(2, text.getSpanStart(spans[0]));
        assertEquals(6, text.getSpanEnd(spans[0]));

        View other = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals(View.GONE, other.findViewById(R.id.v_right).getVisibility());
        View left = other.findViewById(R.id.v_left);
        // An image message hides the text view on its row.
        assertEquals(View.GONE, left.findViewById(R.id.tv_txt).getVisibility());
        click(left.findViewById(R.id.iv_pic));
        // Clicking the picture opens the big-image screen with the original's path, not the
        // thumbnail's.
        assertEquals(origin.getPath(), bigImageUrl(shadowOf(app).getNextStartedActivity()));

        // an original that can't be had leaves the thumbnail, and the list is not bound again and again
        SingleTalkAdapter missing = new SingleTalkAdapter(Collections.singletonList(
                new Message(new UserInfo("friend"), new ImageContent(thumb, new File(app.getCacheDir(), "gone.png")), 0)));
        // onChanged counts whole-list rebinds, which is how notifyDataSetChanged reports them.
        int[] rebinds = {0};
        missing.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            public void onChanged() { rebinds[0]++; }
        });
        list.setAdapter(missing);
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // Runs queued tasks one at a time, at most 500, instead of calling idle(). Work that keeps
        // reposting itself then ends the loop rather than hanging the test, and any rebind in that
        // time fails the check.
        for (int i = 0; i < 500 && !looper.isIdle(); i++) {
            looper.runOneTask();
        }
        assertEquals(0, rebinds[0]);
    }

    // rows are bound by their ItemHolder and a click inside reaches the adapter's listener.
    @Test
    public void recvAdapterBindsRowsAndForwardsClicks() {
        FindPassActivity activity = screen();
        BaseRecvAdapter<String> adapter = new BaseRecvAdapter<String>(activity, Arrays.asList("a", "b")) {
            protected ItemHolder<String> createItemHolder(int viewType) {
                return new ItemHolder<String>(mContext) {
                    protected int getLayoutId() {
                        return android.R.layout.simple_list_item_1;
                    }

                    public void bindView(String item, int position) {
                        ((TextView) itemView).setText(item);
                        // bindView wires the click itself; innerCallOutOnItemClickListener passes
                        // the view, item and position on to the listener set on the adapter.
                        itemView.setOnClickListener(v -> innerCallOutOnItemClickListener(v, item, position));
                    }
                };
            }
        };
        RecyclerView list = show(activity, adapter);
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("b", ((TextView) row).getText().toString());
        // This click comes before any listener is set, and the test fails if it throws.
        click(row);
        Object[] got = new Object[3];
        adapter.setOnItemClickListener((v, item, position) -> {
            got[0] = v;
            got[1] = item;
            got[2] = position;
        });
        click(row);
        // The listener must receive the row's own view, its item and its adapter position, which
        // is 1 for "b".
        assertArrayEquals(new Object[]{row, "b", 1}, got);
    }

    // the title bar sits below the status bar and takes each style; a touch outside the focused field hides the keyboard.
    @Test
    public void baseScreenTitleBarAndKeyboard() {
        FindPassActivity activity = screen();
        TitleBarView bar = activity.findViewById(R.id.titleBar_base);
        int statusBar = activity.getResources().getDimensionPixelSize(
                activity.getResources().getIdentifier("status_bar_height", "dimen", "android"));
        // The height comes from the platform's dimen resource, and it must be positive; at 0 the
        // margin check would prove nothing.
        assertTrue(statusBar > 0);
        assertEquals(statusBar, ((LinearLayout.LayoutParams) bar.getLayoutParams()).topMargin);
        assertEquals("找回密码", bar.getTvTitle().getText().toString());
        // Each setter restyles the title colour, back arrow and background together, and
        // assertStyle checks all three after each call.
        activity.setTitleBarColor(0xff3366ff);
        assertStyle(bar, R.color.color_ffffff, R.drawable.left_back_white, 0xff3366ff);
        activity.setTitleBarWhite();
        assertStyle(bar, R.color.color_333333, R.drawable.ic_arraw_left_black, color(R.color.color_ffffff));
        activity.setTitleBlackColor();
        assertStyle(bar, R.color.color_ffffff, R.drawable.left_back_white, color(R.color.color_000000));

        EditText phone = activity.findViewById(R.id.et_phone);
        phone.requestFocus();
        // Tells the shadow activity which view has focus, so the screen finds the field focused
        // while it handles the touches below.
        shadowOf(activity).setCurrentFocus(phone);
        InputMethodManager imm = activity.getSystemService(InputMethodManager.class);
        imm.showSoftInput(phone, 0);
        int[] at = new int[2];
        phone.getLocationInWindow(at);
        float x = at[0] + phone.getWidth() / 2f;
        // An UP at the field's centre falls inside it, so the keyboard must stay visible.
        activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, at[1] + phone.getHeight() / 2f, 0));
        assertTrue(shadowOf(imm).isSoftInputVisible());
        // An UP 5 pixels below the field's bottom edge is outside it, so the keyboard must be
        // hidden.
        activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, at[1] + phone.getHeight() + 5, 0));
        assertFalse(shadowOf(imm).isSoftInputVisible());
    }

    /**
     * Compares the title's current text colour, the resource id the back arrow's drawable was
     * created from, and the bar's background colour. The background must be a ColorDrawable, or
     * the cast fails.
     */
    private void assertStyle(TitleBarView bar, int textColor, int arrow, int background) {
        assertEquals(color(textColor), bar.getTvTitle().getCurrentTextColor());
        assertEquals(arrow, shadowOf(bar.getImgBack().getDrawable()).getCreatedFromResId());
        assertEquals(background, ((ColorDrawable) bar.getBackground()).getColor());
    }

    /**
     * Resolves a colour resource to its ARGB value through the app context.
     */
    private int color(int res) {
        return ContextCompat.getColor(app, res);
    }

    private static FindPassActivity screen() {
        return Robolectric.buildActivity(FindPassActivity.class).setup().get();
    }

    /**
     * The RecyclerView replaces the activity's whole content. Idling the main looper lets it lay
     * out and bind the visible rows before callers look for holders.
     */
    private static RecyclerView show(FindPassActivity activity, RecyclerView.Adapter<?> adapter) {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        idle();
        return list;
    }

    private static void idle() {
        // Runs every task queued on the main looper up to this point.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
