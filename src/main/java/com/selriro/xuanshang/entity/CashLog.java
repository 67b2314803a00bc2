package com.selriro.xuanshang.entity;

/**
 * One cash-out request. satus is the status text (the name is spelled so on the wire);
 * auditTime is when it was applied for.
 */
public class CashLog {
    String satus;
    int gold;
    String auditTime;

    public String getSatus() {
        return satus;
    }

    public void setSatus(String satus) {
        this.satus = satus;
    }

    public int getGold() {
        return gold;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }

    public String getAuditTime() {
        return auditTime;
    }

    public void setAuditTime(String auditTime) {
        this.auditTime = auditTime;
    }
}
