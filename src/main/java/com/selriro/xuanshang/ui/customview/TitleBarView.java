package com.selriro.xuanshang.ui.customview;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.selriro.xuanshang.R;

/**
 * The screens' title bar: a back arrow on the left, the title in the middle and a text on the
 * right. The back arrow finishes the hosting activity.
 */
public class TitleBarView extends FrameLayout {

    private ImageView imgBack;
    private TextView tvTitle;
    private TextView tvRight;

    public TitleBarView(Context context) {
        this(context, null);
    }

    public TitleBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_title_bar, this, true);
        imgBack = findViewById(R.id.img_bar_back);
        tvTitle = findViewById(R.id.tv_bar_title);
        tvRight = findViewById(R.id.tv_bar_right);
        imgBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity activity = findActivity(getContext());
                if (activity != null) {
                    activity.finish();
                }
            }
        });
    }

    /**
     * Sets the title and shows or hides the back arrow. Type 0, the only one the screens use, is
     * the layout's own white bar; the screens restyle it afterwards when they need to.
     */
    public void initView(int type, String title, boolean haveBack) {
        setTitle(title);
        imgBack.setVisibility(haveBack ? View.VISIBLE : View.GONE);
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setTitle(@StringRes int titleId) {
        tvTitle.setText(titleId);
    }

    public TextView getTvTitle() {
        return tvTitle;
    }

    public TextView getTvRight() {
        return tvRight;
    }

    public ImageView getImgBack() {
        return imgBack;
    }

    // The view's context may wrap the activity (e.g. a ContextThemeWrapper).
    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
