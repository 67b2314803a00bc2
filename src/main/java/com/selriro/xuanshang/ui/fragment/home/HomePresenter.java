/*
 * Home presenter with no behavior beyond the base presenter implementation.
 */
package com.selriro.xuanshang.ui.fragment.home;

import com.selriro.xuanshang.ui.mvp.BasePresenterImpl;

public class HomePresenter extends BasePresenterImpl<HomeContract.View>
        implements HomeContract.Presenter {

}
