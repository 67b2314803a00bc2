/*
 * Binds BigImgActivity's photo view from the layout and clears it on unbind. The one-argument
 * constructor searches the activity's decor view.
 */
package com.selriro.xuanshang.ui.activity.bigimg;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.luck.picture.lib.photoview.PhotoView;
import com.selriro.xuanshang.R;

public class BigImgActivity_ViewBinding implements Unbinder {
  private BigImgActivity target;

  @UiThread
  public BigImgActivity_ViewBinding(BigImgActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BigImgActivity_ViewBinding(BigImgActivity target, View source) {
    this.target = target;

    // The lookup throws if R.id.iv_photo is missing or is not a PhotoView, so a mismatched layout
    // fails as soon as the binding is made.
    target.iv_photo = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'iv_photo'", PhotoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BigImgActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_photo = null;
  }
}
