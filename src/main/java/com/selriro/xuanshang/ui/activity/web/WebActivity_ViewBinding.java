/*
 * Binds WebActivity's one WebView field from its layout. The one-argument constructor searches the
 * window's decor view; unbind nulls the field and the target, and a second call throws.
 */
package com.selriro.xuanshang.ui.activity.web;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selriro.xuanshang.R;

/**
 * Hand-written in the form ButterKnife generates: binds the single WebView.
 */
public class WebActivity_ViewBinding implements Unbinder {
  private WebActivity target;

  @UiThread
  public WebActivity_ViewBinding(WebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebActivity_ViewBinding(WebActivity target, View source) {
    this.target = target;

    // Throws naming wv_web when the layout has no such id or it is not a WebView.
    target.wv_web = Utils.findRequiredViewAsType(source, R.id.wv_web, "field 'wv_web'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wv_web = null;
  }
}
