package com.selriro.xuanshang.utils;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.selriro.xuanshang.ui.dialog.CommDialog;
import com.selriro.xuanshang.ui.dialog.ProgressDialog;

/**
 * Builds and shows the app's dialogs.
 */
public class DialogUtil {

    private static final String TAG_COMM = "CommDialog";

    /**
     * Shows a question with "取消" (only closes) and "确定" (runs confirm, then closes).
     */
    public static CommDialog showCommDialog(FragmentManager manager, String title, View.OnClickListener confirm) {
        return showCommDialog(manager, title, null, null, null, null, confirm);
    }

    /**
     * Shows a title and a text with two buttons; each runs its listener and closes the dialog.
     */
    public static CommDialog showCommDialog(FragmentManager manager, String title, String tip,
                                            String cancelText, View.OnClickListener cancel,
                                            String confirmText, View.OnClickListener confirm) {
        CommDialog dialog = new CommDialog();
        dialog.setData(title, tip, cancelText, cancel, confirmText, confirm);
        dialog.show(manager, TAG_COMM);
        return dialog;
    }

    /**
     * A loading dialog for this screen, not shown yet.
     */
    public static ProgressDialog getProgressDialog(Context context) {
        return new ProgressDialog(context);
    }
}
