/*
 * Texts and listeners are stored by setData and applied to the views only when onCreateView
 * inflates the layout. onCreateDialog removes the window title and makes the dialog
 * non-cancelable, onStart sizes the window, and both buttons share one onClick that picks the
 * listener by view id. ButterKnife binds the views in onCreateView and is unbound in
 * onDestroyView.
 */
package com.selriro.xuanshang.ui.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.selriro.xuanshang.R;
import com.selriro.xuanshang.utils.UIUtil;

/**
 * Confirm dialog: a title, an optional text, and a cancel and a confirm button. Each button runs
 * its listener, if any, and closes the dialog. Back and outside touches do not close it.
 */
public class CommDialog extends DialogFragment implements View.OnClickListener {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.view_space)
    View viewSpace;

    /**
     * Set in onCreateView and cleared in onDestroyView, so the bound view fields are released with
     * the view.
     */
    private Unbinder unbinder;

    private String title, tip, cancelText, confirmText;
    private View.OnClickListener cancelListener, confirmListener;

    /**
     * Only stores the values; call it before the dialog is shown. Empty button texts keep the
     * layout's "取消" and "确定".
     */
    public void setData(String title, String tip, String cancelText, View.OnClickListener cancelListener,
                        String confirmText, View.OnClickListener confirmListener) {
        this.title = title;
        this.tip = tip;
        this.cancelText = cancelText;
        this.cancelListener = cancelListener;
        this.confirmText = confirmText;
        this.confirmListener = confirmListener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // setCancelable on the fragment applies to its dialog, so only the buttons dismiss it.
        setCancelable(false);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_comm, container, false);
        // Binding must come before the setText calls below, which use the bound fields.
        unbinder = ButterKnife.bind(this, view);

        tvTitle.setText(title);
        // Without a text only the title is shown.
        if (TextUtils.isEmpty(tip)) {
            tvTip.setVisibility(View.GONE);
        } else {
            tvTip.setText(tip);
        }
        if (!TextUtils.isEmpty(cancelText)) {
            tvCancel.setText(cancelText);
        }
        if (!TextUtils.isEmpty(confirmText)) {
            tvConfirm.setText(confirmText);
        }
        tvCancel.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog can be null when the fragment is not shown as a dialog, so the window is
        // looked up with a check.
        Window window = getDialog() != null ? getDialog().getWindow() : null;
        if (window != null) {
            // Transparent, so the layout's rounded background shows; 80% of the screen wide.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams wl = window.getAttributes();
            // E.g. a 1080-pixel-wide screen gives an 864-pixel dialog; the cast drops any
            // fraction.
            wl.width = (int) (UIUtil.getScreenWidth() * 0.8f);
            window.setAttributes(wl);
        }
    }

    @Override
    public void onClick(View v) {
        // Any view other than tv_cancel counts as confirm; only the two buttons are registered
        // with this listener.
        View.OnClickListener listener = v.getId() == R.id.tv_cancel ? cancelListener : confirmListener;
        if (listener != null) {
            listener.onClick(v);
        }
        // Runs after the listener; the state-loss variant does not throw if the host's state was
        // already saved.
        dismissAllowingStateLoss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check keeps a second onDestroyView from unbinding twice, which would throw.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
