package com.selriro.xuanshang.entity;

import java.util.ArrayList;

/**
 * list is null until set and is never defaulted to an empty list.
 */
public class BillData {
    ArrayList<Bill> list;

    public ArrayList<Bill> getList() {
        return list;
    }

    public void setList(ArrayList<Bill> list) {
        this.list = list;
    }
}
