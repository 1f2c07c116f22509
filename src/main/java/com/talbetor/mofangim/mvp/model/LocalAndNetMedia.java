package com.talbetor.mofangim.mvp.model;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.Objects;

/**
 * A picture or video on the album editor: either a file picked on the device (localMedia) or one
 * already uploaded (netUrl). Two items are equal when they point at the same thing: the same net
 * URL when one is set, otherwise the same local path.
 */
public class LocalAndNetMedia {

    private LocalMedia localMedia;
    private String netUrl;
    private boolean video;

    public LocalMedia getLocalMedia() {
        return localMedia;
    }

    public void setLocalMedia(LocalMedia localMedia) {
        this.localMedia = localMedia;
    }

    public String getNetUrl() {
        return netUrl;
    }

    public void setNetUrl(String netUrl) {
        this.netUrl = netUrl;
    }

    public boolean isVideo() {
        return video;
    }

    public void setVideo(boolean video) {
        this.video = video;
    }

    /**
     * The net URL when set, else the local file path, else null.
     */
    private String key() {
        if (netUrl != null) {
            return netUrl;
        }
        return localMedia != null ? localMedia.getPath() : null;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LocalAndNetMedia)) {
            return false;
        }
        LocalAndNetMedia other = (LocalAndNetMedia) o;
        return Objects.equals(key(), other.key());
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(key());
    }
}
