/*
 * Links the account-detail screen and its presenter: getData requests one page by number, and the
 * view is called back with setData on success or onFail on error.
 */
package com.selriro.xuanshang.ui.activity.detail;

import com.selriro.xuanshang.entity.EarnLog;
import com.selriro.xuanshang.ui.mvp.BasePresenter;
import com.selriro.xuanshang.ui.mvp.BaseView;

import java.util.ArrayList;

public class DetailContract {

    interface View extends BaseView {
        void setData(ArrayList<EarnLog> data);

        void onFail();
    }

    interface Presenter extends BasePresenter<View> {
        void getData(int page);
    }
}
