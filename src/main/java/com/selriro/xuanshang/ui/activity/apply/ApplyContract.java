/*
 * The apply screen's contract: the presenter sends a request built from four values, and the view
 * reports success.
 */
package com.selriro.xuanshang.ui.activity.apply;

import com.selriro.xuanshang.ui.mvp.BasePresenter;
import com.selriro.xuanshang.ui.mvp.BaseView;

public class ApplyContract {
    interface View extends BaseView {
        void success();

    }

    interface Presenter extends BasePresenter<View> {
        void apply(String account,String name,String gold,int type);
    }
}
