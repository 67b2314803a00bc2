package com.selriro.xuanshang.entity;

/**
 * Has no fields.
 */
public class HomeBanner {
}
