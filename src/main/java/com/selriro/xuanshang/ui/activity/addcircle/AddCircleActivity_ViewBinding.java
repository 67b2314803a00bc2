/*
 * Binds AddCircleActivity's message field and image list into its fields and sends send-button
 * clicks to onSendClick through a debouncing listener. A lookup fails with its description if the
 * id is missing. unbind clears the activity's fields and the listener, and it throws if called
 * twice.
 */
package com.selriro.xuanshang.ui.activity.addcircle;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selriro.xuanshang.R;

public class AddCircleActivity_ViewBinding implements Unbinder {
  private AddCircleActivity target;

  private View tvSendView;

  @UiThread
  public AddCircleActivity_ViewBinding(AddCircleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddCircleActivity_ViewBinding(final AddCircleActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType also checks the view's type, so a view of the wrong type fails here
    // instead of at first use.
    target.et_msg = Utils.findRequiredViewAsType(source, R.id.et_msg, "field 'et_msg'", EditText.class);
    target.rv_img = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'rv_img'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_send, "method 'onSendClick'");
    tvSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Kept in a local before this.target is cleared, so the activity's view fields can still be
    // set to null below.
    AddCircleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_msg = null;
    target.rv_img = null;

    tvSendView.setOnClickListener(null);
    tvSendView = null;
  }
}
