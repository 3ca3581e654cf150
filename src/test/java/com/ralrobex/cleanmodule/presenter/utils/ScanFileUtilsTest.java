/*
 * Checks the file scanner that sums file sizes by category, using a WasteCleanTask subclass that
 * records each published Scan. Files are written under a temporary folder, and the scanner is
 * built on that root with the task's category suffix table. scanCountFile then walks the folder,
 * publishing running progress and a final result with progress 100. A scanner finished beforehand
 * publishes nothing, and the fallback category list is checked on its own.
 */
package com.ralrobex.cleanmodule.presenter.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ralrobex.cleanmodule.model.Scan;
import com.ralrobex.cleanmodule.presenter.manager.WasteCleanTask;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ScanFileUtilsTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Every Scan the task publishes, in order; the last one is the final result.
     */
    private final List<Scan> published = new ArrayList<>();

    /**
     * Overrides only publishScanProgress, so each scan is collected here instead of being shown.
     */
    private final WasteCleanTask task = new WasteCleanTask("") {
        @Override
        public void publishScanProgress(Scan scan) {
            published.add(scan);
        }
    };

    private void write(String path, int bytes) throws IOException {
        File file = new File(folder.getRoot(), path);
        // Creates any missing parent folders so that nested paths such as Movies/deep can be
        // written.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Writes the given number of zero bytes, so each file's size equals bytes.
            out.write(new byte[bytes]);
        }
    }

    @Test
    public void sumsFileSizesByCategorySuffix() throws IOException {
        write("Movies/a.mp4", 100);
        // The upper-case MP4 is still expected to count as video, so suffix matching ignores case.
        write("Movies/deep/b.MP4", 50);
        write("DCIM/c.jpg", 30);
        write("d.txt", 20);
        // A file with an unknown suffix and one with no suffix fall into no category and add
        // nothing to the total.
        write("e.unknown", 1000);
        write("noext", 500);

        new ScanFileUtils.Builder(task).setFilePath(folder.getRoot().getAbsolutePath())
                .setCategorySuffix(WasteCleanTask.CATEGORY_SUFFIX).create().scanCountFile();

        Scan last = published.get(published.size() - 1);
        assertEquals(100, last.progress);
        // 200 is 100 + 50 + 30 + 20: only the categorised files count, and the 1000 and 500 bytes
        // are left out.
        assertEquals(200, last.size);
        Map<String, Long> sizes = new HashMap<>();
        for (Scan.CategoryProgress category : last.categories) {
            sizes.put(category.category, category.size);
        }
        Map<String, Long> expected = new HashMap<>();
        expected.put("video", 150L);
        expected.put("picture", 30L);
        expected.put("document", 20L);
        assertEquals(expected, sizes);
        // the running path: each directory entered, below 100
        Scan first = published.get(0);
        assertTrue(first.progress < 100);
        // Running progress names a path inside the scanned root.
        assertTrue(first.path.startsWith(folder.getRoot().getAbsolutePath() + File.separator));
    }

    @Test
    public void finishedScanPublishesNoResult() throws IOException {
        write("a.mp4", 10);
        ScanFileUtils scanner = new ScanFileUtils.Builder(task).setFilePath(folder.getRoot().getAbsolutePath())
                .setCategorySuffix(WasteCleanTask.CATEGORY_SUFFIX).create();
        // Finishing before the scan makes scanCountFile publish nothing, not even a final result.
        scanner.finishScan();
        scanner.scanCountFile();
        assertTrue(published.isEmpty());
    }

    @Test
    public void fallbackResultHoldsTheFourCategoriesWithSizes() {
        // The fallback list holds one entry per name in the names array, in that order, each with
        // a positive size.
        List<Scan.CategoryProgress> categories = ScanFileUtils.generateJankCategories();
        String[] names = {Scan.CategoryProgress.CATEGORY_FILE, Scan.CategoryProgress.CATEGORY_CACHE,
                Scan.CategoryProgress.CATEGORY_AD, Scan.CategoryProgress.CATEGORY_MEMORY};
        assertEquals(names.length, categories.size());
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], categories.get(i).category);
            assertTrue(categories.get(i).size > 0);
        }
    }
}
