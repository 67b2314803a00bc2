/*
 * Plays a reward video as soon as the screen is built and ties the screen's life to it. The id is
 * the route's "id" extra, read as a string, and goes unchanged to ADUtil.showRewardVideo with this
 * activity as host. Of the listener's callbacks only onClose acts.
 */
package com.selriro.xuanshang.ui.activity.taskdetail;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.kc.openset.OSETVideoListener;
import com.selriro.xuanshang.R;
import com.selriro.xuanshang.ui.mvp.MVPBaseActivity;
import com.selriro.xuanshang.utils.ADUtil;

/**
 * Runs the task behind id: id is an ad slot, and the task is that slot's reward video. The screen
 * closes when the video is closed.
 */
@Route(path = "/move/task/detail")
public class TaskDetailActivity extends MVPBaseActivity<TaskDetailContract.View, TaskDetailPresenter> implements TaskDetailContract.View {

    /**
     * Null when the route carried no "id" extra.
     */
    @Autowired
    String id;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_detail;
    }

    @Override
    protected void handleIntent(Intent intent) {

    }

    @Override
    protected void initView(View contentView, Bundle savedInstanceState) {
        setTitle("任务详情");

        ADUtil.showRewardVideo(this, id, new OSETVideoListener() {
            @Override
            public void onShow() {

            }

            @Override
            public void onClick() {

            }

            @Override
            public void onClose(String key) {
                // The screen stays open until the video closes; the key passed here is not used.
                finish();
            }

            @Override
            public void onVideoStart() {

            }

            @Override
            public void onVideoEnd(String key) {

            }
        });
    }

}
