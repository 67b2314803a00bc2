/*
 * Shows the home screen: the base fragment inflates fragment_home and binds iv_img, then initView
 * loads the bundled timg drawable into it with Glide, scoped to this fragment. Nothing is read
 * from the incoming bundle.
 */
package com.selriro.xuanshang.ui.fragment.home;

import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.selriro.xuanshang.R;
import com.selriro.xuanshang.ui.mvp.MVPBaseFragment;

public class HomeFragment extends MVPBaseFragment<HomeContract.View, HomePresenter>
        implements HomeContract.View {
    @BindView(R.id.iv_img)
    ImageView iv_img;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Glide.with(this).load(R.drawable.timg).into(iv_img);

    }

    @Override
    protected void handleIntent(Bundle bundle) {

    }

}
