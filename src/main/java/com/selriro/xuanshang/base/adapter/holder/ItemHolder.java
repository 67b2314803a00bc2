/*
 * Base for one row type: getView inflates the layout from getLayoutId into the parent without
 * attaching it, binds the annotated views, then runs init, and bindView fills the row for each
 * position.
 */
package com.selriro.xuanshang.base.adapter.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.selriro.xuanshang.base.adapter.BaseRecvAdapter;

public abstract class ItemHolder<T> {

    protected BaseRecvAdapter adapter;
    protected Context mContext;
    protected View itemView;

    public ItemHolder(Context context) {
        this.mContext = context;
    }

    protected void init(){

    }

    /**
     * Stores the adapter first so later clicks can reach its listener; init runs after binding so
     * overrides can use the bound views.
     */
    protected View getView(ViewGroup parent,BaseRecvAdapter adapter){
        this.adapter = adapter;
        itemView = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false);
        ButterKnife.bind(this, itemView);
        init();
        return itemView;
    }

    protected abstract int getLayoutId();

    public abstract void bindView(T item, int position);

    // forwards a click inside the item to the adapter's item click listener
    public void innerCallOutOnItemClickListener(View view,Object data, int position){
        // Relies on getView having set adapter; before that the field is null.
        if(adapter.onItemClickListener != null){
            adapter.onItemClickListener.onItemClickListener(view,data,position);
        }
    }
}
