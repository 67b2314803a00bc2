/*
 * Empty class marked Serializable, so instances can pass through Java serialization.
 */
package com.selriro.xuanshang.entity;

import java.io.Serializable;

public class MoveVo implements Serializable {
}
