/*
 * Attaches a CommDialog's title, tip, cancel, confirm and spacer views from an inflated layout to
 * its fields, and detaches them again on unbind.
 */
package com.selriro.xuanshang.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selriro.xuanshang.R;

public class CommDialog_ViewBinding implements Unbinder {
    private CommDialog target;

    @UiThread
    public CommDialog_ViewBinding(CommDialog target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
        target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
        target.viewSpace = Utils.findRequiredView(source, R.id.view_space, "field 'viewSpace'");
    }

    @Override
    @CallSuper
    public void unbind() {
        CommDialog target = this.target;
        // Clearing target first makes a second unbind call throw instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvTip = null;
        target.tvCancel = null;
        target.tvConfirm = null;
        target.viewSpace = null;
    }
}
