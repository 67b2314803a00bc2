/*
 * Declares the reset screen's presenter calls for requesting an SMS code and resetting the
 * password, and the view callbacks each one triggers on success.
 */
package com.selriro.xuanshang.ui.activity.findpass;

import com.selriro.xuanshang.ui.mvp.BasePresenter;
import com.selriro.xuanshang.ui.mvp.BaseView;

public class FindPassContract {

    interface View  extends BaseView{
        void codeSuccess();
        void findSuccess();
    }

    interface Presenter extends BasePresenter<View> {
        void getCode(String phone);
        void findPass(String phone, String code, String pass);
    }
}
