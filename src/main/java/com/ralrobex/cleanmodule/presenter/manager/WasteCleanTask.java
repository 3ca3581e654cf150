/*
 * Runs a file scan on AsyncTask's background thread. A static map from category name to file
 * suffixes is filled once when the class loads. doInBackground hands that map and the
 * constructor's path to a ScanFileUtils it builds there. The builder also gets this task, so the
 * scanner can report through publishScanProgress. finishScan reaches the scanner only after
 * doInBackground has created it.
 */
package com.ralrobex.cleanmodule.presenter.manager;

import android.os.AsyncTask;

import com.ralrobex.cleanmodule.model.Scan;
import com.ralrobex.cleanmodule.presenter.utils.ScanFileUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class WasteCleanTask extends AsyncTask<Void, Scan, Scan> {

    private String filePath;
    ScanFileUtils scanner;
    /**
     * Shared by every instance; suffixes are stored lowercase and without the dot, e.g. "mp4"
     * under "video".
     */
    public static final Map<String, Set<String>> CATEGORY_SUFFIX = new HashMap<>();

    public WasteCleanTask(String path) {
        this.filePath = path;
    }

    static {
        Set<String> video = new HashSet<>();
        video.add("mp4");
        video.add("avi");
        video.add("wmv");
        video.add("flv");
        CATEGORY_SUFFIX.put("video", video);

        // 将document类型和其后缀设置好
        Set<String> document = new HashSet<>();
        document.add("txt");
        document.add("pdf");
        document.add("doc");
        document.add("docx");
        document.add("xls");
        document.add("xlsx");
        CATEGORY_SUFFIX.put("document", document);

        // 将picture类型和其后缀设置好
        Set<String> picture = new HashSet<>();
        picture.add("jpg");
        picture.add("jpeg");
        picture.add("png");
        picture.add("bmp");
        picture.add("gif");
        CATEGORY_SUFFIX.put("picture", picture);

        // 将music类型和其后缀设置好
        Set<String> music = new HashSet<>();
        music.add("mp3");
        music.add("ogg");
        CATEGORY_SUFFIX.put("music", music);

        // 将apk类型和其后缀设置好
        Set<String> apk = new HashSet<>();
        apk.add("apk");
        CATEGORY_SUFFIX.put("apk", apk);

        // 将zip类型和其后缀设置好
        Set<String> zip = new HashSet<>();
        zip.add("zip");
        zip.add("rar");
        zip.add("7z");
        CATEGORY_SUFFIX.put("zip", zip);
    }

    @Override
    protected Scan doInBackground(Void... voids) {
        // The scanner exists only from this point on the background thread, so finishScan called
        // earlier does nothing.
        scanner = new ScanFileUtils.Builder(this)
                .setFilePath(filePath)
                .setCategorySuffix(CATEGORY_SUFFIX)
                .create();
        System.out.println("ScanFile scanCountFile");
        /* 扫描指定目录下的文件 */
        scanner.scanCountFile();
        // The result is always null, so scan data leaves this task only through progress updates.
        return null;
    }

    /**
     * publishProgress is protected in AsyncTask; this public wrapper lets the scanner pass each
     * Scan into the progress channel.
     */
    public void publishScanProgress(Scan scan) {
        publishProgress(scan);
    }

    //扫描结束
    public void finishScan() {
        if (scanner != null) {
            scanner.finishScan();
        }
    }

}
