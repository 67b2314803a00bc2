/*
 * Holds no fields, so an instance conveys only its type.
 */
package com.selriro.xuanshang.Event;

public class SignEvent {
}
