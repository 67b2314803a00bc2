package com.selriro.xuanshang.entity;

/**
 * The user's profile. icon is an image URL and may be null; inviteCode is the code others give
 * when they register; gold is the balance left for cash-out.
 */
public class UserInfo {
    String nickname;
    String icon;
    String mobile;
    String inviteCode;
    int gold;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public int getGold() {
        return gold;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }
}
