/*
 * Shows a paged, pull-to-refresh list of account earning records. initView sets up the list and
 * calls autoRefresh, which loads page 1. onRefresh resets the counter to 1, and onLoadMore
 * advances it, before each asks the presenter for data. The presenter replies through setData,
 * which clears the rows only for page 1, or through onFail. Both replies end the refresh and
 * load-more animations.
 */
package com.selriro.xuanshang.ui.activity.detail;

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
import com.selriro.xuanshang.entity.EarnLog;
import com.selriro.xuanshang.ui.mvp.MVPBaseActivity;

import java.util.ArrayList;

@Route(path = "/move/account/detail")
public class DetailActivity extends MVPBaseActivity<DetailContract.View, DetailPresenter> implements DetailContract.View, OnRefreshLoadMoreListener {

    @BindView(R.id.sr_layout)
    SmartRefreshLayout sr_layout;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    LogAdapter mAdapter;
    /**
     * The adapter is built on this list, so rows change by mutating it in place and then notifying
     * the adapter.
     */
    ArrayList<EarnLog> data = new ArrayList<>();
    /**
     * The page last requested; setData compares it with 1 to choose between replacing and
     * appending.
     */
    int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_detail;
    }

    @Override
    protected void handleIntent(Intent intent) {

    }

    @Override
    protected void initView(View contentView, Bundle savedInstanceState) {
        setTitle("账户明细");
        sr_layout.setOnRefreshLoadMoreListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        rv_list.setLayoutManager(manager);
        mAdapter = new LogAdapter(data);
        rv_list.setAdapter(mAdapter);
        // This triggers onRefresh, giving the screen its first page.
        sr_layout.autoRefresh();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The increment happens first so that setData appends; a failure steps it back in onFail.
        page++;
        mPresenter.getData(page);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        mPresenter.getData(page);
    }

    @Override
    public void setData(ArrayList<EarnLog> list) {
        sr_layout.finishRefresh();
        sr_layout.finishLoadMore();
        // On a refresh the existing rows are cleared; for example, with 40 rows shown from two
        // pages, a refresh leaves the 20 rows just received.
        if (page == 1) {
            data.clear();
        }
        data.addAll(list);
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
}
