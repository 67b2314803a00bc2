/*
 * Shows a paged, pull-to-refresh list of withdrawal records. initView wires the refresh layout and
 * the list, then starts an automatic refresh. Refresh and load-more set the page counter and ask
 * the presenter for that page, which answers through logData or onFail. Both callbacks stop the
 * refresh layout's spinners. logData replaces the rows on page 1 and appends them on later pages.
 */
package com.selriro.xuanshang.ui.activity.cashlog;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.selriro.xuanshang.R;
import com.selriro.xuanshang.entity.CashLog;
import com.selriro.xuanshang.ui.mvp.MVPBaseActivity;

import java.util.ArrayList;

@Route(path = "/move/cash/log")
public class CashLogActivity extends MVPBaseActivity<CashLogContract.View, CashLogPresenter> implements CashLogContract.View, OnRefreshLoadMoreListener {

    @BindView(R.id.sr_layout)
    SmartRefreshLayout sr_layout;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    CashAdapter mAdapter;

    /**
     * The page last requested, starting at 1; logData reads it to choose between replacing and
     * appending.
     */
    int page = 1;

    /**
     * The adapter is built on this same list, so it is changed in place and never reassigned,
     * followed by notifyDataSetChanged.
     */
    ArrayList<CashLog> mData = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cash_log;
    }

    @Override
    protected void handleIntent(Intent intent) {

    }

    @Override
    protected void initView(View contentView, Bundle savedInstanceState) {
        setTitle("提现记录");
        sr_layout.setOnRefreshLoadMoreListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        rv_list.setLayoutManager(manager);
        mAdapter = new CashAdapter(mData);
        rv_list.setAdapter(mAdapter);
        // This runs onRefresh, so the first load is page 1.
        sr_layout.autoRefresh();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The counter moves before the request so that logData sees page > 1 and appends; onFail
        // steps it back.
        page++;
        mPresenter.getLog(page);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        mPresenter.getLog(page);
    }

    @Override
    public void logData(ArrayList<CashLog> data) {
        sr_layout.finishLoadMore();
        sr_layout.finishRefresh();
        // Page 1 comes from a refresh, so the old rows are dropped first; after pages 1 and 2 (40
        // rows), a refresh leaves only the new 20.
        if (page == 1)
            mData.clear();
        if (data != null)
            mData.addAll(data);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFail() {
        // A failed load-more is asked for again next time.
        if (page > 1)
            page--;
        sr_layout.finishLoadMore();
        sr_layout.finishRefresh();
    }
}
