/*
 * Pairs the withdrawal-log screen with its presenter: getLog fetches a page by number, and the
 * view hears back through logData on success or onFail on error.
 */
package com.selriro.xuanshang.ui.activity.cashlog;

import com.selriro.xuanshang.entity.CashLog;
import com.selriro.xuanshang.ui.mvp.BasePresenter;
import com.selriro.xuanshang.ui.mvp.BaseView;

import java.util.ArrayList;

public class CashLogContract {

    interface View extends BaseView {
        void logData(ArrayList<CashLog> data);

        void onFail();
    }

    interface Presenter extends BasePresenter<View> {
        void getLog(int page);
    }
}
