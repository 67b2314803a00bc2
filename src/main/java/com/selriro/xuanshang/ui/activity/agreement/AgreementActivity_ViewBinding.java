/*
 * Connects the four clickable views of the agreement layout to AgreementActivity's click handlers,
 * and later disconnects them. The constructor looks up each view by id under a source view, keeps
 * it in a field and gives it a DebouncingOnClickListener that calls the matching activity method.
 * unbind removes those listeners and clears the fields. It works only once, because a second call
 * finds target null and throws.
 */
package com.selriro.xuanshang.ui.activity.agreement;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selriro.xuanshang.R;

public class AgreementActivity_ViewBinding implements Unbinder {
  private AgreementActivity target;

  private View tvAgreement1View;

  private View tvAgreement2View;

  private View btnCancelView;

  private View btnOkView;

  @UiThread
  public AgreementActivity_ViewBinding(AgreementActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgreementActivity_ViewBinding(final AgreementActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the text names the handler that needed
    // the view so the error points at it.
    view = Utils.findRequiredView(source, R.id.tv_agreement1, "method 'onAgreement1Click'");
    tvAgreement1View = view;
    // The debouncing listener ignores rapid repeat clicks, so a quick double tap runs the handler
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAgreement1Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreement2, "method 'onAgreement2Click'");
    tvAgreement2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAgreement2Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onCancelClick'");
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onOkClick'");
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOkClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A null target marks the binding as already cleared, which is why it is set to null right
    // after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners drops the anonymous objects that refer back to the activity, so the
    // views no longer keep it reachable.
    tvAgreement1View.setOnClickListener(null);
    tvAgreement1View = null;
    tvAgreement2View.setOnClickListener(null);
    tvAgreement2View = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
