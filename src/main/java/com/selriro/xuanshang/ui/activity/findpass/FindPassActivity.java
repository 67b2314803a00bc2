/*
 * Password reset screen: the user enters a phone number, asks for an SMS code, then submits the
 * code with a new password. Each button checks input lengths before calling the presenter, which
 * calls back codeSuccess to start a 60-second countdown on the code button, or findSuccess to show
 * a toast and close the screen. The countdown timer is created once, reused on later requests, and
 * cancelled in onDestroy.
 */
package com.selriro.xuanshang.ui.activity.findpass;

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

@Route(path = "/move/find/pass")
public class FindPassActivity extends MVPBaseActivity<FindPassContract.View, FindPassPresenter> implements FindPassContract.View {

    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.tv_code)
    TextView tv_code;

    @BindView(R.id.et_pass)
    EditText et_pass;


    /**
     * Created on the first successful code request and kept until onDestroy.
     */
    CountDownTimer timer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_find_pass;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        setTitle("找回密码");
    }

    @Override
    protected void handleIntent(Intent intent) {

    }

    @Override
    public void codeSuccess() {
        startCountDown();
    }

    @Override
    public void findSuccess() {
        ToastUtil.show("重置密码成功");
        finish();
    }

    @OnClick(R.id.tv_register)
    public void onRegisterClick() {

        String phone = et_phone.getText().toString();
        String code = et_code.getText().toString();
        String pass = et_pass.getText().toString();

        // Only length is checked, not the characters: 10 characters are rejected, 11 or more pass.
        if (TextUtils.isEmpty(phone) || phone.length() < 11) {
            ToastUtil.show("请输入正确的手机号");
            return;
        }

        // The code needs at least 4 characters and the password at least 6; checks run in order,
        // so only the first failing field is reported.
        if (TextUtils.isEmpty(code) || code.length() < 4) {
            ToastUtil.show("请输入正确的验证码");
            return;
        }

        if (TextUtils.isEmpty(pass) || pass.length() < 6) {
            ToastUtil.show("请输入正确的密码");
            return;
        }

        mPresenter.findPass(phone, code, pass);
    }

    @OnClick(R.id.tv_code)
    public void onCodeClick() {
        String phone = et_phone.getText().toString();
        if (TextUtils.isEmpty(phone) || phone.length() < 11) {
            ToastUtil.show("请输入正确的手机号");
            return;
        }

        // The button stays enabled while this request runs; only codeSuccess disables it.
        mPresenter.getCode(phone);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further onTick calls writing to tv_code after the screen is destroyed.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    private void startCountDown() {
        if (timer == null) {
            // 60000 ms in total with a tick every 1000 ms.
            timer = new CountDownTimer(60 * 1000, 1000) {

                @Override
                public void onTick(long millisUntilFinished) {

                    // Integer division rounds down to whole seconds, so 59400 ms left shows
                    // "(59)".
                    tv_code.setText("(" + millisUntilFinished / 1000 + ")s后可重试");
                }

                @Override
                public void onFinish() {

                    // Restores the button's label and lets the user ask for another code.
                    tv_code.setText("获取短信验证码");
                    tv_code.setEnabled(true);
                }
            };
        }

        // Block new code requests until the countdown finishes
        tv_code.setEnabled(false);
        // Starting a reused timer counts from the full 60 seconds again.
        timer.start();
    }


}
