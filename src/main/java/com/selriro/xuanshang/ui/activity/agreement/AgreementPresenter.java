/*
 * The agreement screen's presenter, adding nothing to BasePresenterImpl's behaviour.
 */
package com.selriro.xuanshang.ui.activity.agreement;

import com.selriro.xuanshang.ui.mvp.BasePresenterImpl;

public class AgreementPresenter extends BasePresenterImpl<AgreementContract.View> implements AgreementContract.Presenter{
}
