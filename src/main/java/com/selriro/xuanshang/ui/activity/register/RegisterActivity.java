package com.selriro.xuanshang.ui.activity.register;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.selriro.xuanshang.R;
import com.selriro.xuanshang.ui.mvp.MVPBaseActivity;
import com.selriro.xuanshang.utils.ToastUtil;

/**
 * Opened from login; closes back to it once the account is created.
 */
@Route(path = "/move/register")
public class RegisterActivity extends MVPBaseActivity<RegisterContract.View, RegisterPresenter> implements RegisterContract.View {

    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.tv_code)
    TextView tv_code;
    @BindView(R.id.et_pass)
    EditText et_pass;
    @BindView(R.id.et_invite)
    EditText et_invite;

    CountDownTimer timer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        setTitle("注册");
    }

    @Override
    protected void handleIntent(Intent intent) {

    }

    @Override
    public void codeSuccess() {
        // The countdown starts only after the server confirms the code request.
        startCountDown();
    }

    @Override
    public void registerSuccess() {
        ToastUtil.show("注册成功");
        // Back to the login screen that opened this one.
        finish();
    }

    @OnClick(R.id.tv_register)
    public void onRegisterClick() {

        String phone = et_phone.getText().toString();
        String code = et_code.getText().toString();
        String pass = et_pass.getText().toString();
        String inviteCode = et_invite.getText().toString().trim();

        // Same minimum lengths as find password: 11 for the phone, 4 for the code, 6 for the
        // password. The inviter's code is sent as typed.
        if (TextUtils.isEmpty(phone) || phone.length() < 11) {
            ToastUtil.show("请输入正确的手机号");
            return;
        }

        if (TextUtils.isEmpty(code) || code.length() < 4) {
            ToastUtil.show("请输入正确的验证码");
            return;
        }

        if (TextUtils.isEmpty(pass) || pass.length() < 6) {
            ToastUtil.show("请输入正确的密码");
            return;
        }

        mPresenter.register(phone, code, pass, inviteCode);
    }

    @OnClick(R.id.tv_code)
    public void onCodeClick() {
        String phone = et_phone.getText().toString();
        if (TextUtils.isEmpty(phone) || phone.length() < 11) {
            ToastUtil.show("请输入正确的手机号");
            return;
        }

        mPresenter.getCode(phone);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops ticks that would touch tv_code after the activity is gone.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    private void startCountDown() {
        // Created once and restarted on later sends: 60 s, one tick a second.
        if (timer == null) {
            timer = new CountDownTimer(60 * 1000, 1000) {

                @Override
                public void onTick(long millisUntilFinished) {

                    tv_code.setText("(" + millisUntilFinished / 1000 + ")s后可重试");
                }

                @Override
                public void onFinish() {

                    tv_code.setText("获取短信验证码");
                    tv_code.setEnabled(true);
                }
            };
        }

        // Block new code requests until the countdown finishes
        tv_code.setEnabled(false);
        timer.start();
    }

}
