/*
 * Deletes a file, or a whole directory tree, given its path string. Subdirectories are handled by
 * recursion. Results from File.delete are ignored, so a failure leaves the entry in place without
 * any signal.
 */
package com.ralrobex.cleanmodule;

import java.io.File;
import java.math.BigInteger;

/**
 * 清理文件 工具类
 */
public class FileUtil {

    /**
     * Binary size units, each 1024 times the previous. BigInteger keeps products beyond long range
     * exact.
     */
    private static final BigInteger KB = BigInteger.valueOf(1024);

    private static final BigInteger MB = KB.multiply(KB);

    private static final BigInteger GB = KB.multiply(MB);

    private static final BigInteger TB = KB.multiply(GB);

    private FileUtil() {

    }

    /**
     * 删除指定路径的目录或者文件
     */
    public static void deleteTarget(String targetPath) {
        File targetFile = new File(targetPath);
        // A file needs write access. A directory also needs read access, because it must be
        // listed.
        if (targetFile.isFile() && targetFile.canWrite()) {
            targetFile.delete();
        } else if (targetFile.isDirectory() && targetFile.canRead() && targetFile.canWrite()) {
            String[] children = targetFile.list();
            //空目录直接删除
            if (null != children && children.length == 0) {
                targetFile.delete();
                return;
            }
            // Children are removed first because File.delete only removes empty directories.
            if (null != children && children.length > 0) {
                for (int i = 0; i < children.length; i++) {
                    File tempFile = new File(targetFile.getAbsolutePath() + "/" + children[i]);
                    if (tempFile.isDirectory()) {
                        deleteTarget(tempFile.getAbsolutePath());
                    } else if (tempFile.isFile()) {
                        tempFile.delete();
                    }
                }
            }
            // If any child could not be deleted, this delete also fails and the directory remains.
            if (targetFile.exists()) {
                targetFile.delete();
            }
        }
    }

}
