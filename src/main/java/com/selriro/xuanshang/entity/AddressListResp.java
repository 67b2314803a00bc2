/*
 * Declares an empty class holding no fields or methods.
 */
package com.selriro.xuanshang.entity;

public class AddressListResp {
}
