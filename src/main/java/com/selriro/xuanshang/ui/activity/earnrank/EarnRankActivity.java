/*
 * Screen showing a paged ranking whose source depends on type: 0 loads the earnings ranking, any
 * other value the invite ranking. Pull-to-refresh resets page to 1 and load-more advances it, and
 * both ask the presenter, which answers through getRank or onFail. getRank replaces the shared
 * data list on page 1 and appends to it otherwise, and the adapter renders that same list
 * instance. type is read when initView sets the title, so it must already hold the extra by then.
 */
package com.selriro.xuanshang.ui.activity.earnrank;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.selriro.xuanshang.R;
import com.selriro.xuanshang.entity.Earn;
import com.selriro.xuanshang.ui.mvp.MVPBaseActivity;

import java.util.ArrayList;

@Route(path = "/move/earn/rank")
public class EarnRankActivity extends MVPBaseActivity<EarnRankContract.View, EarnRankPresenter> implements EarnRankContract.View, OnRefreshLoadMoreListener {


    @BindView(R.id.sr_layout)
    SmartRefreshLayout sr_layout;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;

    /**
     * Filled from the intent extra "type"; 0 picks the earnings ranking, anything else the invite
     * ranking.
     */
    @Autowired
    int type;

    EarnAdapter mAdapter;
    /**
     * Handed to the adapter by reference, so it is changed in place and never reassigned.
     */
    ArrayList<Earn> data = new ArrayList<>();

    /**
     * Page of the last request, starting at 1; onRefresh resets it and onLoadMore advances it
     * before asking.
     */
    int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_earn_rank;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {

        if (type == 0){
            setTitle("收益排行");
        }else{
            setTitle("推广排行");
        }

        sr_layout.setOnRefreshLoadMoreListener(this);

        LinearLayoutManager layout = new LinearLayoutManager(this);
        layout.setOrientation(LinearLayoutManager.VERTICAL);
        rv_list.setLayoutManager(layout);

        mAdapter = new EarnAdapter(data);
        rv_list.setAdapter(mAdapter);

        // Fires onRefresh through the listener set above, which makes the first request with page
        // 1.
        sr_layout.autoRefresh();

    }

    @Override
    protected void handleIntent(Intent intent) {

    }

    @Override
    public void getRank(ArrayList<Earn> data) {

        // Both finish calls are made because the response does not say whether a refresh or a
        // load-more asked for it.
        sr_layout.finishRefresh();
        sr_layout.finishLoadMore();

        // Page 1 means a refresh, so old rows are dropped; after pages 1 and 2 (40 rows) a refresh
        // leaves only the new first page.
        if (page == 1) {
            this.data.clear();
        }

        // A null list adds nothing, but on page 1 the old rows are still cleared above.
        if (data != null) {
            this.data.addAll(data);
        }

        mAdapter.notifyDataSetChanged();

    }

    @Override
    public void onFail() {
        // A failed load-more is asked for again next time.
        if (page > 1) {
            page--;
        }
        sr_layout.finishRefresh();
        sr_layout.finishLoadMore();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

        // Advanced before the request, e.g. from 2 to 3; onFail steps it back.
        page++;

        if (type == 0){

            mPresenter.earnRank(page);
        }else{
            mPresenter.inviteRank(page);
        }


    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {

        page = 1;
        if (type == 0){

            mPresenter.earnRank(page);
        }else{
            mPresenter.inviteRank(page);
        }

    }
}
