package com.selriro.xuanshang.utils;

import android.text.TextUtils;

import com.selriro.xuanshang.entity.User;

/**
 * The logged-in user, kept across starts as JSON in the "user_info" store.
 */
public class UserUtils {

    private static final String FILE = "user_info";
    private static final String KEY_USER = "user";

    /**
     * Logged in while a user with a token is stored.
     */
    public static boolean isLogin() {
        User user = getUser();
        return user != null && !TextUtils.isEmpty(user.getToken());
    }

    /**
     * The stored user, or null when logged out.
     */
    public static User getUser() {
        return SharedPreUtil.getObject(FILE, KEY_USER, User.class);
    }

    public static void saveUser(User user) {
        SharedPreUtil.putObject(FILE, KEY_USER, user);
    }

    /**
     * Forgets the stored user.
     */
    public static void Logout() {
        SharedPreUtil.putObject(FILE, KEY_USER, null);
    }
}
