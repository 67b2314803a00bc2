/*
 * Binds each Team row into the team_item layout, showing nickname, mobile number and creation
 * time; TeamFragment passes its own list in and refreshes it after each page.
 */
package com.selriro.xuanshang.ui.fragment.team;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selriro.xuanshang.Event.Team;
import com.selriro.xuanshang.R;

import java.util.List;

public class TeamAdapter extends BaseQuickAdapter<Team, BaseViewHolder> {

    public TeamAdapter(@Nullable List<Team> data) {
        super(R.layout.team_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Team item) {
        // A null entry sets no text, so the recycled row keeps whatever it showed before.
        if (item == null) {
            return;
        }
        helper.setText(R.id.tv_name, item.getNickname())
                .setText(R.id.tv_phone, item.getMobile())
                .setText(R.id.tv_time, item.getCreateTime());
    }

}
