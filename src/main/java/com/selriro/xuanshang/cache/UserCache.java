/*
 * Stores and reads the uuid string in the "user" preference store.
 */
package com.selriro.xuanshang.cache;

import com.selriro.xuanshang.utils.SharedPreUtil;

public class UserCache {

    public static String getUUID(){
        return SharedPreUtil.getString("user","uuid");
    }

    public static void setUUID(String uuid){
        SharedPreUtil.putValue("user","uuid",uuid);
    }
}
