package com.selriro.xuanshang.entity;

/**
 * The newest app version: number compares with the local versionCode, url is where it is
 * downloaded.
 */
public class Version {
    int number;
    String content;
    String url;

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
