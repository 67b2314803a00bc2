/*
 * Holds six gold and cash amounts, all as strings, each exposed through a getter and setter.
 */
package com.selriro.xuanshang.entity;

public class Bill {
    /**
     * Amounts are kept as text, so any arithmetic needs callers to parse them first and to handle
     * null or non-numeric values.
     */
    String userGold;
    String teamGold;
    String marketGold;
    /**
     * No code here ties totalGold to the user, team and market amounts; each field is set
     * independently.
     */
    String totalGold;
    String totalCash;
    String balanceGold;

    public String getUserGold() {
        return userGold;
    }

    public void setUserGold(String userGold) {
        this.userGold = userGold;
    }

    public String getTeamGold() {
        return teamGold;
    }

    public void setTeamGold(String teamGold) {
        this.teamGold = teamGold;
    }

    public String getMarketGold() {
        return marketGold;
    }

    public void setMarketGold(String marketGold) {
        this.marketGold = marketGold;
    }

    public String getTotalGold() {
        return totalGold;
    }

    public void setTotalGold(String totalGold) {
        this.totalGold = totalGold;
    }

    public String getTotalCash() {
        return totalCash;
    }

    public void setTotalCash(String totalCash) {
        this.totalCash = totalCash;
    }

    public String getBalanceGold() {
        return balanceGold;
    }

    public void setBalanceGold(String balanceGold) {
        this.balanceGold = balanceGold;
    }
}
