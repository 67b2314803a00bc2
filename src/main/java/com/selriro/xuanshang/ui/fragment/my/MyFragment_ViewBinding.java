package com.selriro.xuanshang.ui.fragment.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selriro.xuanshang.R;

/**
 * Hand-written in the form ButterKnife generates: the profile views and the six rows.
 */
public class MyFragment_ViewBinding implements Unbinder {
    private MyFragment target;

    private View viewAccount;
    private View viewSet;
    private View viewTask;
    private View viewEarnRank;
    private View viewInviteRank;
    private View viewTeam;

    @UiThread
    public MyFragment_ViewBinding(final MyFragment target, View source) {
        this.target = target;

        View view;
        target.iv_header = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'iv_header'", ImageView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_account, "method 'onAccountClick'");
        viewAccount = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAccountClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_set, "method 'onSetClick'");
        viewSet = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSetClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_task, "method 'onTaskClick'");
        viewTask = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTaskClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_earn_rank, "method 'onEarnRankClick'");
        viewEarnRank = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onEarnRankClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_invite_rank, "method 'onInviteRankClick'");
        viewInviteRank = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onInviteRankClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_team, "method 'onTeamClick'");
        viewTeam = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTeamClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MyFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_header = null;
        target.tv_name = null;
        target.tv_phone = null;

        viewAccount.setOnClickListener(null);
        viewAccount = null;
        viewSet.setOnClickListener(null);
        viewSet = null;
        viewTask.setOnClickListener(null);
        viewTask = null;
        viewEarnRank.setOnClickListener(null);
        viewEarnRank = null;
        viewInviteRank.setOnClickListener(null);
        viewInviteRank = null;
        viewTeam.setOnClickListener(null);
        viewTeam = null;
    }
}
