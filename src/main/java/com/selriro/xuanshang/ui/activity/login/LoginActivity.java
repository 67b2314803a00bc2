/*
 * Login screen reached through the router path "/move/login". It reads the phone and password
 * fields, checks them locally, and hands valid input to its presenter. The presenter's success
 * callback opens the main route and closes this screen. Click handlers wired up by the companion
 * binding class also open two agreement web pages, password recovery and registration through the
 * router.
 */
package com.selriro.xuanshang.ui.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.move.commen.ARouteConfig;
import com.selriro.xuanshang.R;
import com.selriro.xuanshang.ui.mvp.MVPBaseActivity;
import com.selriro.xuanshang.utils.ToastUtil;

@Route(path = "/move/login")
public class LoginActivity extends MVPBaseActivity<LoginContract.View,LoginPresenter> implements LoginContract.View {

    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_pass)
    EditText et_pass;

    @Override
    protected boolean haveTitleBar() {
        return false;
    }

    @Override
    protected void handleIntent(Intent intent) {

    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {

    }
    /**
     * Called by the presenter after the user has been saved. Finishing after navigation drops the
     * login screen from the back stack, so pressing back from the main screen does not return
     * here.
     */
    @Override
    public void loginSuccess() {
        ARouter.getInstance().build(ARouteConfig.getMain()).navigation();
        finish();
    }
    @OnClick(R.id.tv_zc)
    public void onZcClick(){
        ARouter.getInstance().build(ARouteConfig.getWeb(
                "隐私政策","http://203.0.113.10/display/agreement?id=11")).navigation();
    }

    @OnClick(R.id.tv_login)
    public void onLoginClick(){
        // Input is trimmed first, so padding spaces do not count toward the length. Any entry
        // under 11 characters, such as a 10-character number, shows a toast and stops; 11 or more
        // characters pass.
        String phone = et_phone.getText().toString().trim();
        if(TextUtils.isEmpty(phone) || phone.length() < 11){
            ToastUtil.show("请输入正确的手机号");
            return;
        }
        String pass = et_pass.getText().toString().trim();
        if(TextUtils.isEmpty(pass)){
            ToastUtil.show("请输入登录密码");
            return;
        }
        // Only reached when both checks pass. The result arrives later, either as loginSuccess or
        // as a toast raised by the presenter.
        mPresenter.login(phone,pass);
    }

    @OnClick(R.id.tv_xy)
    public void onXYClick(){
        ARouter.getInstance().build(ARouteConfig.getWeb(
                "服务协议","http://203.0.113.10/display/agreement?id=10")).navigation();
    }

    @OnClick(R.id.tv_find_pass)
    public void onFindClick(){
        ARouter.getInstance().build(ARouteConfig.getFindPass()).navigation();
    }

    @OnClick(R.id.tv_register)
    public void onRegisterClick(){
        ARouter.getInstance().build(ARouteConfig.getRegister()).navigation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

}
