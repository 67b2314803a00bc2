/*
 * Binds each Earn entry to an earn_item row, showing its rank from list position, its gold total
 * after a label, and its nickname.
 */
package com.selriro.xuanshang.ui.activity.earnrank;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selriro.xuanshang.R;
import com.selriro.xuanshang.entity.Earn;

import java.util.List;

public class EarnAdapter extends BaseQuickAdapter<Earn, BaseViewHolder> {
    public EarnAdapter(@Nullable List<Earn> data) {
        super(R.layout.earn_item,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Earn item) {

        // A null entry returns before any text is set, so a recycled row keeps whatever it last
        // showed.
        if(item == null)return;

        // The rank is the adapter position plus one, so the first row reads 1 and the rank follows
        // list order rather than any value in the entry.
        helper.setText(R.id.tv_no,""+(helper.getAdapterPosition()+1))
                .setText(R.id.tv_gold,"收益："+item.getGoldTotal())
                .setText(R.id.tv_name,item.getNickname());
    }
}
