package com.selriro.xuanshang.ui.mvp;

/**
 * Lets a view attach to a presenter and later detach from it.
 */
public interface BasePresenter<V extends BaseView> {

    void attachView(V view);

    void detachView();
}
