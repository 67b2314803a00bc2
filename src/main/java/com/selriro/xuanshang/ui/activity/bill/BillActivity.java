/*
 * Shows a paged list of earnings entries with pull-to-refresh and load-more. Refresh resets page
 * to 1 and load-more advances it, and both ask BillPresenter for that page. The presenter answers
 * through billData or onFail. The shared page field decides whether results replace the list or
 * are appended, and the adapter renders the same ArrayList that this activity fills.
 */
package com.selriro.xuanshang.ui.activity.bill;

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
import com.selriro.xuanshang.entity.Bill;
import com.selriro.xuanshang.ui.mvp.MVPBaseActivity;

import java.util.ArrayList;

@Route(path = "/move/bill")
public class BillActivity extends MVPBaseActivity<BillContract.View, BillPresenter> implements BillContract.View, OnRefreshLoadMoreListener {
    @BindView(R.id.sr_layout)
    SmartRefreshLayout sr_layout;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    BillAdapter mAdapter;
    /**
     * The adapter is built on this very list, so the list is changed in place and never
     * reassigned.
     */
    ArrayList<Bill> data = new ArrayList<>();
    /**
     * The page number of the latest request, starting at 1.
     */
    int page = 1;

    @Override
    protected void initView(View v, Bundle savedInstanceState) {
        setTitle("收益账单");
        sr_layout.setOnRefreshLoadMoreListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        rv_list.setLayoutManager(manager);
        mAdapter = new BillAdapter(data);
        rv_list.setAdapter(mAdapter);
        // Triggers onRefresh through the refresh layout, which performs the first load without a
        // separate fetch call.
        sr_layout.autoRefresh();
    }

    @Override
    protected void handleIntent(Intent intent) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bill;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        page++;
        // The date and type arguments are fixed, so successive requests differ only in page.
        mPresenter.getData(page, "2020", 2);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        mPresenter.getData(page, "2020", 2);
    }

    @Override
    public void billData(ArrayList<Bill> list) {
        sr_layout.finishRefresh();
        sr_layout.finishLoadMore();
        // Page 1 means a refresh, so old rows are dropped first. For example, after pages 1 to 3
        // are loaded, a refresh leaves only the new first page.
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
