package com.selriro.xuanshang.Event;

/**
 * @describe 添加圈子
 */

public class AddCircleEvent {
}
