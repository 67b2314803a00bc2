package com.selriro.xuanshang.ui.activity.myteam;

import com.selriro.xuanshang.ui.mvp.BasePresenterImpl;

/**
 * Empty presenter that fills the MVP base activity's type parameters.
 */
public class MyTeamPresenter extends BasePresenterImpl<MyTeamContract.View> implements MyTeamContract.Presenter {

}
