/*
 * Connects AccountActivity's five row views to its click handlers and keeps each view so unbind
 * can detach its listener. The one-argument constructor searches the window's decor view. The
 * two-argument one looks up each id in source and installs a DebouncingOnClickListener that calls
 * the matching activity method. unbind may run only once per binding.
 */
package com.selriro.xuanshang.ui.activity.account;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selriro.xuanshang.R;

public class AccountActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and a null value marks the bindings as cleared.
   */
  private AccountActivity target;

  private View llMxView;
  private View llBillView;
  private View llApplyView;
  private View llAuthView;
  private View llCashLogView;

  @UiThread
  public AccountActivity_ViewBinding(AccountActivity target) {
    // Looks up ids from the whole window, so the activity's layout must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountActivity_ViewBinding(final AccountActivity target, View source) {
    this.target = target;

    View view;
    // The description string goes into the exception thrown when the id is not in source.
    view = Utils.findRequiredView(source, R.id.ll_mx, "method 'onDetailClick'");
    llMxView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so a fast double tap fires one handler call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDetailClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bill, "method 'onBillClick'");
    llBillView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBillClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_apply, "method 'onApplyClick'");
    llApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onApplyClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_auth, "method 'onAuthClick'");
    llAuthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAuthClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cash_log, "method 'onCashClick'");
    llCashLogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCashClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is cleared right after this check, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    llMxView.setOnClickListener(null);
    llMxView = null;
    llBillView.setOnClickListener(null);
    llBillView = null;
    llApplyView.setOnClickListener(null);
    llApplyView = null;
    llAuthView.setOnClickListener(null);
    llAuthView = null;
    llCashLogView.setOnClickListener(null);
    llCashLogView = null;
  }
}
