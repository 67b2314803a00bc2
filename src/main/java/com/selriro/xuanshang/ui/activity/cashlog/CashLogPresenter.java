/*
 * Fetches one page of withdrawal records through Api.cashLog and hands the returned list to the
 * view, or tells the view that the request failed.
 */
package com.selriro.xuanshang.ui.activity.cashlog;

import com.selriro.xuanshang.api.Api;
import com.selriro.xuanshang.api.ApiCallback;
import com.selriro.xuanshang.entity.CashLogData;
import com.selriro.xuanshang.entity.HttpEntity;
import com.selriro.xuanshang.ui.mvp.BasePresenterImpl;

import java.util.HashMap;

public class CashLogPresenter extends BasePresenterImpl<CashLogContract.View> implements CashLogContract.Presenter {
    @Override
    public void getLog(int page) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("currPage", page);
        // The page size is fixed at 20 rows; only currPage comes from the activity's counter.
        params.put("pageSize", 20);
        Api.cashLog(mView.getContext(), params, new ApiCallback<CashLogData>() {
            @Override
            public void onSuccess(CashLogData data, HttpEntity<CashLogData> responseBase) {
                mView.logData(data.getList());
            }

            @Override
            public void onFail(int code, String msg) {
                // The code and message are not passed on; the view only rolls back its page and
                // stops its spinners.
                mView.onFail();
            }
        });
    }
}
