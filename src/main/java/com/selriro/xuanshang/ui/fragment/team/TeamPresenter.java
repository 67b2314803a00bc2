/*
 * Turns a page request from TeamFragment into a myTeam API call with a fixed page size of 20 and
 * the fragment's type. It then hands the response's list to the view on success or signals a bare
 * failure.
 */
package com.selriro.xuanshang.ui.fragment.team;

import com.selriro.xuanshang.api.Api;
import com.selriro.xuanshang.api.ApiCallback;
import com.selriro.xuanshang.entity.HttpEntity;
import com.selriro.xuanshang.entity.TeamGroup;
import com.selriro.xuanshang.ui.mvp.BasePresenterImpl;

import java.util.HashMap;

public class TeamPresenter extends BasePresenterImpl<TeamContract.View> implements TeamContract.Presenter {

    @Override
    public void getTeam(int page, int type) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("currPage", page);
        map.put("pageSize", 20);
        map.put("type", type);

        Api.myTeam(mView.getContext(), map, new ApiCallback<TeamGroup>() {
            @Override
            public void onSuccess(TeamGroup bean, HttpEntity<TeamGroup> entity) {
                // Whatever getList returns is passed on unchanged; TeamFragment.myTeam ignores a
                // null list.
                mView.myTeam(bean.getList());
            }

            @Override
            public void onFail(int code, String msg) {
                mView.onFail();
            }
        });

    }

}
