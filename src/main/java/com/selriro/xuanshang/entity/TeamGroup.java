package com.selriro.xuanshang.entity;

import com.selriro.xuanshang.Event.Team;

import java.util.ArrayList;

/**
 * list is null until set and is never defaulted to an empty list.
 */
public class TeamGroup {
    ArrayList<Team> list;

    public ArrayList<Team> getList() {
        return list;
    }

    public void setList(ArrayList<Team> list) {
        this.list = list;
    }
}
