package com.selriro.xuanshang.ui.activity.web;

import com.selriro.xuanshang.ui.mvp.BasePresenterImpl;

/**
 * Empty presenter that fills the MVP base activity's type parameters.
 */
public class WebPresenter extends BasePresenterImpl<WebContract.View> implements WebContract.Presenter {

}
