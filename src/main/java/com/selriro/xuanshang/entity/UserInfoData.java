/*
 * Wraps a single UserInfo in the field user_info with plain accessors.
 */
package com.selriro.xuanshang.entity;

public class UserInfoData {
    UserInfo user_info;

    public UserInfo getUser_info() {
        return user_info;
    }

    public void setUser_info(UserInfo user_info) {
        this.user_info = user_info;
    }
}
