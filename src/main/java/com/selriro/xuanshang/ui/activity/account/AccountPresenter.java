/*
 * Asks the server for authentication status and passes the answer to the account view. A true
 * result calls onSuccess. A false result or a failed request both call onFail, so the view cannot
 * tell a negative answer from an error.
 */
package com.selriro.xuanshang.ui.activity.account;

import com.selriro.xuanshang.api.Api;
import com.selriro.xuanshang.api.ApiCallback;
import com.selriro.xuanshang.entity.HttpEntity;
import com.selriro.xuanshang.ui.mvp.BasePresenterImpl;

public class AccountPresenter extends BasePresenterImpl<AccountContract.View> implements AccountContract.Presenter {


    @Override
    public void getAuthStatus() {
        // Both callbacks call mView, so the view must still be attached when the reply arrives.
        Api.authStatus(mView.getContext(), null, new ApiCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean result, HttpEntity<Boolean> httpEntity) {
                if (result) {
                    mView.onSuccess();

                } else {
                    mView.onFail();
                }
            }

            @Override
            public void onFail(int state, String msg) {
                mView.onFail();

            }
        });
    }
}
