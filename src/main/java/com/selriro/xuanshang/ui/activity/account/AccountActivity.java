/*
 * Account screen with five rows. The detail and bill rows open their pages at once. The apply,
 * auth and cash-log rows first record which row was tapped in `type`, then ask the presenter for
 * the authentication status. The presenter answers with onSuccess or onFail. onSuccess uses `type`
 * to show a toast or open the apply or cash-log page, while onFail opens the auth page.
 */
package com.selriro.xuanshang.ui.activity.account;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.move.commen.ARouteConfig;
import com.selriro.xuanshang.R;
import com.selriro.xuanshang.ui.mvp.MVPBaseActivity;
import com.selriro.xuanshang.utils.ToastUtil;

@Route(path = "/move/account")
public class AccountActivity extends MVPBaseActivity<AccountContract.View, AccountPresenter> implements AccountContract.View {

    // 1: real-name auth, 2: apply, 3: cash log
    int type = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account;
    }

    @Override
    protected void handleIntent(Intent intent) {

    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        setTitle("我的账户");
    }

    @OnClick(R.id.ll_mx)
    public void onDetailClick() {
        // Detail and bill need no status check, so they navigate directly.
        ARouter.getInstance().build(ARouteConfig.getAccountDetail()).navigation();
    }

    @OnClick(R.id.ll_bill)
    public void onBillClick() {
        ARouter.getInstance().build(ARouteConfig.getBill()).navigation();
    }

    @OnClick(R.id.ll_apply)
    public void onApplyClick() {
        type = 2;
        // The reply comes later through onSuccess or onFail, so type must be set before this call.
        mPresenter.getAuthStatus();
    }

    @OnClick(R.id.ll_auth)
    public void onAuthClick() {
        type = 1;
        mPresenter.getAuthStatus();
    }

    @OnClick(R.id.ll_cash_log)
    public void onCashClick() {
        type = 3;
        mPresenter.getAuthStatus();
    }


    @Override
    public void onFail() {
        // Runs for a false status and for a failed request alike, whatever type is, so any gated
        // row leads to authentication.
        ARouter.getInstance().build(ARouteConfig.getAuth()).navigation();

    }

    @Override
    public void onSuccess() {
        // Example: tapping ll_cash_log sets type to 3, so a true status opens the cash log page.
        if(type ==1) {
            ToastUtil.show("已经完成实名认证");
        }else  if(type ==2) {
            ARouter.getInstance().build(ARouteConfig.getApply()).navigation();
        }else  if(type ==3) {
            ARouter.getInstance().build(ARouteConfig.getCashLog()).navigation();
        }


    }
}
