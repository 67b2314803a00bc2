/*
 * Shows a title and a text body in a dialog with no title bar, sized to 85% of the screen width on
 * a transparent window background. Callers pass the text with setData before showing the dialog.
 * onCreateView puts that text into the views, and onSaveInstanceState keeps it so a recreated
 * dialog shows the same text.
 */
package com.selriro.xuanshang.ui.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.selriro.xuanshang.R;
import com.selriro.xuanshang.utils.UIUtil;

public class TextDialog extends DialogFragment implements View.OnClickListener {

    Dialog dialog;
    LinearLayout tvLayout;
    ImageView tvClose;
    TextView tvTitle;
    TextView tvContent;

    private String title,content;
    @Override
    @NonNull
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable, so back presses and outside touches do not close it; the close button is
        // the way out.
        setCancelable(false);
        return dialog;
    }

    /**
     * Only stores the values. Call it before the dialog is shown, because onCreateView reads them;
     * a recreated dialog gets them back from its saved state.
     */
    public void setData(String title, String content) {
        this.title = title;
        this.content = content;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the root's layout size does not decide the window size;
        // onStart sets the width instead.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_text, null, false);
        tvTitle = view.findViewById(R.id.tv_title);
        tvLayout = view.findViewById(R.id.ll_layout);
        tvClose = view.findViewById(R.id.tv_close);
        tvClose.setOnClickListener(this);
        tvContent = view.findViewById(R.id.tv_content);

        // A recreated instance starts with null fields, so the saved values are restored before
        // setText runs.
        if (savedInstanceState != null) {
            title = savedInstanceState.getString("title");
            content = savedInstanceState.getString("content");
        }
        tvTitle.setText(title);
        tvContent.setText(content);
        return view;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("title", title);
        outState.putString("content", content);
    }

    @Override
    public void onStart() {
        super.onStart();
        // getWindow can return null, hence the check. Width example: a 1080 px wide screen gives
        // (int)(1080 * 0.85) = 918 px.
        Window window=dialog.getWindow();
        if(window!=null){
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams wl=window.getAttributes();
            wl.width= (int) (UIUtil.getScreenWidth()*0.85f);
            window.setAttributes(wl);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onClick(View v) {
        if (v.getId()==R.id.tv_close) {

            this.getDialog().dismiss();
        }
    }

}
