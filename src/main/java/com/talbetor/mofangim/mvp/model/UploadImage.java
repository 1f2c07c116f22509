package com.talbetor.mofangim.mvp.model;

/**
 * Reply of a file upload: url is the stored path as the server keeps it (sent back in later
 * requests), fullurl the complete address for loading the file.
 */
public class UploadImage {

    private String url;
    private String fullurl;

    public String getUrl() {
        return url;
    }

    public String getFullurl() {
        return fullurl;
    }
}
