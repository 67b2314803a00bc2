/*
 * Pairs the auth screen with its presenter: the presenter submits the ID number and name, and the
 * view hears of success.
 */
package com.selriro.xuanshang.ui.activity.auth;

import com.selriro.xuanshang.ui.mvp.BasePresenter;
import com.selriro.xuanshang.ui.mvp.BaseView;

public class AuthContract {

    interface View extends BaseView {
        void onSuccess();
    }


    interface Presenter extends BasePresenter<View> {
        void auth(String idCard, String name);
    }
}
