/*
 * Pairs the login view callback with the presenter's login request, so each side sees only the
 * other's interface.
 */
package com.selriro.xuanshang.ui.activity.login;

import com.selriro.xuanshang.ui.mvp.BasePresenter;
import com.selriro.xuanshang.ui.mvp.BaseView;

public class LoginContract {
    interface View extends BaseView {
        void loginSuccess();
    }

    interface Presenter extends BasePresenter<View> {
        void login(String phone,String pass);
    }
}
