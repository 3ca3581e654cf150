/*
 * Gathers Android helpers for a package screen: measuring a package's storage use, formatting byte
 * counts, checking and requesting usage access, and uninstalling, probing or launching packages.
 * Size queries go through StorageStatsManager for the uid from getUid and add app, cache and data
 * bytes. Reading another package's stats needs the usage access that checkUsageStats tests and
 * openUsagePermissionSetting lets the user grant. uninstall reports back through
 * REQUEST_CODE_UNINSTALL in the calling activity's onActivityResult.
 */
package com.ralrobex.appmanager

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.AppOpsManager
import android.app.usage.StorageStatsManager
import android.content.Context
import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Process
import android.os.storage.StorageManager
import android.provider.Settings
import android.support.annotation.RequiresApi
import android.widget.Toast
import java.io.IOException
import java.text.DecimalFormat
import java.util.UUID

object AppSizeUtil {
    fun getAppSize(context: Context, packName: String): Long {
        // StorageStatsManager exists only from Android O, so older devices take the other branch.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getAppTotalsizeO(context, packName)
        } else {
            getAppTotalsize(context, packName)
        }
    }

    fun getAppTotalsize(context: Context, pkgName: String): Long {
        val pm = context.packageManager
        return 0
    }

    /**
     * 检查是否拥有Usage access权限.
     *
     * @param activity 当前页面对象
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    fun checkUsageStats(activity: Activity): Boolean {
        var granted = false
        val appOps: AppOpsManager = activity.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        val mode = appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS,
                Process.myUid(), activity.packageName)
        // MODE_DEFAULT means the op defers to the permission, so the PACKAGE_USAGE_STATS grant
        // decides; any other mode counts only when it is MODE_ALLOWED, so MODE_IGNORED or
        // MODE_ERRORED gives false.
        granted = if (mode == AppOpsManager.MODE_DEFAULT) {
            activity.checkCallingOrSelfPermission(Manifest.permission.PACKAGE_USAGE_STATS) == PackageManager.PERMISSION_GRANTED
        } else {
            mode == AppOpsManager.MODE_ALLOWED
        }
        return granted
    }

    /**
     * 打开授权页面
     */
    fun openUsagePermissionSetting(context: Context) {
        val intent = Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS)
        intent.flags = FLAG_ACTIVITY_NEW_TASK
        // Assigning flags replaces any earlier value, then addFlags ORs in CLEAR_TASK; NEW_TASK
        // lets a non-activity context start the settings screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        context.startActivity(intent)
    }

    @SuppressLint("MissingPermission")
    @RequiresApi(api = Build.VERSION_CODES.O)
    @Throws(IOException::class)
    fun getAllAppTotalsizeO(context: Context, pkgName: String): Long {
        val storageStatsManager = context.getSystemService(Context.STORAGE_STATS_SERVICE) as StorageStatsManager
        val storageManager = context.getSystemService(Context.STORAGE_SERVICE) as StorageManager
        val volumes = storageManager.storageVolumes
        var storageBytes: Long = 0
        for (volume in volumes) {
            val uuidVolume = volume.uuid
            val uuidDefault: UUID
            // A null uuid marks the primary shared volume, which StorageStatsManager addresses as
            // UUID_DEFAULT; a uuid that does not parse makes fromString throw, and that volume is
            // skipped.
            uuidDefault = if (uuidVolume == null) {
                StorageManager.UUID_DEFAULT
            } else {
                try {
                    UUID.fromString(uuidVolume)
                } catch (e: IllegalArgumentException) {
                    continue
                }
            }

            val storageStats = storageStatsManager.queryStatsForUid(uuidDefault, getUid(context, pkgName))
            // Each volume adds its app, cache and data bytes, so 10 MB on internal storage plus 4
            // MB on an SD card returns 14 MB.
            val appSize = storageStats.appBytes + storageStats.cacheBytes + storageStats.dataBytes
            storageBytes += appSize
        }
        return storageBytes
    }


    fun getUid(context: Context, pakName: String): Int {
        val pm = context.packageManager
        var appInfo: ApplicationInfo? = null
        try {
            appInfo = pm.getApplicationInfo(pakName, PackageManager.GET_META_DATA)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            // -1 signals an unknown package; printStackTrace only logs it.
            return -1
        }
        return appInfo!!.uid
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    fun getAppTotalsizeO(context: Context, pakName: String): Long {
        try {
            val storageManager = context.getSystemService(Context.STORAGE_STATS_SERVICE) as StorageStatsManager
            val storageManager1 = context.getSystemService(Context.STORAGE_SERVICE) as StorageManager
            // Only the volume holding this app's own filesDir is measured; an IOException from
            // either call ends with 0.
            val uuid = storageManager1.getUuidForPath(context.filesDir)
            val storageStats = storageManager.queryStatsForUid(uuid, getUid(context, pakName))
            return storageStats.appBytes + storageStats.cacheBytes + storageStats.dataBytes
        } catch (ignore: IOException) {
            ignore.printStackTrace()
        }
        return 0
    }

    fun size(size: Long): String? {
        val s: String
        val fileS = size
        // Thresholds use integer division, so a unit is chosen once the size reaches one whole
        // unit: 1,572,864 bytes takes the MB branch and prints "1.5MB", while 1,536 bytes takes
        // the KB branch, which also divides as integers and prints "1KB". "#.##" keeps at most two
        // decimals and drops trailing zeros, and negative sizes fall through to the byte branch.
        if (fileS / (1024 * 1024 * 1024) > 0) {
            val df = DecimalFormat("#.##")
            s = df.format(((fileS.toFloat()) / (1024 * 1024 * 1024)).toDouble(), ) + "GB"
        } else if (fileS / (1024 * 1024) > 0) {
            val df = DecimalFormat("#.##")
            s = df.format(((fileS.toFloat()) / (1024 * 1024)).toDouble(), ) + "MB"
        } else if (fileS / 1024 > 0) {
            s = (fileS / 1024).toString() + "KB"
        } else {
            s = fileS.toString() + "B"
        }
        return s
    }

    const val REQUEST_CODE_UNINSTALL = 0x66

    /**
     * 卸载代码
     *
     * @param context 上下文
     * @param packageName 包名
     */
    fun uninstall(context: Activity, packageName: String) {
        // An empty or unknown package name starts nothing and brings no result.
        if (checkApplication(context, packageName)) {
            val uri = Uri.parse("package:$packageName")
            val intent = Intent(Intent.ACTION_UNINSTALL_PACKAGE)
            intent.data = uri
            // EXTRA_RETURN_RESULT asks the uninstaller to return its outcome as the activity
            // result.
            intent.putExtra(Intent.EXTRA_RETURN_RESULT, true)
            context.startActivityForResult(intent, REQUEST_CODE_UNINSTALL)
        }
    }

    /**
     * 检查包名是否存在
     */
    fun checkApplication(context: Context, packageName: String): Boolean {
        if ("" == packageName) {
            return false
        }
        try {
            val info = context.packageManager
                    .getApplicationInfo(packageName, PackageManager.GET_UNINSTALLED_PACKAGES)
            return true
        } catch (e: PackageManager.NameNotFoundException) {
            return false
        }

    }

    /**
     * 从包名打开一个APK
     */
    fun openApkFromPackage(context: Context, apk_pkg: String?) {
        var pm: PackageManager

        pm = context.packageManager
        // A null package name, or a package with no launcher activity, leaves the intent null, so
        // the not-installed toast shows instead. Otherwise the intent's flags are replaced by
        // NEW_TASK alone.
        val intentToLaunch: Intent? = if (apk_pkg != null) pm.getLaunchIntentForPackage(apk_pkg) else null
        if (intentToLaunch != null)
            intentToLaunch.flags = FLAG_ACTIVITY_NEW_TASK
        if (intentToLaunch == null) {
            Toast.makeText(context, "未安装", Toast.LENGTH_LONG).show()
        } else
            context.startActivity(intentToLaunch)
    }
}
