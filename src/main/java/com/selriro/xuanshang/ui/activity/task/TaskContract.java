/*
 * Empty view and presenter interfaces; the task screen needs no calls beyond the base ones.
 */
package com.selriro.xuanshang.ui.activity.task;

import com.selriro.xuanshang.ui.mvp.BasePresenter;
import com.selriro.xuanshang.ui.mvp.BaseView;

public class TaskContract {

    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter<TaskContract.View> {

    }



}
