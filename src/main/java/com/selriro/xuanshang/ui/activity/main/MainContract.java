/*
 * Declares the main screen's contract: the presenter fills the tab list and fetches version data,
 * and the view builds its tab bar and shows an upgrade prompt in response.
 */
package com.selriro.xuanshang.ui.activity.main;

import com.selriro.xuanshang.entity.TabData;
import com.selriro.xuanshang.entity.Version;
import com.selriro.xuanshang.ui.mvp.BasePresenter;
import com.selriro.xuanshang.ui.mvp.BaseView;

import java.util.ArrayList;

public class MainContract {
    interface View extends BaseView {

        void initTab();

        void upVersion(Version version);
    }

    interface Presenter extends BasePresenter<View> {

        void requestTabData(ArrayList<TabData> tabDatas);

        void upVersion();
    }
}
