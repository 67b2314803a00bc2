/*
 * Binds RegisterActivity's views and wires its two buttons. Each view is found in source, the
 * window's decor view unless given, and a missing id or wrong type throws at once. Views that take
 * clicks are kept in fields so unbind can remove their listeners; unbind then nulls every field
 * and the target, and a second call throws.
 */
package com.selriro.xuanshang.ui.activity.register;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selriro.xuanshang.R;

/**
 * Hand-written in the form ButterKnife generates: the five fields and the two click targets.
 */
public class RegisterActivity_ViewBinding implements Unbinder {
    private RegisterActivity target;

    private View tvCodeView;
    private View tvRegisterView;

    @UiThread
    public RegisterActivity_ViewBinding(RegisterActivity target) {
        // Delegates with the decor view, the root that contains the activity's whole layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
        this.target = target;

        View view;
        target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
        target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
        // tv_code is both a field and a click target.
        view = Utils.findRequiredView(source, R.id.tv_code, "field 'tv_code' and method 'onCodeClick'");
        // castView checks that the found view is a TextView, throwing with the field name if not.
        target.tv_code = Utils.castView(view, R.id.tv_code, "field 'tv_code'", TextView.class);
        tvCodeView = view;
        // Debouncing ignores a click that follows another too closely, so a rapid double tap does
        // not request two codes.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCodeClick();
            }
        });
        target.et_pass = Utils.findRequiredViewAsType(source, R.id.et_pass, "field 'et_pass'", EditText.class);
        target.et_invite = Utils.findRequiredViewAsType(source, R.id.et_invite, "field 'et_invite'", EditText.class);
        // tv_register has a click handler but no field, so only its view is kept for unbind.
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
        RegisterActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_phone = null;
        target.et_code = null;
        target.tv_code = null;
        target.et_pass = null;
        target.et_invite = null;

        // The listeners reach the activity through target, so they are removed to drop that
        // reference.
        tvCodeView.setOnClickListener(null);
        tvCodeView = null;

        tvRegisterView.setOnClickListener(null);
        tvRegisterView = null;
    }
}
