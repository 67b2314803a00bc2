/*
 * Wraps a list of CashLog entries; getList returns null until setList is called.
 */
package com.selriro.xuanshang.entity;

import java.util.ArrayList;

public class CashLogData {
    ArrayList<CashLog> list;

    public ArrayList<CashLog> getList() {
        return list;
    }

    public void setList(ArrayList<CashLog> list) {
        this.list = list;
    }
}
