package com.selriro.xuanshang.entity;

/**
 * One bottom tab. icon and iconPress are drawable ids; iconUrl and iconPressUrl are image URLs
 * that may stand in for them and are empty when unused.
 */
public class TabData {
    String tag;
    String title;
    String iconUrl;
    String iconPressUrl;
    int icon;
    int iconPress;

    public TabData(String tag, String title, String iconUrl, String iconPressUrl, int icon, int iconPress) {
        this.tag = tag;
        this.title = title;
        this.iconUrl = iconUrl;
        this.iconPressUrl = iconPressUrl;
        this.icon = icon;
        this.iconPress = iconPress;
    }

    public String getTag() {
        return tag;
    }

    public String getTitle() {
        return title;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getIconPressUrl() {
        return iconPressUrl;
    }

    public int getIcon() {
        return icon;
    }

    public int getIconPress() {
        return iconPress;
    }
}
