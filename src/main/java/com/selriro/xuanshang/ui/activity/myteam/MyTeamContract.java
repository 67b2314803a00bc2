package com.selriro.xuanshang.ui.activity.myteam;

import com.selriro.xuanshang.ui.mvp.BasePresenter;
import com.selriro.xuanshang.ui.mvp.BaseView;

public class MyTeamContract {

    /**
     * The lists load inside the hosted TeamFragments, so the host declares no callbacks.
     */
    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter<View> {

    }
}
