/*
 * Sends the phone and password to the login API as a map under the "mobile" and "password" keys.
 * On success the returned user is saved and the view is told to proceed; on failure a toast shows
 * the server message.
 */
package com.selriro.xuanshang.ui.activity.login;

import android.text.TextUtils;

import com.selriro.xuanshang.R;
import com.selriro.xuanshang.api.Api;
import com.selriro.xuanshang.api.ApiCallback;
import com.selriro.xuanshang.entity.HttpEntity;
import com.selriro.xuanshang.entity.User;
import com.selriro.xuanshang.ui.mvp.BasePresenterImpl;
import com.selriro.xuanshang.utils.ToastUtil;
import com.selriro.xuanshang.utils.UserUtils;

import java.util.HashMap;

public class LoginPresenter extends BasePresenterImpl<LoginContract.View> implements LoginContract.Presenter {

    @Override
    public void login(String phone, String pass) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("mobile",phone);
        map.put("password",pass);
        Api.Login(mView.getContext(), map, new ApiCallback<User>() {
            @Override
            public void onSuccess(User data, HttpEntity<User> httpEntity) {
                // The typed phone number is written onto the returned user before saving, so the
                // stored record carries it.
                data.setPhone(phone);
                UserUtils.saveUser(data);
                mView.loginSuccess();
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                // A null or empty message falls back to the generic network error string.
                if(TextUtils.isEmpty(errMsg)){
                    ToastUtil.show(R.string.tip_net_error);
                }else {
                    ToastUtil.show(errMsg);
                }
            }
        });
    }
}
