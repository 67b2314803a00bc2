/*
 * Shows one paged list of team members for a type fixed when the fragment is created. A
 * pull-to-refresh or load-more gesture sets the page counter and asks TeamPresenter for that page.
 * The presenter answers through myTeam or onFail, which end both indicators, merge rows into the
 * list shared with TeamAdapter and toggle the empty text. The first refresh starts by itself once
 * initView runs.
 */
package com.selriro.xuanshang.ui.fragment.team;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.selriro.xuanshang.Event.Team;
import com.selriro.xuanshang.R;
import com.selriro.xuanshang.ui.mvp.MVPBaseFragment;

import java.util.ArrayList;

public class TeamFragment extends MVPBaseFragment<TeamContract.View, TeamPresenter> implements TeamContract.View, OnRefreshLoadMoreListener {


    @BindView(R.id.sr_layout)
    SmartRefreshLayout sr_layout;

    @BindView(R.id.rv_list)
    RecyclerView rv_list;

    @BindView(R.id.tv_empty)
    TextView tv_empty;

    TeamAdapter mAdapter;
    /**
     * page is the 1-based page last requested; it starts at 0 and the automatic refresh sets it to
     * 1.
     */
    int page, type;
    ArrayList<Team> data = new ArrayList<>();

    public static TeamFragment newInstance(int type) {

        Bundle args = new Bundle();
        args.putInt("TYPE", type);
        TeamFragment fragment = new TeamFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_team;
    }

    @Override
    protected void handleIntent(Bundle bundle) {
        // The base class calls this from onCreateView only when arguments exist; without them type
        // keeps its default 0.
        type = bundle.getInt("TYPE");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        sr_layout.setOnRefreshLoadMoreListener(this);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rv_list.setLayoutManager(mLayoutManager);
        mAdapter = new TeamAdapter(data);
        rv_list.setAdapter(mAdapter);

        // Triggers onRefresh through the listener set above, so the first page loads without a
        // gesture.
        sr_layout.autoRefresh();

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        page++;
        mPresenter.getTeam(page, type);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        page = 1;
        mPresenter.getTeam(page, type);
    }

    @Override
    public void myTeam(ArrayList<Team> list) {
        sr_layout.finishLoadMore();
        sr_layout.finishRefresh();
        if (list != null) {
            // A page-1 result replaces the list and any later page is appended; a null list
            // changes nothing but still ends the indicators.
            if (page == 1) {
                data.clear();
            }
            data.addAll(list);
            mAdapter.notifyDataSetChanged();
        }
        showEmpty();
    }

    @Override
    public void onFail() {
        // A failed load-more is asked for again next time.
        if (page > 1) {
            // Example: loading page 3 fails, page drops back to 2, and the next load-more asks for
            // 3 again; page 1 is never lowered to 0.
            page--;
        }
        sr_layout.finishLoadMore();
        sr_layout.finishRefresh();
        showEmpty();
    }

    private void showEmpty() {
        if (data == null || data.size() == 0) {
            tv_empty.setVisibility(View.VISIBLE);
        } else {
            tv_empty.setVisibility(View.GONE);
        }
    }

}
