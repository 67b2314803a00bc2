/*
 * Wraps a list of Earn entries; the list is null until set.
 */
package com.selriro.xuanshang.entity;

import java.util.ArrayList;

public class EarnData {
    ArrayList<Earn> list;

    public ArrayList<Earn> getList() {
        return list;
    }

    public void setList(ArrayList<Earn> list) {
        this.list = list;
    }
}
