/*
 * Connects a MsgFragment to its layout: three views go into its fields, and four views get click
 * listeners that call the fragment's handlers. The constructor does all lookups at once. unbind
 * undoes them by clearing the fields and removing the listeners. The clickable views are kept here
 * only so unbind can reach them.
 */
package com.selriro.xuanshang.ui.fragment.msg;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selriro.xuanshang.R;

public class MsgFragment_ViewBinding implements Unbinder {
    private MsgFragment target;

    private View viewAdd;
    private View viewJili;
    private View viewVideo;
    private View viewRw;

    @UiThread
    public MsgFragment_ViewBinding(final MsgFragment target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the layout lacks the id, with the quoted description in
        // its message, so a missing view fails at bind time.
        target.sr_layout = Utils.findRequiredViewAsType(source, R.id.sr_layout, "field 'sr_layout'", SmartRefreshLayout.class);
        target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
        target.rl_ad = Utils.findRequiredViewAsType(source, R.id.rl_ad, "field 'rl_ad'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_add, "method 'onAddClick'");
        viewAdd = view;
        // The debouncing listener drops clicks that come too soon after another, so a fast double
        // tap runs onAddClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAddClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_jili, "method 'onJiliClick'");
        viewJili = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onJiliClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_video, "method 'onVideoClick'");
        viewVideo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onVideoClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_rw, "method 'onRWClick'");
        viewRw = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRWClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MsgFragment target = this.target;
        // A second call throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sr_layout = null;
        target.rv_list = null;
        target.rl_ad = null;

        // Removing the listeners drops the anonymous classes' hold on the fragment, which they
        // capture as target.
        viewAdd.setOnClickListener(null);
        viewAdd = null;
        viewJili.setOnClickListener(null);
        viewJili = null;
        viewVideo.setOnClickListener(null);
        viewVideo = null;
        viewRw.setOnClickListener(null);
        viewRw = null;
    }
}
