package com.selriro.xuanshang.ui.fragment.my;

import com.selriro.xuanshang.api.Api;
import com.selriro.xuanshang.api.ApiCallback;
import com.selriro.xuanshang.entity.HttpEntity;
import com.selriro.xuanshang.entity.UserInfo;
import com.selriro.xuanshang.ui.mvp.BasePresenterImpl;

public class MyPresenter extends BasePresenterImpl<MyContract.View> implements MyContract.Presenter {

    @Override
    public void getUser() {
        Api.getUserInfo(mView.getContext(), null, new ApiCallback<UserInfo>() {
            @Override
            public void onSuccess(UserInfo userInfo, HttpEntity<UserInfo> entity) {
                mView.userInfo(userInfo);
            }

            // The server's message is already shown by ApiCallback.
            @Override
            public void onFail(int errCode, String msg) {

            }
        });
    }
}
