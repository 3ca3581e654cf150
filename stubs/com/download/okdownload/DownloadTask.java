// Stand-in for the maker's unserved download library (com.download.okdownload): one download, a
// URL into a file.
package com.download.okdownload;

import java.io.File;

public class DownloadTask {
    private final String url;
    private final File file;

    public DownloadTask(String url, File file) {
        this.url = url;
        this.file = file;
    }

    public String getUrl() {
        return url;
    }

    public File getFile() {
        return file;
    }
}
