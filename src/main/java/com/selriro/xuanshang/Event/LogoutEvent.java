package com.selriro.xuanshang.Event;

/**
 * @describe 退出登录通知
 */

public class LogoutEvent {
}
