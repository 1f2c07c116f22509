package com.talbetor.commonhttp.richtext;

import com.yuruiyin.richeditor.model.IBlockImageSpanObtainObject;

/**
 * Data of a video block in the notes editor: the video URL and its cover image URL.
 */
public class VideoVm implements IBlockImageSpanObtainObject {
    private final String path;
    private final String thumb;

    public VideoVm(String path, String thumb) {
        this.path = path;
        this.thumb = thumb;
    }

    @Override
    public String getType() {
        return "video";
    }

    public String getPath() {
        return path;
    }

    public String getThumb() {
        return thumb;
    }
}
