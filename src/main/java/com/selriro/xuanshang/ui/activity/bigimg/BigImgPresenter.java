/*
 * Presenter for the big-image screen; it adds nothing to the base implementation.
 */
package com.selriro.xuanshang.ui.activity.bigimg;

import com.selriro.xuanshang.ui.mvp.BasePresenterImpl;

public class BigImgPresenter extends BasePresenterImpl<BigImgContract.View> implements BigImgContract.Presenter {

}
