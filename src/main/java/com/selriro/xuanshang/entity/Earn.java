/*
 * Plain data holder for one ranking row: the display name and an int gold total, each with a
 * getter and setter.
 */
package com.selriro.xuanshang.entity;

/**
 * One row of the earnings or invite ranking.
 */
public class Earn {
    String nickname;
    int goldTotal;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getGoldTotal() {
        return goldTotal;
    }

    public void setGoldTotal(int goldTotal) {
        this.goldTotal = goldTotal;
    }
}
