/*
 * Public-field snapshot of a scan: the current path, overall progress and size, and a progress
 * entry for each category. WasteCleanCategory.convert matches the category names against the
 * constants below.
 */
package com.ralrobex.cleanmodule.model;

import java.util.List;

public class Scan {

    public String path;
    public int progress;

    public long size;
    public List<CategoryProgress> categories;


    public static class CategoryProgress {
        public final static String CATEGORY_FILE = "file";
        public final static String CATEGORY_CACHE = "cache";
        public final static String CATEGORY_AD = "ad";
        public final static String CATEGORY_MEMORY = "memory";

        public String category;
        public long size;
        public int progress;
    }
}
