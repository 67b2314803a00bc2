package com.selriro.xuanshang.base.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selriro.xuanshang.base.adapter.holder.CommonRecyHolder;
import com.selriro.xuanshang.base.adapter.holder.ItemHolder;
import com.selriro.xuanshang.base.adapter.holder.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Shared RecyclerView adapter: each row is drawn by the ItemHolder that the subclass creates for
 * its view type, wrapped in a CommonRecyHolder.
 *
 * @param <T> the row data
 */
public abstract class BaseRecvAdapter<T> extends RecyclerView.Adapter<CommonRecyHolder<T>> {

    protected Context mContext;
    protected List<T> mData;

    /**
     * Read by ItemHolder.innerCallOutOnItemClickListener to pass clicks inside a row out.
     */
    public OnItemClickListener onItemClickListener;

    public BaseRecvAdapter(Context context, List<T> data) {
        this.mContext = context;
        this.mData = data != null ? data : new ArrayList<T>();
    }

    /**
     * A new ItemHolder for one row of this view type.
     */
    protected abstract ItemHolder<T> createItemHolder(int viewType);

    @NonNull
    @Override
    public CommonRecyHolder<T> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CommonRecyHolder<>(parent, createItemHolder(viewType), this);
    }

    @Override
    public void onBindViewHolder(@NonNull CommonRecyHolder<T> holder, int position) {
        holder.bindView(mData.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
