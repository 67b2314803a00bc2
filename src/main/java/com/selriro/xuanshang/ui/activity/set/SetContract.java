/*
 * Declares the calls between the settings screen and its presenter; the presenter starts requests
 * and answers through the view methods.
 */
package com.selriro.xuanshang.ui.activity.set;

import com.selriro.xuanshang.entity.UserInfo;
import com.selriro.xuanshang.ui.mvp.BasePresenter;
import com.selriro.xuanshang.ui.mvp.BaseView;

public class SetContract {

    interface View extends BaseView {

        void setSuccess ();

        void userInfo (UserInfo info);

        /**
         * Receives the uploaded URL.
         */
        void upImg(String url);
    }

    interface Presenter extends BasePresenter<SetContract.View> {

        void setUser (String nickName, String icon);

        void getUser ();

        void upImg(String path);
    }

}
