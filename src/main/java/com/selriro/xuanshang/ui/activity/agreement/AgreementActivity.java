/*
 * Shows an agreement screen, reached through the router path above, with two links and two
 * buttons. Each link opens a web page through ARouteConfig.getWeb. Each button posts an
 * AgreementEvent on the default EventBus and then closes the screen: ok sends true and cancel
 * sends false, so any subscriber learns the user's choice. Since back is ignored, these two
 * buttons are the only ways shown here to leave the screen.
 */
package com.selriro.xuanshang.ui.activity.agreement;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.move.commen.ARouteConfig;
import com.selriro.xuanshang.Event.AgreementEvent;
import com.selriro.xuanshang.R;
import com.selriro.xuanshang.ui.mvp.MVPBaseActivity;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/move/agreement")
public class AgreementActivity extends MVPBaseActivity<AgreementContract.View,AgreementPresenter>  implements AgreementContract.View{

    @Override
    protected int getLayoutId() {
        return R.layout.layout_agreement;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {

    }

    @Override
    protected void handleIntent(Intent intent) {

    }

    @OnClick(R.id.tv_agreement1)
    public void onAgreement1Click(){
        // Both links route to the page that ARouteConfig.getWeb builds from a title and an
        // address, and this screen stays open underneath.
        ARouter.getInstance().build(ARouteConfig.getWeb("服务协议","http://203.0.113.1/display/agreement?id=10")).navigation();
    }

    @OnClick(R.id.tv_agreement2)
    public void onAgreement2Click(){
        ARouter.getInstance().build(ARouteConfig.getWeb("隐私政策","http://203.0.113.1/display/agreement?id=11")).navigation();
    }


    @OnClick(R.id.btn_cancel)
    public void onCancelClick(){
        // The event is posted before finish, so the choice goes out in the same click that closes
        // the screen.
        EventBus.getDefault().post(new AgreementEvent(false));
        finish();
    }

    @OnClick(R.id.btn_ok)
    public void onOkClick(){
        EventBus.getDefault().post(new AgreementEvent(true));
        finish();
    }

    // Back is ignored: the user has to accept or decline explicitly.
    @Override
    public void onBackPressed() {
    }

    @Override
    protected boolean haveTitleBar() {
        return false;
    }
}
