package com.selriro.xuanshang.Event;

/**
 * One member of the user's team: someone the user (or the user's invitee) invited.
 */
public class Team {
    String nickname;
    String mobile;
    String createTime;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
