package com.selriro.xuanshang.ui.activity.taskdetail;

import com.selriro.xuanshang.ui.mvp.BasePresenter;
import com.selriro.xuanshang.ui.mvp.BaseView;

public class TaskDetailContract {

    /**
     * The task runs through the ad helper, so the screen declares no callbacks.
     */
    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter<View> {

    }
}
