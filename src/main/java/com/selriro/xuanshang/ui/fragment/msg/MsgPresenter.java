/*
 * Loads one page of circles, 20 per page, sending the page number as currPage. It hands the
 * result's list, or a failure, to the view.
 */
package com.selriro.xuanshang.ui.fragment.msg;

import com.selriro.xuanshang.api.Api;
import com.selriro.xuanshang.api.ApiCallback;
import com.selriro.xuanshang.entity.CircleData;
import com.selriro.xuanshang.entity.HttpEntity;
import com.selriro.xuanshang.ui.mvp.BasePresenterImpl;

import java.util.HashMap;

public class MsgPresenter extends BasePresenterImpl<MsgContract.View>
        implements MsgContract.Presenter {

    @Override
    public void getList(int page) {
        HashMap<String,Object>params=new HashMap<>();
        params.put("currPage",page);
        params.put("pageSize",20);
        // The view's context goes to the API call; onSuccess forwards data.getList() as it is, and
        // onFail discards the code and message.
        Api.circleList(mView.getContext(), params, new ApiCallback<CircleData>() {
            @Override
            public void onSuccess(CircleData data, HttpEntity<CircleData> entity) {
                mView.circleList(data.getList());
            }

            @Override
            public void onFail(int code, String msg) {
                mView.onFail();
            }
        });
    }
}
