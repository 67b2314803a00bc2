/*
 * Wraps an ItemHolder as a RecyclerView holder: the first constructor takes its view from
 * ItemHolder.getView and forwards bindView to it, while header or footer views are wrapped bare
 * through the static factory.
 */
package com.selriro.xuanshang.base.adapter.holder;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.selriro.xuanshang.base.adapter.BaseRecvAdapter;

/**
 * Common RecyclerView ViewHolder
 */
public class CommonRecyHolder<T> extends RecyclerView.ViewHolder {

    private ItemHolder<T> item;

    public CommonRecyHolder(ViewGroup parent, ItemHolder<T> item, BaseRecvAdapter adapter) {
        super(item.getView(parent,adapter));
        this.item = item;
    }

    /**
     * Holders built here have no item, so bindView must not be called on them.
     */
    public CommonRecyHolder(View itemView) {
        super(itemView);
    }

    public void bindView(T data,int position) {
        item.bindView(data,position);
    }

    public static CommonRecyHolder createHeaderOrFooterViewHolder(View headOrFooterView){
        return new CommonRecyHolder(headOrFooterView);
    }

}
