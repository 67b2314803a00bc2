/*
 * Links the bill screen and its presenter: the presenter fetches a page by number, date and type,
 * and the view receives either that page's list or a failure.
 */
package com.selriro.xuanshang.ui.activity.bill;

import com.selriro.xuanshang.entity.Bill;
import com.selriro.xuanshang.ui.mvp.BasePresenter;
import com.selriro.xuanshang.ui.mvp.BaseView;

import java.util.ArrayList;

public class BillContract {

    interface View extends BaseView {
        void billData(ArrayList<Bill> list);

        void onFail();
    }


    interface Presenter extends BasePresenter<View> {
        void getData(int page, String date, int type);
    }
}
