/*
 * Binds ApplyActivity's five annotated fields to views in its layout and routes clicks on three
 * views to its handlers. The constructor first assigns the fields by id and type. Then, for
 * tv_send, ll_wechat and ll_ali, it stores the view and sets a DebouncingOnClickListener that
 * calls onSendClick, onWeChatClick or onAliClick. unbind sets the fields back to null and removes
 * the listeners, and it can run only once.
 */
package com.selriro.xuanshang.ui.activity.apply;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selriro.xuanshang.R;

public class ApplyActivity_ViewBinding implements Unbinder {
  private ApplyActivity target;

  private View tvSendView;

  private View llWechatView;

  private View llAliView;

  @UiThread
  public ApplyActivity_ViewBinding(ApplyActivity target) {
    // Uses the window's decor view as the search root, so the layout has to be in place before
    // this binding is built.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyActivity_ViewBinding(final ApplyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given class, so
    // a layout change that swaps a widget type shows up here.
    target.et_account = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'et_account'", EditText.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_gold = Utils.findRequiredViewAsType(source, R.id.et_gold, "field 'et_gold'", EditText.class);
    target.iv_wechat = Utils.findRequiredViewAsType(source, R.id.iv_wechat, "field 'iv_wechat'", ImageView.class);
    target.iv_ali = Utils.findRequiredViewAsType(source, R.id.iv_ali, "field 'iv_ali'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_send, "method 'onSendClick'");
    tvSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wechat, "method 'onWeChatClick'");
    llWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWeChatClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ali, "method 'onAliClick'");
    llAliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAliClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy keeps the activity reachable for clearing its fields after this.target is set
    // to null; a second call sees null and throws.
    ApplyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_account = null;
    target.et_name = null;
    target.et_gold = null;
    target.iv_wechat = null;
    target.iv_ali = null;

    // Removing each listener drops the anonymous object that holds the final target, so the views
    // stop keeping the activity reachable.
    tvSendView.setOnClickListener(null);
    tvSendView = null;
    llWechatView.setOnClickListener(null);
    llWechatView = null;
    llAliView.setOnClickListener(null);
    llAliView = null;
  }
}
