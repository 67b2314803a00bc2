/*
 * Fills one detail_item row per earning record with the record's title, creation time and gold
 * amount.
 */
package com.selriro.xuanshang.ui.activity.detail;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selriro.xuanshang.R;
import com.selriro.xuanshang.entity.EarnLog;

import java.util.List;

public class LogAdapter extends BaseQuickAdapter<EarnLog, BaseViewHolder> {
    public LogAdapter(@Nullable List<EarnLog> data) {
        super(R.layout.detail_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EarnLog item) {
        // A null record leaves the row as it was last bound.
        if (item == null)
            return;
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_time, item.getCreateTime())
                .setText(R.id.tv_price, "" + item.getGold());
    }
}
