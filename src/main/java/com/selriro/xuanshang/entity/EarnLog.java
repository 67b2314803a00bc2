package com.selriro.xuanshang.entity;

/**
 * One earnings entry: what it was for, when, and the gold it brought.
 */
public class EarnLog {
    String title;
    String createTime;
    int gold;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getGold() {
        return gold;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }
}
