/*
 * Holds a single select flag, false by default, with accessors.
 */
package com.selriro.xuanshang.entity;

public class VipType {
    boolean select;

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
