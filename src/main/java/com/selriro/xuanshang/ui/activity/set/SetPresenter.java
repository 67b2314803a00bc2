/*
 * Runs the settings screen's requests through Api, using the view's context, and forwards each
 * successful result to the matching view method.
 */
package com.selriro.xuanshang.ui.activity.set;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.api.BasicCallback;

import com.selriro.xuanshang.api.Api;
import com.selriro.xuanshang.api.ApiCallback;
import com.selriro.xuanshang.entity.HttpEntity;
import com.selriro.xuanshang.entity.UserInfo;
import com.selriro.xuanshang.ui.mvp.BasePresenterImpl;

import java.io.File;
import java.util.HashMap;

public class SetPresenter extends BasePresenterImpl<SetContract.View> implements SetContract.Presenter {
    @Override
    public void upImg(String path) {
        // path is the picked image's compressed file path.
        File file = new File(path);

        Api.upFile(mView.getContext(), file, new ApiCallback<String>() {
            @Override
            public void onSuccess(String url, HttpEntity<String> entity) {

                // After the server upload succeeds, the same local file is also set as the IM
                // avatar.
                JMessageClient.updateUserAvatar(file, new BasicCallback() {
                    @Override
                    public void gotResult(int responseCode, String responseMessage) {
                        // url is the upload result. The view gets it only after the IM callback,
                        // whatever that callback's code.
                        mView.upImg(url);
                    }
                });

            }

            @Override
            public void onFail(int errCode, String msg) {

            }
        });
    }

    @Override
    public void getUser() {
        // Called with null parameters; the returned UserInfo goes straight to the view, which
        // ignores null.
        Api.getUserInfo(mView.getContext(), null, new ApiCallback<UserInfo>() {
            @Override
            public void onSuccess(UserInfo userInfo, HttpEntity<UserInfo> entity) {
                mView.userInfo(userInfo);
            }

            @Override
            public void onFail(int errCode, String msg) {

            }
        });
    }

    @Override
    public void setUser(String name, String img) {
        HashMap<String, Object> params = new HashMap<>();
        // icon may be null when no avatar is known; HashMap accepts null values.
        params.put("icon", img);
        params.put("nickname", name);

        Api.setUserInfo(mView.getContext(), params, new ApiCallback<UserInfo>() {
            @Override
            public void onSuccess(UserInfo userInfo, HttpEntity<UserInfo> entity) {
                // The returned UserInfo is not used; the view only learns that the save went
                // through.
                mView.setSuccess();
            }

            @Override
            public void onFail(int errCode, String msg) {

            }
        });
    }

}
