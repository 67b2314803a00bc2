/*
 * Sends the apply form to Api.applyCash and tells the view when the call succeeds.
 */
package com.selriro.xuanshang.ui.activity.apply;

import com.selriro.xuanshang.api.Api;
import com.selriro.xuanshang.api.ApiCallback;
import com.selriro.xuanshang.entity.HttpEntity;
import com.selriro.xuanshang.ui.mvp.BasePresenterImpl;

import java.util.HashMap;

public class ApplyPresenter extends BasePresenterImpl<ApplyContract.View> implements ApplyContract.Presenter{
    @Override
    public void apply(String account, String name, String gold, int type) {
        // The keys are the request parameter names: the holder name goes under "username", and
        // type is stored as an int.
        HashMap<String,Object> params = new HashMap<>();
        params.put("account", account);
        params.put("gold", gold);
        params.put("type", type);
        params.put("username", name);

        // On success the view shows its toast and closes; on failure nothing happens here, so the
        // form stays open as filled.
        Api.applyCash(mView.getContext(), params, new ApiCallback<String>() {
            @Override
            public void onSuccess(String data, HttpEntity<String> http) {
                mView.success();
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }
}
