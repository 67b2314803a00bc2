/*
 * Sends the SMS code request with the phone as mobile, and the reset request with mobile, code and
 * password, each through Api with the view's context. Success of either is reported to the view;
 * on failure neither callback calls a view method, so the screen gets no failure notice.
 */
package com.selriro.xuanshang.ui.activity.findpass;

import com.selriro.xuanshang.api.Api;
import com.selriro.xuanshang.api.ApiCallback;
import com.selriro.xuanshang.entity.CodeData;
import com.selriro.xuanshang.entity.HttpEntity;
import com.selriro.xuanshang.ui.mvp.BasePresenterImpl;

import java.util.HashMap;

public class FindPassPresenter extends BasePresenterImpl<FindPassContract.View> implements FindPassContract.Presenter {

    @Override
    public void getCode(String phone) {

        HashMap<String, Object> map = new HashMap<>();
        // The phone goes under the key mobile in both requests.
        map.put("mobile", phone);

        Api.getCode(mView.getContext(), map, new ApiCallback<CodeData>() {
            @Override
            public void onSuccess(CodeData data, HttpEntity<CodeData> httpEntity) {
                // The returned CodeData is not read; success alone starts the countdown.
                mView.codeSuccess();
            }

            @Override
            public void onFail(int status, String msg) {

            }
        });
    }

    @Override
    public void findPass(String phone, String code, String pass) {

        HashMap<String, Object> map = new HashMap<>();
        map.put("mobile", phone);
        map.put("code", code);
        // The new password is sent exactly as entered, after the activity's length check.
        map.put("password", pass);

        Api.findPass(mView.getContext(), map, new ApiCallback<String>() {
            @Override
            public void onSuccess(String data, HttpEntity<String> httpEntity) {
                // Leads the activity to show its success toast and finish.
                mView.findSuccess();
            }

            // A failed reset leaves the screen open; ApiCallback shows the server's message.
            @Override
            public void onFail(int status, String msg) {

            }
        });
    }
}
