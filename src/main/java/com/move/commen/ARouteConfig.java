package com.move.commen;

import android.net.Uri;

import java.net.URLEncoder;

/**
 * The ARouter paths of group "move" (see ARouter$$Group$$move). Routes with parameters are
 * returned as a Uri: build(Uri) puts its query parameters into the extras that the target's
 * autowired fields read, while build(String) would keep the query as part of the path.
 */
public class ARouteConfig {

    private static final String MAIN = "/move/main";
    private static final String LOGIN = "/move/login";
    private static final String REGISTER = "/move/register";
    private static final String FIND_PASS = "/move/find/pass";
    private static final String AGREEMENT = "/move/agreement";
    private static final String WEB = "/move/web";
    private static final String BIG_IMG = "/move/big/img";
    private static final String ADD_CIRCLE = "/move/add/circle";
    private static final String ACCOUNT = "/move/account";
    private static final String ACCOUNT_DETAIL = "/move/account/detail";
    private static final String APPLY = "/move/apply";
    private static final String AUTH = "/move/auth";
    private static final String BILL = "/move/bill";
    private static final String CASH_LOG = "/move/cash/log";
    private static final String EARN_RANK = "/move/earn/rank";
    private static final String MY_TEAM = "/move/myteam";
    private static final String SET = "/move/set";
    private static final String TASK = "/move/task";
    private static final String TASK_DETAIL = "/move/task/detail";

    public static String getMain() {
        return MAIN;
    }

    public static String getLogin() {
        return LOGIN;
    }

    public static String getRegister() {
        return REGISTER;
    }

    public static String getFindPass() {
        return FIND_PASS;
    }

    public static String getAgreement() {
        return AGREEMENT;
    }

    /**
     * The web screen showing url under title.
     */
    public static Uri getWeb(String title, String url) {
        return Uri.parse(WEB).buildUpon()
                .appendQueryParameter("title", title)
                .appendQueryParameter("url", url)
                .build();
    }

    /**
     * The big-image screen showing the image at url. ARouter decodes the query once and
     * BigImgActivity decodes its extra once more, so the url goes in URL-encoded.
     */
    public static Uri getBigImg(String url) {
        return Uri.parse(BIG_IMG).buildUpon()
                .appendQueryParameter("url", URLEncoder.encode(url))
                .build();
    }

    public static String getAddCircle() {
        return ADD_CIRCLE;
    }

    public static String getAccount() {
        return ACCOUNT;
    }

    public static String getAccountDetail() {
        return ACCOUNT_DETAIL;
    }

    public static String getApply() {
        return APPLY;
    }

    public static String getAuth() {
        return AUTH;
    }

    public static String getBill() {
        return BILL;
    }

    public static String getCashLog() {
        return CASH_LOG;
    }

    /**
     * The rank screen; its int parameter "type" goes as withInt("type", ...) on the postcard.
     */
    public static String getEarnRank() {
        return EARN_RANK;
    }

    public static String getMyTeam() {
        return MY_TEAM;
    }

    public static String getSet() {
        return SET;
    }

    public static String getTask() {
        return TASK;
    }

    /**
     * The detail screen of the task with this id.
     */
    public static Uri getTaskDetail(String id) {
        return Uri.parse(TASK_DETAIL).buildUpon()
                .appendQueryParameter("id", id)
                .build();
    }
}
