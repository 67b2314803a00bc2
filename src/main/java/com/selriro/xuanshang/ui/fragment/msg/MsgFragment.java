/*
 * Shows a paged list of circle posts with pull-to-refresh and load-more, plus a banner ad and
 * shortcut buttons. A refresh sets page to 1 and requests it; load-more requests the next page.
 * The presenter replies with circleList, which replaces the list on page 1 and appends otherwise,
 * or with onFail. The page counter and the data list the adapter shows are the state these calls
 * share.
 */
package com.selriro.xuanshang.ui.fragment.msg;

import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.move.commen.ARouteConfig;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.selriro.xuanshang.Event.AddCircleEvent;
import com.selriro.xuanshang.R;
import com.selriro.xuanshang.entity.Circle;
import com.selriro.xuanshang.ui.mvp.MVPBaseFragment;
import com.selriro.xuanshang.utils.ADUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MsgFragment extends MVPBaseFragment<MsgContract.View, MsgPresenter>
        implements MsgContract.View , OnRefreshLoadMoreListener {


    @BindView(R.id.sr_layout)
    SmartRefreshLayout sr_layout;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.rl_ad)
    RelativeLayout rl_ad;

    /**
     * 1-based number of the latest requested page. It changes before the response arrives, and
     * circleList and onFail read it to choose between replacing and appending.
     */
    int page=1;

    /**
     * The same list instance the adapter holds, so it is changed in place and followed by
     * notifyDataSetChanged.
     */
    ArrayList<Circle> data=new ArrayList<>();
    CircleAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_msg;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        sr_layout.setOnRefreshLoadMoreListener(this);
        LinearLayoutManager layoutManager=new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rv_list.setLayoutManager(layoutManager);

        mAdapter=new CircleAdapter(data);
        rv_list.setAdapter(mAdapter);

        // Starts the first load: autoRefresh leads to onRefresh, which requests page 1.
        sr_layout.autoRefresh();
    }

    @Override
    protected void handleIntent(Bundle bundle) {

    }

    @OnClick(R.id.ll_add)
    public void onAddClick(){
        ARouter.getInstance().build(ARouteConfig.getAddCircle()).navigation();
    }

    @OnClick(R.id.ll_jili)
    public void onJiliClick(){
        ADUtil.showRewardVideo(getActivity());
    }

    @OnClick(R.id.ll_video)
    public void onVideoClick(){

    }

    @OnClick(R.id.ll_rw)
    public void onRWClick(){

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        page++;
        mPresenter.getList(page);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page=1;
        mPresenter.getList(page);
        ADUtil.getBanner(getActivity(),rl_ad,"YOUR_BANNER_AD_ID",null);
    }

    @Override
    public void circleList(ArrayList<Circle> list) {
        sr_layout.finishRefresh();
        sr_layout.finishLoadMore();
        // Example: with pages 1 and 2 shown, a refresh sets page to 1, so the rows of both pages
        // are cleared before the new page is added.
        if(page==1)
            data.clear();
        if(list!=null)
            data.addAll(list);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFail() {
        // A failed load-more is asked for again next time.
        if(page>1)
            page--;
        sr_layout.finishRefresh();
        sr_layout.finishLoadMore();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addCircleEvent(AddCircleEvent event){
        sr_layout.autoRefresh();
    }
}
