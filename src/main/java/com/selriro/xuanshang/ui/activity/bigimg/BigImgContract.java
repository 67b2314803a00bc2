/*
 * Empty view and presenter interfaces for the big-image screen, which declares no presenter calls.
 */
package com.selriro.xuanshang.ui.activity.bigimg;

import com.selriro.xuanshang.ui.mvp.BasePresenter;
import com.selriro.xuanshang.ui.mvp.BaseView;

public class BigImgContract {

    interface View extends BaseView {

    }


    interface Presenter extends BasePresenter<View> {

    }
}
