/*
 * Connects AuthActivity's two text fields and its submit button to views in the layout, and undoes
 * that on unbind. The one-argument constructor searches the window's decor view. The two-argument
 * one looks up each id in the given view and throws if any is missing or has the wrong type.
 */
package com.selriro.xuanshang.ui.activity.auth;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selriro.xuanshang.R;

public class AuthActivity_ViewBinding implements Unbinder {
  private AuthActivity target;

  private View authView;

  @UiThread
  public AuthActivity_ViewBinding(AuthActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthActivity_ViewBinding(final AuthActivity target, View source) {
    this.target = target;

    View view;
    target.et_id = Utils.findRequiredViewAsType(source, R.id.et_id, "field 'et_id'", EditText.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_auth, "method 'onAuthClick'");
    authView = view;
    // Clicks go through ButterKnife's debouncing listener, so taps arriving in quick succession
    // are collapsed into a single onAuthClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAuthClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthActivity target = this.target;
    // Each binding can be unbound once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_id = null;
    target.et_name = null;

    // The button reference is kept so that its click listener can be removed here.
    authView.setOnClickListener(null);
    authView = null;
  }
}
