package com.selriro.xuanshang.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.selriro.xuanshang.base.BaseApplication;

/**
 * Values kept across starts, in the SharedPreferences file named by fileName under key. Objects
 * are kept as their Gson JSON.
 */
public class SharedPreUtil {

    private static final Gson gson = new Gson();

    private static SharedPreferences getSp(String fileName) {
        return BaseApplication.getInstance().getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    public static void putValue(String fileName, String key, String value) {
        getSp(fileName).edit().putString(key, value).apply();
    }

    public static void putValue(String fileName, String key, boolean value) {
        getSp(fileName).edit().putBoolean(key, value).apply();
    }

    /**
     * The stored text, or "" when none is stored.
     */
    public static String getString(String fileName, String key) {
        return getSp(fileName).getString(key, "");
    }

    /**
     * The stored flag, or false when none is stored.
     */
    public static boolean getBoolean(String fileName, String key) {
        return getSp(fileName).getBoolean(key, false);
    }

    /**
     * Stores obj as JSON; null removes the key.
     */
    public static void putObject(String fileName, String key, Object obj) {
        if (obj == null) {
            getSp(fileName).edit().remove(key).apply();
        } else {
            getSp(fileName).edit().putString(key, gson.toJson(obj)).apply();
        }
    }

    /**
     * The stored object read back as clazz, or null when none is stored or it does not parse.
     */
    public static <T> T getObject(String fileName, String key, Class<T> clazz) {
        String json = getSp(fileName).getString(key, null);
        if (json == null) {
            return null;
        }
        try {
            return gson.fromJson(json, clazz);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }
}
