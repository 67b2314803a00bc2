/*
 * The presenter returns each uploaded file's URL through imgUrl and calls addSuccess once
 * addCircle succeeds.
 */
package com.selriro.xuanshang.ui.activity.addcircle;

import com.selriro.xuanshang.ui.mvp.BasePresenter;
import com.selriro.xuanshang.ui.mvp.BaseView;

public class AddCircleContract {
    interface View extends BaseView {
        void imgUrl(String url);
        void addSuccess();

    }

    interface Presenter extends BasePresenter<View> {
        void upFile(String path);

        void addCircle(String text, String url);

    }
}
