package com.selriro.xuanshang.entity;

import java.util.ArrayList;

/**
 * list is null until set and is never defaulted to an empty list.
 */
public class CircleData {
    ArrayList<Circle> list;

    public ArrayList<Circle> getList() {
        return list;
    }

    public void setList(ArrayList<Circle> list) {
        this.list = list;
    }
}
