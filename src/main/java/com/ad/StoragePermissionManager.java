/*
 * Checks and requests the external-storage read and write permissions for the app. hasPermission
 * returns true below API 23, where there are no runtime permissions to check; from API 23 on it
 * needs both permissions granted. executeRequestPermission sends the request through whichever
 * host it is given, always with the same request code. The constructor throws, so the class cannot
 * be instantiated, even by reflection.
 */
package com.ad;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * 文件读写权限管理类
 */
public class StoragePermissionManager {

    private static final String[] storagePermissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    /**
     * The host's onRequestPermissionsResult receives 4096 (0x1000) for storage requests.
     */
    private static final int REQ_CODE_REQUEST_PERMISSIONS_STORAGE = 0x1000;

    private StoragePermissionManager() {
        throw new AssertionError("This class can not be instantiated!");
    }

    /**
     * SDK版本是否不低于6.0.
     */
    private static boolean isRuntimePermissionSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /**
     * 验证是否已有SD卡读写权限.
     *
     * @param context 上下文
     * @return 是否已获得全部存储权限
     */
    public static boolean hasPermission(Context context) {
        if (!isRuntimePermissionSupported())
            return true;
        // Returns false at the first permission not granted, so both must be granted to get true.
        for (String permission : storagePermissions)
            if (ContextCompat.checkSelfPermission(context,
                    permission) != PackageManager.PERMISSION_GRANTED)
                return false;
        return true;
    }

    /**
     * 请求SD卡权限执行方法.
     *
     * @param context 执行环境: activity；fragment.
     */
    public static void executeRequestPermission(Object context) {
        if (context == null)
            return;
        // Null or any other host type does nothing. The platform Fragment branch also checks the
        // API level, because android.app.Fragment.requestPermissions exists only from API 23.
        if (context instanceof Activity) {
            ActivityCompat.requestPermissions((Activity) context, storagePermissions,
                    REQ_CODE_REQUEST_PERMISSIONS_STORAGE);
        } else if (context instanceof android.support.v4.app.Fragment) {
            ((android.support.v4.app.Fragment) context).requestPermissions(
                    storagePermissions, REQ_CODE_REQUEST_PERMISSIONS_STORAGE);
        } else if (context instanceof android.app.Fragment && isRuntimePermissionSupported()) {
            ((android.app.Fragment) context).requestPermissions(
                    storagePermissions, REQ_CODE_REQUEST_PERMISSIONS_STORAGE);
        }
    }
}
