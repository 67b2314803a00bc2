package com.selriro.xuanshang.ui.activity.web;

import com.selriro.xuanshang.ui.mvp.BasePresenter;
import com.selriro.xuanshang.ui.mvp.BaseView;

public class WebContract {

    /**
     * The web screen only shows a page, so it declares no callbacks.
     */
    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter<View> {

    }
}
