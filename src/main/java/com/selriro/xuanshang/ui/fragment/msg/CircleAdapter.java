/*
 * Binds circle posts into rows showing an avatar with radius 40, a name and a creation time. The
 * text body and the image are each hidden when their value is empty. Tapping the image opens the
 * big-image route with the post's url.
 */
package com.selriro.xuanshang.ui.fragment.msg;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.move.commen.ARouteConfig;
import com.selriro.xuanshang.R;
import com.selriro.xuanshang.entity.Circle;
import com.selriro.xuanshang.utils.BitmapUtil;

import java.util.List;

public class CircleAdapter extends BaseQuickAdapter<Circle, BaseViewHolder> {
    public CircleAdapter(@Nullable List<Circle> data) {
        super(R.layout.circle_item, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, Circle item) {

        ImageView iv_header=holder.getView(R.id.iv_header);
        BitmapUtil.showRadiusImage(mContext,item.getIcon(),40,iv_header);

        holder.setText(R.id.tv_name,item.getName())
                .setText(R.id.tv_time,item.getCreateTime());

        TextView tv_content=holder.getView(R.id.tv_content);
        // Visibility is set in both branches because rows are reused; otherwise a row that once
        // showed content would keep it visible.
        if(TextUtils.isEmpty(item.getContent()))
            tv_content.setVisibility(View.GONE);
        else{
            tv_content.setVisibility(View.VISIBLE);
            tv_content.setText(item.getContent());
        }

        ImageView iv_img=holder.getView(R.id.iv_img);
        if(TextUtils.isEmpty(item.getUrl()))
            iv_img.setVisibility(View.GONE);
        else{
            iv_img.setVisibility(View.VISIBLE);
            BitmapUtil.showImage(mContext,item.getUrl(),iv_img);
        }

        // Set on every row, but a GONE image cannot be tapped, so only rows with a url reach this
        // route.
        iv_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ARouter.getInstance().build(ARouteConfig.getBigImg(item.getUrl())).navigation();
            }
        });

    }
}
