package com.selriro.xuanshang.Event;

/**
 * @describe 事件通知
 */

public class Event {
    //登录成功通知
    public static final String LOGIN_SUCCESS = "login_success";
    //退出登录
    public static final String LOGOUT = "logout";

    //微信支付成功
    public static final String WX_PAY_SUCCESS = "wx_pay_success";
    //微信支付失败
    public static final String WX_PAY_FAIL = "wx_pay_fail";
}
