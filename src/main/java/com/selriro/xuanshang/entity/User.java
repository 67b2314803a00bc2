package com.selriro.xuanshang.entity;

/**
 * The logged-in user as login answers it. phone is set by the client to the number typed at
 * login.
 */
public class User {
    String token;
    String phone;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
