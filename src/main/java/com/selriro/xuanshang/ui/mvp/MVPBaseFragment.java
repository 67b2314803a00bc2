/*
 * Base for fragments that pair with a presenter and load lazily inside pagers. onCreate builds and
 * attaches the presenter from the subclass's second type argument. onCreateView inflates the
 * layout once and reuses it, rebinds views, reattaches the presenter, registers for EventBus once
 * and calls handleIntent then initView. lazyLoad runs when the view exists and the fragment is
 * marked visible, whichever comes last, while isFirstLoad is still true. onDestroyView detaches
 * the presenter and onDestroy releases bindings, requests and the EventBus registration.
 */
package com.selriro.xuanshang.ui.mvp;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.selriro.xuanshang.Event.Event;
import com.yanzhenjie.kalle.Kalle;

import java.lang.reflect.ParameterizedType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * fragment基类
 * 1.通过ButterKnife绑定ui
 * 2.根据父类第二个泛型参数反射创建Presenter
 *
 * @param <V>
 * @param <T>
 */
public abstract class MVPBaseFragment<V extends BaseView, T extends BasePresenterImpl<V>> extends Fragment implements BaseView {

    private static final String TAG = "MVPBaseFragment";
    public T mPresenter;//Presenter实现类
    private View rootView;
    private Unbinder unbinder;
    /**
     * Set only by setUserVisibleHint or setVisible; a fragment outside a pager stays invisible
     * unless setVisible(true) is called, and lazyLoad waits on one of them.
     */
    public boolean isVisible;
    protected boolean isFirstLoad = true; //是否第一次加载
    protected boolean isFirstVisible = true;
    protected boolean isViewCreated = false; //界面是否已创建完成
    protected Context context;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This can run before onCreate, which is why onVisible checks mPresenter for null.
        if (getUserVisibleHint()) {//如果 Visible
            onVisible();
        } else {
            onInvisible();
        }
    }

    public void setTitle(View titleView) {
        if (titleView != null) {
            LinearLayout.LayoutParams params =
                    (LinearLayout.LayoutParams) titleView.getLayoutParams();
            params.topMargin = getStatusBarHeight(getContext());
        }

    }

    /**
     * 获取状态栏高度
     *
     * @param context context
     * @return 状态栏高度
     */
    public static int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return context.getResources().getDimensionPixelSize(resourceId);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Index 1 is T; getInstance returns null when the concrete fragment does not extend this
        // class directly with concrete type arguments or the presenter lacks a public no-argument
        // constructor.
        mPresenter = getInstance(this, 1);
        mPresenter.attachView((V) this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        isViewCreated = false; //界面未被创建
        // The first inflated view is kept for the fragment's lifetime, so later calls return the
        // same tree with its old state after removing it from any previous parent.
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), container, false);
        }
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        // Binding happens on every view creation, and initView also runs each time, so subclass
        // setup in initView repeats when the view is rebuilt.
        unbinder = ButterKnife.bind(this, rootView);
        // onDestroyView detached the presenter from an earlier view, so it is attached again.
        if (mPresenter != null) {
            mPresenter.attachView((V) this);
        }
        // 视图可能多次创建，避免重复注册
        if (!EventBus.getDefault().isRegistered(MVPBaseFragment.this)) {
            EventBus.getDefault().register(MVPBaseFragment.this);
        }
        Bundle b = getArguments();
        if (b != null) {
            handleIntent(b);
        }
        initView(savedInstanceState);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isViewCreated = true; //界面已被创建
        // Example: a pager page marked visible before its view exists is loaded here; one whose
        // view came first is loaded later from onVisible.
        if (isVisible && isFirstLoad) {
            lazyLoad(); //加载数据
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        // The tag is the host context, so requests tagged with the host activity are cancelled as
        // well.
        Kalle.cancel(getContext());//移除网络请求
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is detached with the view. onCreateView and onVisible attach it again.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

    //根据父类第i个泛型参数创建实例
    public <T> T getInstance(Object o, int i) {
        Class<T> argumentClass = null;
        try {
            // Reads the type arguments of the runtime class's direct superclass; a missing
            // parameterization throws ClassCastException, caught below, and null is returned.
            argumentClass = (Class<T>) ((ParameterizedType) o.getClass().getGenericSuperclass()).getActualTypeArguments()[i];
            return argumentClass.newInstance();
        } catch (Fragment.InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (ClassCastException e) {
            e.printStackTrace();
        } catch (java.lang.InstantiationException e) {
            e.printStackTrace();
        }
        return null;
    }

    public MVPBaseActivity getBaseActivity() {
        // Throws ClassCastException when the host is not an MVPBaseActivity, and returns null once
        // detached.
        return (MVPBaseActivity) getContext();
    }

    /**
     * ViewPager Fragment对外展现时调用
     */
    public void onVisible() {
        if (mPresenter != null) {
            mPresenter.attachView((V) this);
        }
        isVisible = true;
        isFirstVisible = false;
        // Loads only when the view exists and no lazy load has happened yet; otherwise
        // onViewCreated handles the first load.
        if (isViewCreated && rootView != null && isFirstLoad) {
            lazyLoad();
        }
    }

    /**
     * ViewPager Fragment未对外展现时调用
     */
    public void onInvisible() {
        isVisible = false;
    }

    /**
     * 设置Fragment是否对外展现
     *
     * @param isVisible
     */
    public void setVisible(boolean isVisible) {
        // Does not trigger lazyLoad itself; set it before the view is created so that
        // onViewCreated loads.
        this.isVisible = isVisible;
    }

    /**
     * Fragment加载时，只有在展现时调用
     */
    public void lazyLoad() {
        // Subclasses override this to fetch data and must call super to clear isFirstLoad, or
        // every later visibility change loads again.
        isFirstLoad = false;
    }

    /**
     * 处理Intent
     *
     * @param intent
     */
    protected abstract void handleIntent(Bundle intent);

    /**
     * 初始化一些属性
     *
     * @param savedInstanceState
     */
    protected abstract void initView(Bundle savedInstanceState);

    /**
     * 获取布局
     *
     * @return
     */
    protected abstract int getLayoutId();

    //接收到分发到事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBusEvent(Event messageEvent) {

    }

    /**
     * Fragment是否处理返回事件
     *
     * @return
     */
    public boolean onBackPressed() {
        // Default false, meaning the fragment leaves the back press to its host.
        return false;
    }
}
