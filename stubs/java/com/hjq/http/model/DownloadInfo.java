/* Stand-in for EasyHttp (not served here): the state of one download, handed to its listener. */
package com.hjq.http.model;

import java.io.File;

public final class DownloadInfo {

    private final File file;

    public DownloadInfo(File file) {
        this.file = file;
    }

    /** The file the download is written to. */
    public File getFile() {
        return file;
    }
}
