package com.talbetor.commonhttp.richtext;

import com.yuruiyin.richeditor.model.IBlockImageSpanObtainObject;

/**
 * Data of an image block in the notes editor: the image path (its server URL) and a thumbnail.
 */
public class ImageVm implements IBlockImageSpanObtainObject {
    private final String path;
    private final String thumb;

    public ImageVm(String path, String thumb) {
        this.path = path;
        this.thumb = thumb;
    }

    @Override
    public String getType() {
        return "image";
    }

    public String getPath() {
        return path;
    }
}
