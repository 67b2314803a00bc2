/*
 * Binds each withdrawal-log entry to one row of the cash_item layout, filling three text views
 * with its status, amount and application time, each shown after a fixed label.
 */
package com.selriro.xuanshang.ui.activity.cashlog;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selriro.xuanshang.R;
import com.selriro.xuanshang.entity.CashLog;

import java.util.List;

public class CashAdapter extends BaseQuickAdapter<CashLog, BaseViewHolder> {
    public CashAdapter(@Nullable List<CashLog> data) {
        super(R.layout.cash_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final CashLog item) {
        // A null entry leaves the row's views as they were last bound.
        if (item == null) {
            return;
        }
        helper.setText(R.id.tv_status, "状态：" + item.getSatus())
                .setText(R.id.tv_gold, "金额：" + item.getGold())
                .setText(R.id.tv_time, "申请时间：" + item.getAuditTime());
    }
}
