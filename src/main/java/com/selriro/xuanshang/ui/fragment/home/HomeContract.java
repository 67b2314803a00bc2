/*
 * Pairs the home screen's view and presenter; neither adds any methods beyond the base MVP
 * contract.
 */
package com.selriro.xuanshang.ui.fragment.home;

import com.selriro.xuanshang.ui.mvp.BasePresenter;
import com.selriro.xuanshang.ui.mvp.BaseView;

public class HomeContract {
    interface View extends BaseView{

    }

    interface Presenter extends BasePresenter<View> {

    }
}
