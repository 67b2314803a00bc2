/*
 * Requests one page of bills from the server and forwards either the page's list or a failure to
 * the view.
 */
package com.selriro.xuanshang.ui.activity.bill;

import com.selriro.xuanshang.api.Api;
import com.selriro.xuanshang.api.ApiCallback;
import com.selriro.xuanshang.entity.BillData;
import com.selriro.xuanshang.entity.HttpEntity;
import com.selriro.xuanshang.ui.mvp.BasePresenterImpl;

import java.util.HashMap;

public class BillPresenter extends BasePresenterImpl<BillContract.View> implements BillContract.Presenter {

    @Override
    public void getData(int page, String date, int type) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("currPage", page);
        // The page size is fixed at 20 on every request, whatever the caller passes.
        map.put("pageSize", 20);
        map.put("date", date);
        map.put("type", type);
        Api.bill(mView.getContext(), map, new ApiCallback<BillData>() {
            @Override
            public void onSuccess(BillData data, HttpEntity<BillData> entity) {
                // Only the list inside BillData reaches the view; the rest of the response is not
                // passed on.
                mView.billData(data.getList());
            }

            @Override
            public void onFail(int status, String info) {
                // The status and message stay here, so the view learns only that the request
                // failed and rolls its page number back.
                mView.onFail();
            }
        });
    }
}
