package com.selriro.xuanshang.ui.mvp;

/**
 * Base of every presenter: keeps the attached view in mView until the view detaches.
 *
 * @param <V> the view this presenter drives
 */
public class BasePresenterImpl<V extends BaseView> implements BasePresenter<V> {

    /**
     * The attached view; null before attachView and after detachView.
     */
    protected V mView;

    @Override
    public void attachView(V view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
    }
}
