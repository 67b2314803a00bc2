/*
 * Task center screen with three tabs, each opening the task detail route for its own fixed ID
 * string; its presenter adds nothing.
 */
package com.selriro.xuanshang.ui.activity.task;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.move.commen.ARouteConfig;
import com.selriro.xuanshang.R;
import com.selriro.xuanshang.ui.mvp.MVPBaseActivity;

@Route(path = "/move/task")
public class TaskActivity extends MVPBaseActivity<TaskContract.View, TaskPresenter> implements TaskContract.View {


    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_list;
    }

    @Override
    protected void handleIntent(Intent intent) {

    }

    @Override
    protected void initView(View contentView, Bundle savedInstanceState) {
        // Only the title is set here; the tabs are wired by the click bindings.
        setTitle("任务中心");
    }

    @OnClick(R.id.rl_tab1)
    public void onTab1Click() {
        // ARouteConfig.getTaskDetail turns the string into the path passed to build; the three
        // tabs differ only in that string.
        ARouter.getInstance().build(ARouteConfig.getTaskDetail("45D3A63167CDDF141427567FC21A0CE0")).navigation();
    }

    @OnClick(R.id.rl_tab2)
    public void onTab2Click() {
        ARouter.getInstance().build(ARouteConfig.getTaskDetail("4A04DC9BBB0D8817022DBD2E38E2725A")).navigation();
    }

    @OnClick(R.id.rl_tab3)
    public void onTab3Click() {
        ARouter.getInstance().build(ARouteConfig.getTaskDetail("A85BB31769F054EBF0BCD23B1666F0BE")).navigation();
    }

}
