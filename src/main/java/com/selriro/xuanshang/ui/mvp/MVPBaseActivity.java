/*
 * Base for activities that pair with a presenter. onCreate builds the presenter from the
 * subclass's second type argument and wraps the subclass layout inside a shared frame with a title
 * bar. It then binds views, registers for EventBus and calls the hooks handleIntent and initView,
 * in that order. The title bar is pushed below the status bar, and helper methods restyle bar and
 * status bar together. Touches that end outside a focused EditText hide the keyboard, and
 * onDestroy detaches the presenter, cancels requests tagged with the activity, unbinds views and
 * unregisters from EventBus.
 */
package com.selriro.xuanshang.ui.mvp;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.view.DisplayCutout;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jaeger.library.StatusBarUtil;
import com.selriro.xuanshang.Event.Event;
import com.selriro.xuanshang.R;
import com.selriro.xuanshang.ui.customview.TitleBarView;
import com.selriro.xuanshang.utils.Logger;
import com.yanzhenjie.kalle.Kalle;

import java.lang.reflect.ParameterizedType;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * activity基类
 *
 * @param <V>
 * @param <T>
 */
public abstract class MVPBaseActivity<V extends BaseView, T extends BasePresenterImpl<V>> extends AppCompatActivity implements BaseView {

    protected TitleBarView titleBarBase;
    private FrameLayout flBaseContent;
    private LinearLayout llParent;
    /**
     * Created and attached at the start of onCreate, before any view work, so the subclass hooks
     * can already use it.
     */
    public T mPresenter;//Presenter实现类
    private Unbinder unbinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Index 1 picks T, the presenter type, from the generic superclass; getInstance returns
        // null when that fails, so the concrete activity must extend this class directly, and its
        // presenter needs a public no-argument constructor.
        mPresenter = getInstance(this, 1);
        mPresenter.attachView((V) this);

