package com.ralrobex.cleanmodule.presenter.utils;

import com.ralrobex.cleanmodule.model.Scan;
import com.ralrobex.cleanmodule.presenter.manager.WasteCleanTask;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;

/**
 * Walks the files under a path and sums their sizes by category, a category being a set of
 * lowercase extensions. Progress goes out through the task's publishScanProgress.
 */
public class ScanFileUtils {

    private static final long ONE_MB = 1024 * 1024;

    private final WasteCleanTask task;
    private final String filePath;
    private final Map<String, Set<String>> categorySuffix;
    private final Map<String, Scan.CategoryProgress> found = new HashMap<>();
    private long totalSize;
    private volatile boolean finished;

    private ScanFileUtils(Builder builder) {
        task = builder.task;
        filePath = builder.filePath;
        categorySuffix = builder.categorySuffix;
    }

    /**
     * Blocks until the walk is done. Publishes one Scan for each directory entered (its path, a
     * progress below 100 by the top-level entries done, the size found so far) and at the end one
     * with progress 100, the total size and, in the order of the suffix map, the categories that
     * hold files. After finishScan nothing more is published.
     */
    public void scanCountFile() {
        File[] entries = new File(filePath).listFiles();
        int count = entries == null ? 0 : entries.length;
        for (int i = 0; i < count && !finished; i++) {
            scan(entries[i], i * 100 / count);
        }
        if (finished) {
            return;
        }
        Scan result = new Scan();
        result.path = filePath;
        result.progress = 100;
        result.size = totalSize;
        result.categories = new ArrayList<>();
        for (String category : categorySuffix.keySet()) {
            Scan.CategoryProgress categoryProgress = found.get(category);
            if (categoryProgress != null) {
                categoryProgress.progress = 100;
                result.categories.add(categoryProgress);
            }
        }
        task.publishScanProgress(result);
    }

    private void scan(File file, int progress) {
        if (finished) {
            return;
        }
        if (file.isDirectory()) {
            Scan scan = new Scan();
            scan.path = file.getAbsolutePath();
            scan.progress = progress;
            scan.size = totalSize;
            task.publishScanProgress(scan);
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    scan(child, progress);
                }
            }
            return;
        }
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        if (dot < 0) {
            return;
        }
        String suffix = name.substring(dot + 1).toLowerCase(Locale.ROOT);
        for (Map.Entry<String, Set<String>> entry : categorySuffix.entrySet()) {
            if (entry.getValue().contains(suffix)) {
                Scan.CategoryProgress categoryProgress = found.get(entry.getKey());
                if (categoryProgress == null) {
                    categoryProgress = new Scan.CategoryProgress();
                    categoryProgress.category = entry.getKey();
                    found.put(entry.getKey(), categoryProgress);
                }
                categoryProgress.size += file.length();
                totalSize += file.length();
                return;
            }
        }
    }

    /**
     * Stops the walk; callable from any thread.
     */
    public void finishScan() {
        finished = true;
    }

    /**
     * The result shown when no scan answers in time: file, cache, ad and memory, each with a
     * random size (file 100-299MB, cache 50-199MB, ad 10-59MB, memory 50-149MB).
     */
    public static List<Scan.CategoryProgress> generateJankCategories() {
        Random random = new Random();
        List<Scan.CategoryProgress> categories = new ArrayList<>();
        categories.add(category(Scan.CategoryProgress.CATEGORY_FILE, (100 + random.nextInt(200)) * ONE_MB));
        categories.add(category(Scan.CategoryProgress.CATEGORY_CACHE, (50 + random.nextInt(150)) * ONE_MB));
        categories.add(category(Scan.CategoryProgress.CATEGORY_AD, (10 + random.nextInt(50)) * ONE_MB));
        categories.add(category(Scan.CategoryProgress.CATEGORY_MEMORY, (50 + random.nextInt(100)) * ONE_MB));
        return categories;
    }

    private static Scan.CategoryProgress category(String name, long size) {
        Scan.CategoryProgress categoryProgress = new Scan.CategoryProgress();
        categoryProgress.category = name;
        categoryProgress.size = size;
        categoryProgress.progress = 100;
        return categoryProgress;
    }

    public static class Builder {
        private final WasteCleanTask task;
        private String filePath;
        private Map<String, Set<String>> categorySuffix = new HashMap<>();

        public Builder(WasteCleanTask task) {
            this.task = task;
        }

        public Builder setFilePath(String filePath) {
            this.filePath = filePath;
            return this;
        }

        public Builder setCategorySuffix(Map<String, Set<String>> categorySuffix) {
            this.categorySuffix = categorySuffix;
            return this;
        }

        public ScanFileUtils create() {
            return new ScanFileUtils(this);
        }
    }
}
