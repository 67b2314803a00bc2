/*
 * Drives the feed's banner, the reward-video entry and the three task tabs for a newly logged-in
 * user, and reads the user's gold back from the server after each step. Each test fetches gold
 * through getUserInfo, so every expectation is a running total, not the amount one step pays.
 */
package com.selriro.xuanshang.ui;

import android.content.Intent;
import android.view.ViewGroup;

import com.selriro.xuanshang.AppTestCase;
import com.selriro.xuanshang.R;
import com.selriro.xuanshang.api.Api;
import com.selriro.xuanshang.ui.activity.main.MainActivity;
import com.selriro.xuanshang.ui.activity.task.TaskActivity;
import com.selriro.xuanshang.ui.activity.taskdetail.TaskDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class AdTaskTest extends AppTestCase {

    // the feed's banner and the reward video pay for their shows, a banner tap for its click.
    @Test
    public void bannerAndRewardVideoRaiseGold() {
        loginNewUser(CircleTest.phone(), null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class).putExtra("tag", "tag_msg")).setup().get();
        ViewGroup banner = main.findViewById(R.id.rl_ad);
        // The banner's single child appears once its ad has loaded, and its show alone must bring
        // the total to 10.
        await(() -> banner.getChildCount() == 1 && gold() == 10);
        click(main.findViewById(R.id.ll_jili));
        await(() -> gold() == 20);
        click(banner.getChildAt(0));
        // The click must add 50 to the 20 earned so far.
        await(() -> gold() == 70);
    }

    // each of the three tasks opens its own detail, which plays the slot's video and closes with it.
    @Test
    public void eachTaskRunsItsVideoAndCloses() {
        loginNewUser(CircleTest.phone(), null);
        TaskActivity tasks = Robolectric.buildActivity(TaskActivity.class).setup().get();
        Set<String> ids = new HashSet<>();
        int[] tabs = {R.id.rl_tab1, R.id.rl_tab2, R.id.rl_tab3};
        for (int i = 0; i < tabs.length; i++) {
            click(tasks.findViewById(tabs[i]));
            Intent next = shadowOf(app).getNextStartedActivity();
            assertEquals(TaskDetailActivity.class.getName(), next.getComponent().getClassName());
            ids.add(next.getStringExtra("id"));
            TaskDetailActivity detail = Robolectric.buildActivity(TaskDetailActivity.class, next).setup().get();
            // The loop index changes, so the lambda can't capture it and gets this copy instead;
            // each task pays 10, so the totals are 10, 20 and 30 for i = 0, 1 and 2.
            int expected = 10 * (i + 1);
            await(() -> detail.isFinishing() && gold() == expected);
        }
        // Three distinct ids show that no two tabs opened the same task.
        assertEquals(3, ids.size());
    }

    private int gold() {
        // Reads gold as a Number, so the check holds whichever numeric type the JSON parser
        // produces.
        return ((Number) ((Map<?, ?>) call(cb -> Api.getUserInfo(app, null, cb))).get("gold")).intValue();
    }
}
