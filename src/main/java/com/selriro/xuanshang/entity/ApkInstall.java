/*
 * Plain bean holding a package name, its source text and two long values, frogound and time, each
 * with a getter and setter.
 */
package com.selriro.xuanshang.entity;

public class ApkInstall {
    /**
     * Fields are package-private, so code outside this package reaches them only through the
     * accessors.
     */
    long frogound;
    String source;
    String packName;
    long time;

    public long getFrogound() {
        return frogound;
    }

    public void setFrogound(long frogound) {
        this.frogound = frogound;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getPackName() {
        return packName;
    }

    public void setPackName(String packName) {
        this.packName = packName;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
