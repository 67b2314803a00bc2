/*
 * Shows a single image in a zoomable photo view with no title bar. The url field is filled by
 * ARouter from the intent before initView runs. It is URL-decoded here, then passed to BitmapUtil
 * together with the view.
 */
package com.selriro.xuanshang.ui.activity.bigimg;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.luck.picture.lib.photoview.PhotoView;
import com.selriro.xuanshang.R;
import com.selriro.xuanshang.ui.mvp.MVPBaseActivity;
import com.selriro.xuanshang.utils.BitmapUtil;

import java.net.URLDecoder;

@Route(path = "/move/big/img")
public class BigImgActivity extends MVPBaseActivity<BigImgContract.View, BigImgPresenter> implements BigImgContract.View {
    @Autowired
    String url;
    @BindView(R.id.iv_photo)
    PhotoView iv_photo;

    @Override
    protected void initView(View v, Bundle savedInstanceState) {
        setTitleColor(R.color.black);
        // Decoding turns escapes such as "%2F" back into "/" and "+" into a space. The
        // one-argument form uses the platform's default charset.
        url = URLDecoder.decode(url);
        BitmapUtil.showImage(this, url, iv_photo);
    }

    @Override
    protected boolean haveTitleBar() {
        return false;
    }

    @Override
    protected void handleIntent(Intent intent) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_big_img;
    }

}
