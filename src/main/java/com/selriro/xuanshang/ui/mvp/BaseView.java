/*
 * Each view supplies a Context; TeamPresenter passes it to its API call.
 */
package com.selriro.xuanshang.ui.mvp;

import android.content.Context;

public interface BaseView {


    /**
     * @return 得到上下文
     */
    Context getContext();

}
