package com.talbetor.mofangim.mvp.model;

/**
 * A row of the album long-picture screen: type 0 is the title row (title), type 1 an image row
 * (url).
 */
public class AlbumLongPicBean {

    private int type;
    private String title;
    private String url;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
