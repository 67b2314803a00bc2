/*
 * Collects an account, an account holder name, an amount and an account type, and sends them as a
 * cash request through the presenter. The two row handlers set type and swap the check images so
 * only the chosen row shows iv_check. The send handler trims the three inputs and stops with a
 * toast at the first empty one; otherwise it passes all four values to the presenter. When the
 * presenter calls success, the screen shows a toast and closes.
 */
package com.selriro.xuanshang.ui.activity.apply;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.selriro.xuanshang.R;
import com.selriro.xuanshang.ui.mvp.MVPBaseActivity;
import com.selriro.xuanshang.utils.ToastUtil;

@Route(path = "/move/apply")
public class ApplyActivity extends MVPBaseActivity<ApplyContract.View,ApplyPresenter> implements ApplyContract.View {
    @BindView(R.id.et_account)
    EditText et_account;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_gold)
    EditText et_gold;
    @BindView(R.id.iv_wechat)
    ImageView iv_wechat;
    @BindView(R.id.iv_ali)
    ImageView iv_ali;

    /**
     * Account type sent with the request: onAliClick sets 1 and onWeChatClick sets 2. Because it
     * starts at 1, sending without tapping either row submits type 1.
     */
    int type = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        setTitle("申请提现");
    }

    @Override
    protected void handleIntent(Intent intent) {

    }

    @OnClick(R.id.tv_send)
    public void onSendClick(){
        // Trimming makes input of only spaces count as empty: "  " becomes "" and triggers the
        // matching toast.
        String account = et_account.getText().toString().trim();
        String name = et_name.getText().toString().trim();
        String gold = et_gold.getText().toString().trim();
        if (TextUtils.isEmpty(account)){
            ToastUtil.show("输入提现账号");
            return;
        }

        if (TextUtils.isEmpty(name)){
            ToastUtil.show("输入提现账号姓名");
            return;
        }

        if (TextUtils.isEmpty(gold)){
            ToastUtil.show("输入提现金额");
            return;
        }

        if (type < 0){
            ToastUtil.show("请选择提现账号类型");
            return;
        }

        // The amount is passed on as trimmed text and is never parsed as a number here.
        mPresenter.apply(account,name,gold,type);
    }

    @OnClick(R.id.ll_wechat)
    public void onWeChatClick(){
        type = 2;
        iv_wechat.setImageResource(R.drawable.iv_check);
        iv_ali.setImageResource(R.drawable.iv_check_no);
    }

    @OnClick(R.id.ll_ali)
    public void onAliClick(){
        type = 1;
        iv_wechat.setImageResource(R.drawable.iv_check_no);
        iv_ali.setImageResource(R.drawable.iv_check);
    }

    @Override
    public void success() {
        ToastUtil.show("申请已提交，等待审核");
        finish();
    }
}
