/*
 * Connects the phone, code and password fields and the code label of FindPassActivity by id, and
 * routes clicks on the code label and the register view to onCodeClick and onRegisterClick. Clicks
 * pass through DebouncingOnClickListener, which ignores rapid repeat clicks. Both clicked views
 * are kept in fields so unbind can detach their listeners along with nulling the activity's
 * fields.
 */
package com.selriro.xuanshang.ui.activity.findpass;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selriro.xuanshang.R;

public class FindPassActivity_ViewBinding implements Unbinder {
    private FindPassActivity target;

    /**
     * Held only so unbind can remove the click listeners; the activity's own fields are cleared
     * separately.
     */
    private View tvCodeView;
    private View tvRegisterView;

    @UiThread
    public FindPassActivity_ViewBinding(FindPassActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FindPassActivity_ViewBinding(final FindPassActivity target, View source) {
        this.target = target;

        View view;
        target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
        target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
        // Looked up once as a plain View, then cast for the field and given the click listener, so
        // one view serves both bindings.
        view = Utils.findRequiredView(source, R.id.tv_code, "field 'tv_code' and method 'onCodeClick'");
        target.tv_code = Utils.castView(view, R.id.tv_code, "field 'tv_code'", TextView.class);
        tvCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // target is final so the anonymous listener can call the activity it was bound to.
                target.onCodeClick();
            }
        });
        target.et_pass = Utils.findRequiredViewAsType(source, R.id.et_pass, "field 'et_pass'", EditText.class);
        // tv_register has no field in the activity; it is bound only for its click.
        view = Utils.findRequiredView(source, R.id.tv_register, "method 'onRegisterClick'");
        tvRegisterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRegisterClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FindPassActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_phone = null;
        target.et_code = null;
        target.tv_code = null;
        target.et_pass = null;

        // Removing the listeners drops the anonymous objects that hold the activity.
        tvCodeView.setOnClickListener(null);
        tvCodeView = null;

        tvRegisterView.setOnClickListener(null);
        tvRegisterView = null;
    }
}
