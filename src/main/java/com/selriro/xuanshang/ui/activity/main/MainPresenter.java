/*
 * Supplies the main screen's data. requestTabData appends three fixed tabs to the list the view
 * passes in and then calls back initTab, and upVersion fetches version info through Api and passes
 * it to the view on success.
 */
package com.selriro.xuanshang.ui.activity.main;

import com.selriro.xuanshang.R;
import com.selriro.xuanshang.api.Api;
import com.selriro.xuanshang.api.ApiCallback;
import com.selriro.xuanshang.entity.HttpEntity;
import com.selriro.xuanshang.entity.TabData;
import com.selriro.xuanshang.entity.Version;
import com.selriro.xuanshang.ui.mvp.BasePresenterImpl;

import java.util.ArrayList;

public class MainPresenter extends BasePresenterImpl<MainContract.View> implements MainContract.Presenter {
    @Override
    public void requestTabData(ArrayList<TabData> tabDatas) {
        // Appends without clearing, so a second call duplicates the tabs; these tag strings must
        // match the ones the activity's createFragment recognizes.
        tabDatas.add(new TabData("tag_home", "首页", "", "", R.drawable.tab1, R.drawable.tab1_press));
        tabDatas.add(new TabData("tag_msg", "动态", "", "", R.drawable.tab2, R.drawable.tab2_press));
        tabDatas.add(new TabData("tag_my", "我的", "", "", R.drawable.tab4, R.drawable.tab4_press));
        mView.initTab();
    }

    @Override
    public void upVersion() {
        // Failures are ignored, so no prompt appears when the request fails.
        Api.upVersion(mView.getContext(), null, new ApiCallback<Version>() {
            @Override
            public void onSuccess(Version data, HttpEntity<Version> response) {
                mView.upVersion(data);
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }


}
