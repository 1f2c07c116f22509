package com.talbetor.commonhttp.model;

/**
 * The video entry of a note as stored in its JSON text; only the cover image ("thumb") is read.
 */
public class VideoBean {

    private String thumb;

    public String getThumb() {
        return thumb;
    }
}
