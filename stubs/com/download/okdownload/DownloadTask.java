/*
 * Stand-in for the maker's download library (com.download, not served; an OkDownload-style API):
 * one download, a URL into a file.
 */
package com.download.okdownload;

import java.io.File;

public class DownloadTask {

    private final String url;
    private final File file;

    public DownloadTask(String url, File parentFile, String filename) {
        this.url = url;
        this.file = new File(parentFile, filename);
    }

    public String getUrl() {
        return url;
    }

    public File getFile() {
        return file;
    }
}
