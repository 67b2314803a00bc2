/*
 * Holds one video's text, URL variants, counters, ratings and flags as public fields, each also
 * reachable through a getter and setter that do nothing beyond plain reads and assignments.
 */
package com.selriro.xuanshang.entity;

import java.io.Serializable;

/**
 * Because the class implements Serializable without a serialVersionUID, the JVM computes one from
 * the class shape, so adding or removing fields changes it and older serialized copies fail to
 * load.
 */
public class VIDEO implements Serializable {

    /**
     * Public fields can be written directly, bypassing the setters, so the two routes must stay
     * equivalent; no setter here does more than assign.
     */
    public String id;
    public String title;
    public String subtitle;
    /**
     * created_at, video_time and watch_at are strings, so any time arithmetic needs parsing by the
     * caller.
     */
    public String created_at;
    public String photo;
    /**
     * Three URL fields coexist and nothing here picks one, so callers choose among video_url,
     * video_url_sd and video_url_hd and must handle any of them being null.
     */
    public String video_url;
    public String video_url_sd;
    public String video_url_hd;
    public String video_time;
    public String dataflow;
    public String srt;
    public String watch_at;
    /**
     * record is an int with no range enforced here.
     */
    public int record;
    /**
     * Counters are long, so counts beyond the int range still fit; this class changes them only
     * through the setters.
     */
    public long play_count;
    public long star_count;
    public long comment_count;
    public long collect_count;
    public long share_count;
    public long like_count;
    /**
     * my_star and star are separate doubles; nothing here derives one from the other.
     */
    public double my_star;
    public double star;
    /**
     * Boolean flags default to false when an instance is built with no value set for them.
     */
    public boolean is_collect;
    public boolean is_star;
    public boolean is_like;
    public boolean is_playing = false;//自定义参数,是否正在播放
    public int current_progress = 0;//自定义参数，记录视频播放进度

    /**
     * Getter names like isIs_playing follow the bean pattern of prefixing "is" to a boolean field
     * that itself starts with is_.
     */
    public boolean isIs_playing() {
        return is_playing;
    }

    public void setIs_playing(boolean is_playing) {
        this.is_playing = is_playing;
    }

    public int getCurrent_progress() {
        return current_progress;
    }

    public void setCurrent_progress(int current_progress) {
        this.current_progress = current_progress;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public String getVideo_url_sd() {
        return video_url_sd;
    }

    public void setVideo_url_sd(String video_url_sd) {
        this.video_url_sd = video_url_sd;
    }

    public String getVideo_url_hd() {
        return video_url_hd;
    }

    public void setVideo_url_hd(String video_url_hd) {
        this.video_url_hd = video_url_hd;
    }

    public String getVideo_time() {
        return video_time;
    }

    public void setVideo_time(String video_time) {
        this.video_time = video_time;
    }

    public String getDataflow() {
        return dataflow;
    }

    public void setDataflow(String dataflow) {
        this.dataflow = dataflow;
    }

    public long getPlay_count() {
        return play_count;
    }

    public void setPlay_count(long play_count) {
        this.play_count = play_count;
    }

    public long getStar_count() {
        return star_count;
    }

    public void setStar_count(long star_count) {
        this.star_count = star_count;
    }

    public long getComment_count() {
        return comment_count;
    }

    public void setComment_count(long comment_count) {
        this.comment_count = comment_count;
    }

    public long getCollect_count() {
        return collect_count;
    }

    public void setCollect_count(long collect_count) {
        this.collect_count = collect_count;
    }

    public long getShare_count() {
        return share_count;
    }

    public void setShare_count(long share_count) {
        this.share_count = share_count;
    }

    public long getLike_count() {
        return like_count;
    }

    public void setLike_count(long like_count) {
        this.like_count = like_count;
    }

    public double getMy_star() {
        return my_star;
    }

    public void setMy_star(double my_star) {
        this.my_star = my_star;
    }

    public double getStar() {
        return star;
    }

    public void setStar(double star) {
        this.star = star;
    }

    public boolean isIs_collect() {
        return is_collect;
    }

    public void setIs_collect(boolean is_collect) {
        this.is_collect = is_collect;
    }

    public boolean isIs_star() {
        return is_star;
    }

    public void setIs_star(boolean is_star) {
        this.is_star = is_star;
    }

    public boolean isIs_like() {
        return is_like;
    }

    public void setIs_like(boolean is_like) {
        this.is_like = is_like;
    }

    public String getSrt() {
        return srt;
    }

    public void setSrt(String srt) {
        this.srt = srt;
    }

    /**
     * isCheck is declared among the methods but is an ordinary public field like the rest,
     * defaulting to false; its setter is named setCheck.
     */
    public boolean isCheck;

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public String getWatch_at() {
        return watch_at;
    }

    public void setWatch_at(String watch_at) {
        this.watch_at = watch_at;
    }

    public int getRecord() {
        return record;
    }

    public void setRecord(int record) {
        this.record = record;
    }
}
