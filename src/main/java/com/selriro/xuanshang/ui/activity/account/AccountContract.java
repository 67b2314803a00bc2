/*
 * The presenter's getAuthStatus answers through exactly one of the view's onSuccess or onFail.
 */
package com.selriro.xuanshang.ui.activity.account;

import com.selriro.xuanshang.ui.mvp.BasePresenter;
import com.selriro.xuanshang.ui.mvp.BaseView;

public class AccountContract {
    interface View extends BaseView {
        void onFail();

        void onSuccess();
    }

    interface Presenter extends BasePresenter<View> {
        void getAuthStatus();
    }
}
