package com.talbetor.commonhttp.richtext;

/**
 * A note's video as stored in the note text (Gson JSON after "mf_video:"): the video URL and its
 * cover image URL.
 */
public class VideoBean {
    private String video;
    private String thumb;

    public VideoBean(String video, String thumb) {
        this.video = video;
        this.thumb = thumb;
    }

    public String getVideo() {
        return video;
    }

    public String getThumb() {
        return thumb;
    }
}
