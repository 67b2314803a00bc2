/*
 * Reads and writes app-wide settings in the "system" preference store: notch rectangles, one-shot
 * flags for first launch and the notify tip, and the province and city version string.
 */
package com.selriro.xuanshang.cache;

import android.graphics.Rect;

import com.selriro.xuanshang.utils.SharedPreUtil;

import java.util.List;

public class SystemCache {

    public static void saveNotchParams(List<Rect> params){
        SharedPreUtil.putObject("system","notch_params",params);
    }

    public static List<Rect> getNotchParams(){
        return  SharedPreUtil.getObject("system","notch_params",List.class) ;
    }

    public static void clearNotchParams(){
        // Only this key goes: the "system" store also holds the launch flag, the tip flag and the
        // province and city version.
        SharedPreUtil.putObject("system","notch_params",null);
    }

    public static boolean isFirstLaunch(){
        // Negates the stored flag, so it reports a first launch until setLaunched stores true.
        return !SharedPreUtil.getBoolean("system","first_launch");
    }

    public static void setLaunched(){
        SharedPreUtil.putValue("system","first_launch",true);
    }

    public static boolean isShowNotifyTip(){
        // Same pattern as isFirstLaunch: the tip shows until notifyTipShowed stores true.
        return !SharedPreUtil.getBoolean("system","notify_tip");
    }

    public static void notifyTipShowed(){
        SharedPreUtil.putValue("system","notify_tip",true);
    }

    public static void saveProvCityVersion(String versionDate){
        SharedPreUtil.putValue("system","prov_city_version",versionDate);
    }

    /**
     * Reads the same key that saveProvCityVersion writes.
     */
    public static String getProCityVersion(){
        return  SharedPreUtil.getString("system","prov_city_version");
    }
}
