package com.selriro.xuanshang.entity;

/**
 * One ad shown, as reported to the server: the ad slot id and when it showed (ms).
 */
public class AdShow {
    String adId;
    long time;

    public String getAdId() {
        return adId;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
