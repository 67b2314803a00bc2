package com.selriro.xuanshang.ui.activity.myteam;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.selriro.xuanshang.R;
import com.selriro.xuanshang.ui.fragment.team.TeamFragment;
import com.selriro.xuanshang.ui.mvp.MVPBaseActivity;

/**
 * Two tabs over the team list: type 1 are the user's direct invitees, type 2 the people they
 * invited. The fragments are created once and switched with hide/show.
 */
@Route(path = "/move/myteam")
public class MyTeamActivity extends MVPBaseActivity<MyTeamContract.View, MyTeamPresenter> implements MyTeamContract.View {

    @BindView(R.id.tv_tab1)
    TextView tv_tab1;
    @BindView(R.id.tv_tab2)
    TextView tv_tab2;

    TeamFragment fragment1;
    TeamFragment fragment2;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_team;
    }

    @Override
    protected void handleIntent(Intent intent) {

    }

    @Override
    protected void initView(View contentView, Bundle savedInstanceState) {
        setTitle("我的团队");

        // The type goes to newInstance, and from there to Api.myTeam, unchanged.
        fragment1 = TeamFragment.newInstance(1);
        fragment2 = TeamFragment.newInstance(2);
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_team, fragment1)
                .add(R.id.fl_team, fragment2)
                .hide(fragment2)
                .commit();
        selectTab(1);
    }

    @OnClick(R.id.tv_tab1)
    public void onTab1Click() {
        selectTab(1);
    }

    @OnClick(R.id.tv_tab2)
    public void onTab2Click() {
        selectTab(2);
    }

    private void selectTab(int type) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (type == 1) {
            transaction.show(fragment1).hide(fragment2);
        } else {
            transaction.show(fragment2).hide(fragment1);
        }
        transaction.commit();

        // The chosen tab's text is dark, the other grey.
        int selected = ContextCompat.getColor(this, R.color.color_333333);
        int normal = ContextCompat.getColor(this, R.color.color_999999);
        tv_tab1.setTextColor(type == 1 ? selected : normal);
        tv_tab2.setTextColor(type == 2 ? selected : normal);
    }

}
