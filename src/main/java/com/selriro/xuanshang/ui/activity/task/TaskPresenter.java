/*
 * Presenter with no behavior beyond what BasePresenterImpl supplies.
 */
package com.selriro.xuanshang.ui.activity.task;

import com.selriro.xuanshang.ui.mvp.BasePresenterImpl;

public class TaskPresenter extends BasePresenterImpl<TaskContract.View> implements TaskContract.Presenter {
}
