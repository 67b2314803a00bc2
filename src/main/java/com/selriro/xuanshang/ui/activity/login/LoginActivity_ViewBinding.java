/*
 * Connects LoginActivity's layout to its fields and click handlers. The constructor looks up the
 * two text fields and five clickable views in the given root view. It keeps the clickable views
 * and attaches a listener to each that calls the matching activity method. unbind reverses all of
 * this and may be called only once.
 */
package com.selriro.xuanshang.ui.activity.login;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selriro.xuanshang.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View tvZcView;

  private View tvLoginView;

  private View tvXyView;

  private View tvFindPassView;

  private View tvRegisterView;

  /**
   * Uses the window's decor view as the root, so the activity's layout must already be set before
   * this runs.
   */
  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws an exception naming the field or method if the id is absent or of
    // the wrong type, instead of leaving the field null.
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_pass = Utils.findRequiredViewAsType(source, R.id.et_pass, "field 'et_pass'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_zc, "method 'onZcClick'");
    tvZcView = view;
    // The debouncing listener ignores repeat clicks delivered before the main thread runs again,
    // which keeps a quick double tap on login from firing two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onZcClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onLoginClick'");
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLoginClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xy, "method 'onXYClick'");
    tvXyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onXYClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_find_pass, "method 'onFindClick'");
    tvFindPassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFindClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'onRegisterClick'");
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRegisterClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target doubles as the bound flag: clearing it first makes a second call throw. The views are
    // kept in their own fields so their listeners, which capture the activity, can still be
    // detached here.
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_phone = null;
    target.et_pass = null;

    tvZcView.setOnClickListener(null);
    tvZcView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    tvXyView.setOnClickListener(null);
    tvXyView = null;
    tvFindPassView.setOnClickListener(null);
    tvFindPassView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
  }
}
