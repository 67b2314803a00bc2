/*
 * Requests one page of earning records through Api.earnLog and passes the list in the response to
 * the view, or reports a failure to the view.
 */
package com.selriro.xuanshang.ui.activity.detail;

import com.selriro.xuanshang.api.Api;
import com.selriro.xuanshang.api.ApiCallback;
import com.selriro.xuanshang.entity.HttpEntity;
import com.selriro.xuanshang.entity.LogData;
import com.selriro.xuanshang.ui.mvp.BasePresenterImpl;

import java.util.HashMap;

public class DetailPresenter extends BasePresenterImpl<DetailContract.View> implements DetailContract.Presenter {
    @Override
    public void getData(int page) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("currPage", page);
        // Each page holds 20 rows; the caller supplies only the page number.
        params.put("pageSize", 20);
        Api.earnLog(mView.getContext(), params, new ApiCallback<LogData>() {
            @Override
            public void onSuccess(LogData data, HttpEntity<LogData> responseBase) {
                mView.setData(data.getList());
            }

            @Override
            public void onFail(int code, String msg) {
                // The view receives no code or message; it only undoes its page step and stops its
                // spinners.
                mView.onFail();
            }
        });
    }
}
