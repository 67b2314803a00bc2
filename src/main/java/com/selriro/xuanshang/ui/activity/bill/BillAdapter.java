/*
 * Renders each Bill as one bill_item row showing personal, team and total earnings.
 */
package com.selriro.xuanshang.ui.activity.bill;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selriro.xuanshang.R;
import com.selriro.xuanshang.entity.Bill;

import java.util.List;

public class BillAdapter extends BaseQuickAdapter<Bill, BaseViewHolder> {

    public BillAdapter(@Nullable List<Bill> data) {
        super(R.layout.bill_item, data);
    }

    @Override
    protected void convert(final BaseViewHolder holder, Bill item) {
        // A null entry returns without setting any text, so a recycled row keeps whatever text it
        // showed before.
        if (item == null) {
            return;
        }
        holder.setText(R.id.tv_user, "个人收益：" + item.getUserGold())
                .setText(R.id.tv_team, "团队收益：" + item.getTeamGold())
                .setText(R.id.tv_total, "总收益：" + item.getTotalGold());
    }

}
