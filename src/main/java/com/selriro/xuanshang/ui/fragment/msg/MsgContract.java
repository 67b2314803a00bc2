package com.selriro.xuanshang.ui.fragment.msg;

import com.selriro.xuanshang.entity.Circle;
import com.selriro.xuanshang.ui.mvp.BasePresenter;
import com.selriro.xuanshang.ui.mvp.BaseView;

import java.util.ArrayList;

/**
 * Contract for the circle list: the presenter loads a page by number, and the view receives either
 * that page's circles or a failure signal.
 */
public class MsgContract {
    interface View extends BaseView {

        void circleList(ArrayList<Circle> list);

        void onFail();
    }

    interface Presenter extends BasePresenter<View> {

        void getList(int page);
    }
}
