/*
 * Collects an ID-card number and a name on the screen reached through the "/move/auth" route and
 * checks both locally. Only input that passes is handed to AuthPresenter, which sends it to the
 * server. When the presenter reports success, onSuccess shows a toast and closes the screen.
 */
package com.selriro.xuanshang.ui.activity.auth;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.selriro.xuanshang.R;
import com.selriro.xuanshang.ui.mvp.MVPBaseActivity;
import com.selriro.xuanshang.utils.ToastUtil;

@Route(path = "/move/auth")
public class AuthActivity extends MVPBaseActivity<AuthContract.View, AuthPresenter> implements AuthContract.View {

    @BindView(R.id.et_id)
    EditText et_id;
    @BindView(R.id.et_name)
    EditText et_name;

    @Override
    protected void initView(View v, Bundle savedInstanceState) {
        setTitle("实名认证");
    }

    @Override
    protected void handleIntent(Intent intent) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_auth;
    }

    @OnClick(R.id.tv_auth)
    public void onAuthClick() {
        String id = et_id.getText().toString().trim();
        // Only the length is checked, so any trimmed input of 18 or more characters passes. For
        // example, 17 characters gets a toast and no request is made.
        if (TextUtils.isEmpty(id) || id.length() < 18) {
            ToastUtil.show("请输入正确的身份证号");
            return;
        }
        String name = et_name.getText().toString().trim();
        // A name shorter than two characters after trimming is rejected, so a one-character name
        // never reaches the presenter.
        if (TextUtils.isEmpty(name) || name.length() < 2) {
            ToastUtil.show("请输入正确的姓名");
            return;
        }
        mPresenter.auth(id, name);

    }

    @Override
    public void onSuccess() {
        ToastUtil.show("认证成功");
        finish();
    }
}
