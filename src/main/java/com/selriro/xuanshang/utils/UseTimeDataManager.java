package com.selriro.xuanshang.utils;

/**
 * Usage-time statistics of the installed apps. MainActivity only holds a field of this type and
 * calls nothing on it.
 */
public class UseTimeDataManager {
}
