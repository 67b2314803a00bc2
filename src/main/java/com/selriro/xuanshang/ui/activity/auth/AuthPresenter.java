/*
 * Packs the ID number and name into a parameter map, sends it to the server's auth endpoint, and
 * tells the view when the call succeeds.
 */
package com.selriro.xuanshang.ui.activity.auth;

import com.selriro.xuanshang.api.Api;
import com.selriro.xuanshang.api.ApiCallback;
import com.selriro.xuanshang.entity.HttpEntity;
import com.selriro.xuanshang.ui.mvp.BasePresenterImpl;

import java.util.HashMap;

public class AuthPresenter extends BasePresenterImpl<AuthContract.View> implements AuthContract.Presenter {

    @Override
    public void auth(String idCard, String name) {
        HashMap<String, Object> param = new HashMap<>();
        // The server expects the keys "idcard" and "username"; the first argument goes under the
        // first key and the second under the second.
        param.put("idcard", idCard);
        param.put("username", name);
        // The view's context is read when the request is made, so mView must already be attached
        // before auth is called.
        Api.auth(mView.getContext(), param, new ApiCallback<String>() {
            @Override
            public void onSuccess(String data, HttpEntity<String> entity) {
                mView.onSuccess();
            }

            @Override
            public void onFail(int status, String info) {

            }
        });
    }
}
