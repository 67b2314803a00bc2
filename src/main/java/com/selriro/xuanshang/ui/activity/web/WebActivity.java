package com.selriro.xuanshang.ui.activity.web;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.selriro.xuanshang.R;
import com.selriro.xuanshang.ui.mvp.MVPBaseActivity;

/**
 * Shows the page at url under title, e.g. the agreement links of login.
 */
@Route(path = "/move/web")
public class WebActivity extends MVPBaseActivity<WebContract.View, WebPresenter> implements WebContract.View {

    @Autowired
    String title;
    @Autowired
    String url;

    @BindView(R.id.wv_web)
    WebView wv_web;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    protected void handleIntent(Intent intent) {

    }

    @Override
    protected void initView(View contentView, Bundle savedInstanceState) {
        setTitle(title);

        wv_web.getSettings().setJavaScriptEnabled(true);
        // A plain client keeps followed links inside this WebView instead of the browser.
        wv_web.setWebViewClient(new WebViewClient());
        wv_web.loadUrl(url);
    }

}
