package com.selriro.xuanshang.entity;

import java.util.ArrayList;

/**
 * list is null until set and is never defaulted to an empty list.
 */
public class LogData {
    ArrayList<EarnLog> list;

    public ArrayList<EarnLog> getList() {
        return list;
    }

    public void setList(ArrayList<EarnLog> list) {
        this.list = list;
    }
}
