package com.selriro.xuanshang.ui.fragment.my;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.move.commen.ARouteConfig;
import com.selriro.xuanshang.Event.UserInfoEvent;
import com.selriro.xuanshang.R;
import com.selriro.xuanshang.entity.UserInfo;
import com.selriro.xuanshang.ui.mvp.MVPBaseFragment;
import com.selriro.xuanshang.utils.BitmapUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The "tag_my" tab: the user's profile and the ways into account, settings, tasks, the two
 * rankings and the team.
 */
public class MyFragment extends MVPBaseFragment<MyContract.View, MyPresenter>
        implements MyContract.View {

    @BindView(R.id.iv_header)
    ImageView iv_header;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_phone)
    TextView tv_phone;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my;
    }

    @Override
    protected void handleIntent(Bundle bundle) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mPresenter.getUser();
    }

    @Override
    public void userInfo(UserInfo userInfo) {
        if (userInfo == null)
            return;

        tv_name.setText(userInfo.getNickname());
        tv_phone.setText(userInfo.getMobile());
        // An empty icon keeps the placeholder.
        if (!TextUtils.isEmpty(userInfo.getIcon())) {
            BitmapUtil.showRadiusImage(getContext(), userInfo.getIcon(), 50, iv_header);
        }
    }

    @OnClick(R.id.ll_account)
    public void onAccountClick() {
        ARouter.getInstance().build(ARouteConfig.getAccount()).navigation();
    }

    @OnClick(R.id.ll_set)
    public void onSetClick() {
        ARouter.getInstance().build(ARouteConfig.getSet()).navigation();
    }

    @OnClick(R.id.ll_task)
    public void onTaskClick() {
        ARouter.getInstance().build(ARouteConfig.getTask()).navigation();
    }

    @OnClick(R.id.ll_earn_rank)
    public void onEarnRankClick() {
        // type 0: the earnings ranking
        ARouter.getInstance().build(ARouteConfig.getEarnRank()).withInt("type", 0).navigation();
    }

    @OnClick(R.id.ll_invite_rank)
    public void onInviteRankClick() {
        // type 1: the invite ranking
        ARouter.getInstance().build(ARouteConfig.getEarnRank()).withInt("type", 1).navigation();
    }

    @OnClick(R.id.ll_team)
    public void onTeamClick() {
        ARouter.getInstance().build(ARouteConfig.getMyTeam()).navigation();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userInfoEvent(UserInfoEvent event) {
        // Settings saved a new nickname or avatar: reload the profile.
        mPresenter.getUser();
    }
}
