/*
 * Finds the activity's refresh layout and list views by id and assigns them to its fields, then
 * clears those fields on unbind. The one-argument constructor searches the activity window's whole
 * decor view.
 */
package com.selriro.xuanshang.ui.activity.cashlog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selriro.xuanshang.R;

public class CashLogActivity_ViewBinding implements Unbinder {
  private CashLogActivity target;

  @UiThread
  public CashLogActivity_ViewBinding(CashLogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CashLogActivity_ViewBinding(CashLogActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has a different type.
    target.sr_layout = Utils.findRequiredViewAsType(source, R.id.sr_layout, "field 'sr_layout'", SmartRefreshLayout.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CashLogActivity target = this.target;
    // Once target is cleared, a second unbind is rejected rather than silently ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sr_layout = null;
    target.rv_list = null;
  }
}