        // isCheckNotch is static, so on API 28 and above the cutout is read only for the first
        // activity created in the process.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && !isCheckNotch) {
            getNotchParams();
            isCheckNotch = true;
        }

        View baseView = LayoutInflater.from(this).inflate(R.layout.activity_base, null, false);
        titleBarBase = baseView.findViewById(R.id.titleBar_base);
        flBaseContent = baseView.findViewById(R.id.fl_base_content);
        llParent = baseView.findViewById(R.id.ll_parent);

        // With attachToRoot true, inflate returns flBaseContent itself, so initView receives the
        // container holding the subclass layout, not that layout's own root view.
        View contentView = LayoutInflater.from(this).inflate(getLayoutId(), flBaseContent, true);
        setContentView(baseView);
        // Binding runs after setContentView so the annotated views are already in the window.
        unbinder = ButterKnife.bind(MVPBaseActivity.this);
        ARouter.getInstance().inject(this);
        // register needs at least one @Subscribe method on this class, which EventBusEvent below
        // provides.
        EventBus.getDefault().register(this);
        initStatusBar();
        Intent intent = getIntent();
        if (intent != null) {
            // handleIntent runs before initTitle and initView so extras can set up state those
            // steps read.
            handleIntent(intent);
        }

        initTitle();
        initView(contentView, savedInstanceState);

        // Gives the title bar a top margin equal to the status-bar height; the first layout pass
        // after onCreate picks up the changed params.
        setTitle();
    }

    private void setTitle() {
        if (titleBarBase != null) {
            LinearLayout.LayoutParams params =
                    (LinearLayout.LayoutParams) titleBarBase.getLayoutParams();
            params.topMargin = getStatusBarHeight(this);
        }
    }

    public void setTitle(View titleView) {
        // Same offset for a custom title view; its parent must be a LinearLayout or the cast
        // throws, and the new margin shows only at the next layout pass.
        if (titleView != null) {
            LinearLayout.LayoutParams params =
                    (LinearLayout.LayoutParams) titleView.getLayoutParams();
            params.topMargin = getStatusBarHeight(this);
        }

    }

    /**
     * 获取状态栏高度
     *
     * @param context context
     * @return 状态栏高度
     */
    public static int getStatusBarHeight(Context context) {
        // getIdentifier returns 0 when the platform has no status_bar_height dimen, and
        // getDimensionPixelSize then throws Resources.NotFoundException.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return context.getResources().getDimensionPixelSize(resourceId);
    }

    /**
     * 仅用于重写
     *
     * @param intent
     */
    protected abstract void handleIntent(Intent intent);

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        // Cancels Kalle requests tagged with this activity.
        Kalle.cancel(this);//移除网络请求
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    public <T> T getInstance(Object o, int i) {
        Class<T> argumentClass = null;
        try {
            // getGenericSuperclass is the direct superclass of the runtime class; if it carries no
            // type arguments the cast throws ClassCastException, which is caught and yields null.
            argumentClass = (Class<T>) ((ParameterizedType) o.getClass().getGenericSuperclass()).getActualTypeArguments()[i];
            // Class.newInstance needs an accessible no-argument constructor; otherwise one of the
            // exceptions below is caught and null comes back.
            return argumentClass.newInstance();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
        return null;
    }

    private void initTitle() {
        // Without a title bar it is only hidden, not removed, so titleBarBase stays non-null for
        // the setters below.
        if (haveTitleBar()) {
            titleBarBase.initView(getTitleType(), getActivityTitle(), haveBackFromTitleBar());
        } else {
            titleBarBase.setVisibility(View.GONE);
        }
    }

    public void setTitle(String title) {
        titleBarBase.setTitle(title);
    }

    @Override
    public void setTitle(@StringRes int titleId) {
        titleBarBase.setTitle(titleId);
    }

    protected abstract void initView(View contentView, Bundle savedInstanceState);

    /**
     * This method and haveTitleBar, getActivityTitle and haveBackFromTitleBar are defaults read
     * once by initTitle during onCreate; subclasses override them to change the bar.
     */
    protected int getTitleType() {
        return 0;
    }

    protected boolean haveTitleBar() {
        return true;
    }

    protected void initStatusBar() {

        // Light status-bar mode on the white color with alpha 0, matching the default white title
        // bar.
        StatusBarUtil.setLightMode(MVPBaseActivity.this);//亮色
        StatusBarUtil.setColor(MVPBaseActivity.this, ContextCompat.getColor(MVPBaseActivity.this, R.color.color_ffffff), 0);

    }

    protected String getActivityTitle() {
        // Returns null when the launching intent has no title extra.
        return getIntent().getStringExtra("title");
    }

    protected boolean haveBackFromTitleBar() {
        return true;
    }

    protected abstract int getLayoutId();

    /**
     * @return 是否需要在点击输入区域之外的地方隐藏软键盘
     */
    protected boolean isNeedTouchKeyboard() {
        // Subclasses return false to keep the keyboard open on outside taps.
        return true;
    }

    protected TitleBarView getTitleBarView() {
        return titleBarBase;
    }

    public FrameLayout getFlBaseContent() {
        return flBaseContent;
    }

    public LinearLayout getLlParent() {
        return llParent;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The event reaches the window's views first and their result is returned unchanged, so
        // hiding the keyboard never consumes a touch.
        boolean isChildDispatch = super.dispatchTouchEvent(ev);
        if (ev.getAction() == MotionEvent.ACTION_UP && isNeedTouchKeyboard()) {
            View focus = getCurrentFocus();
            if (isShouldHideKeyboard(focus, ev)) {
                hideKeyboard(focus.getWindowToken());
            }
        }
        return isChildDispatch;
    }

    private void hideKeyboard(IBinder token) {
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            // HIDE_NOT_ALWAYS leaves open a keyboard that was shown with SHOW_FORCED.
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        boolean isShouldHide = false;
        // Only a focused EditText counts; any other focused view never hides the keyboard.
        if (v != null && v instanceof EditText) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            // 点击位置在输入框之外时隐藏软键盘
            isShouldHide = !((event.getX() > l[0] && event.getX() < l[0] + v.getWidth())
                    && (event.getY() > l[1] && event.getY() < l[1] + v.getHeight()));
        }
        return isShouldHide;
    }

    private static boolean isCheckNotch = false;

    /**
     * Shared by all activities; set only when a cutout with bounding rectangles is found, and
     * stays null on other devices or below API 28.
     */
    public static List<Rect> notchRects;

    /**
     * 刘海屏相关属性回调
     */
    @TargetApi(Build.VERSION_CODES.P)
    public void getNotchParams() {
        final View decorView = getWindow().getDecorView();
        // Posted to the decor view so it runs once the view is attached and its window insets
        // exist.
        decorView.post(new Runnable() {
            @Override
            public void run() {
                DisplayCutout displayCutout = decorView.getRootWindowInsets().getDisplayCutout();
                if (displayCutout != null) {
                    Logger.i("notch", "安全区域距离屏幕左边的距离 SafeInsetLeft:" + displayCutout.getSafeInsetLeft());
                    Logger.i("notch", "安全区域距离屏幕右部的距离 SafeInsetRight:" + displayCutout.getSafeInsetRight());
                    Logger.i("notch", "安全区域距离屏幕顶部的距离 SafeInsetTop:" + displayCutout.getSafeInsetTop());
                    Logger.i("notch", "安全区域距离屏幕底部的距离 SafeInsetBottom:" + displayCutout.getSafeInsetBottom());

                    List<Rect> rects = displayCutout.getBoundingRects();
                    if (rects == null || rects.size() == 0) {
                        Logger.i("notch", "不是刘海屏");
                    } else {
                        Logger.i("notch", "刘海屏数量:" + rects.size());
                        notchRects = rects;
                        for (Rect rect : rects) {
                            Logger.i("notch", "刘海屏区域：" + rect);
                        }
                    }
                } else {
                    Logger.i("notch", "不是刘海屏");
                }
            }
        });
    }

    /**
     * Dark title text, right text and back arrow on a white bar; the status bar is left untouched,
     * unlike setTitleLight, which adds the matching status-bar style.
     */
    public void setTitleBarWhite() {

        int textBlackColor = ContextCompat.getColor(this, R.color.color_333333);
        titleBarBase.getTvTitle().setTextColor(textBlackColor);
        titleBarBase.getTvRight().setTextColor(textBlackColor);
        titleBarBase.getImgBack().setImageResource(R.drawable.ic_arraw_left_black);
        titleBarBase.setBackgroundColor(ContextCompat.getColor(this, R.color.color_ffffff));
    }

    /**
     * background is a color int, not a resource id. Title, right text and arrow turn white over it,
     * and the status bar gets the same color with light icons.
     */
    public void setTitleBarColor(int background) {
        titleBarBase.getTvTitle().setTextColor(ContextCompat.getColor(this, R.color.color_ffffff));
        titleBarBase.getTvRight().setTextColor(ContextCompat.getColor(this, R.color.color_ffffff));
        titleBarBase.getImgBack().setImageResource(R.drawable.left_back_white);
        titleBarBase.setBackgroundColor(background);

        StatusBarUtil.setDarkMode(MVPBaseActivity.this);
        StatusBarUtil.setColor(MVPBaseActivity.this, background, 0);

    }


    public void setTitleLight() {
        setTitleBarWhite();
        StatusBarUtil.setLightMode(MVPBaseActivity.this);//亮色
        StatusBarUtil.setColor(MVPBaseActivity.this, ContextCompat.getColor(MVPBaseActivity.this, R.color.color_ffffff), 0);
    }

    /**
     * Black bar with white title and arrow over a transparent status bar; the right text keeps its
     * current color.
     */
    public void setTitleBlackColor() {
        StatusBarUtil.setDarkMode(MVPBaseActivity.this);//暗
        titleBarBase.getTvTitle().setTextColor(ContextCompat.getColor(this, R.color.color_ffffff));
        StatusBarUtil.setColor(MVPBaseActivity.this, ContextCompat.getColor(this, R.color.color_transparent), 0);
        titleBarBase.setBackgroundColor(ContextCompat.getColor(this, R.color.color_000000));
        titleBarBase.getImgBack().setImageResource(R.drawable.left_back_white);
    }

    /**
     * Starts from setTitleBarWhite and then overrides the title color, background and arrow, so
     * only the right text keeps the dark color.
     */
    public void setTitleTransparentColor() {
        setTitleBarWhite();
        StatusBarUtil.setLightMode(MVPBaseActivity.this);//亮
        titleBarBase.getTvTitle().setTextColor(ContextCompat.getColor(this, R.color.color_ffffff));
        StatusBarUtil.setColor(MVPBaseActivity.this, ContextCompat.getColor(this, R.color.color_transparent), 0);
        titleBarBase.setBackgroundColor(ContextCompat.getColor(this, R.color.color_transparent));
        titleBarBase.getImgBack().setImageResource(R.drawable.left_back_white);
    }


    /**
     * Gives EventBus the subscriber method that register requires; subclasses override it to
     * handle Event posts, which arrive on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBusEvent(Event event) {

    }
}
