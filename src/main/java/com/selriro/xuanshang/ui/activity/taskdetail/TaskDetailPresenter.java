package com.selriro.xuanshang.ui.activity.taskdetail;

import com.selriro.xuanshang.ui.mvp.BasePresenterImpl;

/**
 * Empty presenter that fills the MVP base activity's type parameters.
 */
public class TaskDetailPresenter extends BasePresenterImpl<TaskDetailContract.View> implements TaskDetailContract.Presenter {

}
