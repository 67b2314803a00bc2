/*
 * Declares the two sides of the ranking screen: the presenter takes a page number for the earnings
 * or invite ranking, and the view receives one page of Earn entries or a bare failure signal.
 */
package com.selriro.xuanshang.ui.activity.earnrank;

import com.selriro.xuanshang.entity.Earn;
import com.selriro.xuanshang.ui.mvp.BasePresenter;
import com.selriro.xuanshang.ui.mvp.BaseView;

import java.util.ArrayList;

public class EarnRankContract {

    interface View  extends BaseView{
        void getRank(ArrayList<Earn> data);
        void onFail();
    }

    interface Presenter extends BasePresenter<View> {
        void earnRank(int page);
        void inviteRank(int page);
    }
}
