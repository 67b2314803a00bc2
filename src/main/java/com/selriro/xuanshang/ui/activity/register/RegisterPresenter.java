/*
 * Sends the register screen's two requests through Api and reports success back to the view. Each
 * builds a parameter map keyed by the server's field names and passes the view's context. Only
 * onSuccess calls back, so a failed request leaves the view as it was, with the code button still
 * enabled.
 */
package com.selriro.xuanshang.ui.activity.register;

import com.selriro.xuanshang.api.Api;
import com.selriro.xuanshang.api.ApiCallback;
import com.selriro.xuanshang.entity.CodeData;
import com.selriro.xuanshang.entity.HttpEntity;
import com.selriro.xuanshang.ui.mvp.BasePresenterImpl;

import java.util.HashMap;

public class RegisterPresenter extends BasePresenterImpl<RegisterContract.View> implements RegisterContract.Presenter {

    @Override
    public void getCode(String phone) {

        HashMap<String, Object> map = new HashMap<>();
        map.put("mobile", phone);

        Api.getCode(mView.getContext(), map, new ApiCallback<CodeData>() {
            @Override
            public void onSuccess(CodeData data, HttpEntity<CodeData> httpEntity) {
                mView.codeSuccess();
            }

            // The server's message is already shown by ApiCallback.
            @Override
            public void onFail(int status, String msg) {

            }
        });
    }

    @Override
    public void register(String phone, String code, String pass, String inviteCode) {

        HashMap<String, Object> map = new HashMap<>();
        map.put("mobile", phone);
        map.put("code", code);
        map.put("password", pass);
        // inviteCode is sent even when empty; the view trims it but does not check it.
        map.put("inviteCode", inviteCode);

        Api.register(mView.getContext(), map, new ApiCallback<String>() {
            @Override
            public void onSuccess(String data, HttpEntity<String> httpEntity) {
                mView.registerSuccess();
            }

            // Left empty as in getCode, so a failed registration keeps the user on this screen.
            @Override
            public void onFail(int status, String msg) {

            }
        });
    }
}
