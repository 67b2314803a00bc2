/*
 * Turns a page number into a request with currPage and a page size of 20 for either the earnings
 * or the invite ranking. On success the result's list is passed to the view's getRank; on any
 * failure the view's onFail is called. The two methods differ only in the Api call they make.
 */
package com.selriro.xuanshang.ui.activity.earnrank;

import com.selriro.xuanshang.api.Api;
import com.selriro.xuanshang.api.ApiCallback;
import com.selriro.xuanshang.entity.EarnData;
import com.selriro.xuanshang.entity.HttpEntity;
import com.selriro.xuanshang.ui.mvp.BasePresenterImpl;

import java.util.HashMap;

public class EarnRankPresenter extends BasePresenterImpl<EarnRankContract.View> implements EarnRankContract.Presenter {
    @Override
    public void earnRank(int page) {

        HashMap<String ,Object> map = new HashMap<>();
        map.put("currPage",page);
        // Every request asks for 20 rows per page.
        map.put("pageSize",20);

        // mView.getContext() is read as the call is made, so a view must be attached at this
        // point.
        Api.earnRank(mView.getContext(), map, new ApiCallback<EarnData>() {
            @Override
            public void onSuccess(EarnData data, HttpEntity<EarnData> httpEntity) {
                // Only the list is passed on; the view decides whether to replace or append by its
                // own page counter.
                mView.getRank(data.getList());
            }

            @Override
            public void onFail(int status, String msg) {
                // status and msg are dropped; the view learns only that the call failed.
                mView.onFail();
            }
        });
    }

    @Override
    public void inviteRank(int page) {

        HashMap<String ,Object> map = new HashMap<>();
        map.put("currPage",page);
        map.put("pageSize",20);

        // Same request body as earnRank, sent through the invite ranking call.
        Api.inviteRank(mView.getContext(), map, new ApiCallback<EarnData>() {
            @Override
            public void onSuccess(EarnData data, HttpEntity<EarnData> httpEntity) {
                mView.getRank(data.getList());
            }

            @Override
            public void onFail(int status, String msg) {
                mView.onFail();
            }
        });
    }
}
