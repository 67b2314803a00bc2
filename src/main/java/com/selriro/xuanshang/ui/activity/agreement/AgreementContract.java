/*
 * Declares the empty view and presenter interfaces that pair AgreementActivity with
 * AgreementPresenter.
 */
package com.selriro.xuanshang.ui.activity.agreement;

import com.selriro.xuanshang.ui.mvp.BasePresenter;
import com.selriro.xuanshang.ui.mvp.BaseView;

public class AgreementContract {
    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter<View> {

    }
}
