package com.selriro.xuanshang.ui.activity.register;

import com.selriro.xuanshang.ui.mvp.BasePresenter;
import com.selriro.xuanshang.ui.mvp.BaseView;

public class RegisterContract {

    interface View extends BaseView {
        /**
         * Called after the server accepts a code request; the view starts its countdown here.
         */
        void codeSuccess();

        void registerSuccess();
    }

    interface Presenter extends BasePresenter<View> {
        void getCode(String phone);

        void register(String phone, String code, String pass, String inviteCode);
    }
}
