package com.selriro.xuanshang.ui.fragment.my;

import com.selriro.xuanshang.entity.UserInfo;
import com.selriro.xuanshang.ui.mvp.BasePresenter;
import com.selriro.xuanshang.ui.mvp.BaseView;

public class MyContract {

    interface View extends BaseView {

        void userInfo(UserInfo info);
    }

    interface Presenter extends BasePresenter<View> {

        void getUser();
    }
}
