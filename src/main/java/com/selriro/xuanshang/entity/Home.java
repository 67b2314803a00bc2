/*
 * Groups three home parts: a HomeBanner list, a HomeTab list and one HomeWork object, each with
 * plain accessors.
 */
package com.selriro.xuanshang.entity;

import java.util.ArrayList;

public class Home {
    ArrayList<HomeBanner> bannerList;
    ArrayList<HomeTab> localNavList;
    /**
     * Despite its name, postList is typed as a single HomeWork rather than as an ArrayList like
     * the other two fields.
     */
    HomeWork postList;

    public HomeWork getPostList() {
        return postList;
    }

    public void setPostList(HomeWork postList) {
        this.postList = postList;
    }

    public ArrayList<HomeTab> getLocalNavList() {
        return localNavList;
    }

    public void setLocalNavList(ArrayList<HomeTab> localNavList) {
        this.localNavList = localNavList;
    }

    public ArrayList<HomeBanner> getBannerList() {
        return bannerList;
    }

    public void setBannerList(ArrayList<HomeBanner> bannerList) {
        this.bannerList = bannerList;
    }





}
