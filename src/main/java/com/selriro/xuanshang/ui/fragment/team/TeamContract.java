package com.selriro.xuanshang.ui.fragment.team;

import com.selriro.xuanshang.Event.Team;
import com.selriro.xuanshang.ui.mvp.BasePresenter;
import com.selriro.xuanshang.ui.mvp.BaseView;

import java.util.ArrayList;

public class TeamContract {

    /**
     * myTeam receives one page of rows. onFail carries no details, so the view can only stop its
     * loading indicators and take back the page it asked for.
     */
    interface View extends BaseView {

        void myTeam(ArrayList<Team> list);

        void onFail();
    }

    interface Presenter extends BasePresenter<View> {

        /**
         * page is 1-based. type is sent unchanged as the request's type field.
         */
        void getTeam(int page, int type);
    }
}
