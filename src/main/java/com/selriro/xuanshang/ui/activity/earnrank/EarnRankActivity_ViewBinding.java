/*
 * Looks up the refresh layout and the list view by id in a source view and assigns them to the
 * activity's fields, and unbind clears them again. The one-argument constructor searches the
 * window's decor view.
 */
package com.selriro.xuanshang.ui.activity.earnrank;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selriro.xuanshang.R;

public class EarnRankActivity_ViewBinding implements Unbinder {
    private EarnRankActivity target;

    @UiThread
    public EarnRankActivity_ViewBinding(EarnRankActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EarnRankActivity_ViewBinding(EarnRankActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from source or the view has another
        // type, naming the field in the message.
        target.sr_layout = Utils.findRequiredViewAsType(source, R.id.sr_layout, "field 'sr_layout'", SmartRefreshLayout.class);
        target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EarnRankActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference first means a repeated unbind hits the check above instead of
        // clearing twice.
        this.target = null;

        target.sr_layout = null;
        target.rv_list = null;
    }
}
