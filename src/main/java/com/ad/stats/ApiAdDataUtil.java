/*
 * Handles tracking and user actions for API ads described by FeedsListItemExtInfo: exposure, click
 * handling (deep link, app launch or APK download), and download and install reports. Each report
 * goes through AdStatisticsManager with a unique id made of an event prefix, the URL index and the
 * ad id. A missing ad id is replaced by a random UUID stored on extInfo, so later calls for the
 * same item reuse the same ids. A download's completion listener calls installDownloadedApp, which
 * reports the finish and registers an install listener that reports once and removes itself.
 */
package com.ad.stats;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.ad.BoAdManager;
import com.ad.StoragePermissionManager;
import com.ad.common.AdSdkVendor;
import com.ad.common.AdStyle;
import com.ad.common.RequestType;
import com.ad.install.ApkInstallManager;
import com.ad.model.bean.ad.ApiAdDataInterface;
import com.ad.model.bean.feeds.FeedsListItemExtInfo;
import com.advertisement.core.R;
import com.base.common.arch.ArchConfig;
import com.base.common.tools.assist.Network;
import com.base.common.tools.cipher.MD5;
import com.base.common.tools.file.FileUtil;
import com.base.common.tools.system.PackageUtil;
import com.base.common.tools.system.ToastManager;
import com.base.statistic.stats_own.HttpCacheUtil;
import com.download.DownloadService;
import com.download.NotificationSampleListener;
import com.download.bean.DownloadData;
import com.download.okdownload.DownloadTask;
import com.download.okdownload.SpeedCalculator;
import com.download.okdownload.core.cause.EndCause;

import java.util.UUID;

/**
 * api广告数据处理类
 */
public class ApiAdDataUtil {


    /**
     * Sends each exposure URL with id "expose" + index + ad id. When appId is empty and no SDK
     * vendor is set (null or NONE), URLs go out only if the global config is debuggable; otherwise
     * they always go out. For example, two URLs and ad id a1 give ids expose0a1 and expose1a1.
     */
    public static void expose(FeedsListItemExtInfo extInfo, String appId, RequestType requestType, String bmsConfig) {

        if (extInfo != null && extInfo.getExp() != null) {
            for (int i = 0; i < extInfo.getExp().size(); i++) {

                if (TextUtils.isEmpty(appId) && (extInfo.getAdSdkVendor() == null || extInfo.getAdSdkVendor() == AdSdkVendor.NONE)) {
                    if (BoAdManager.getGlobalConfig().isDebuggable) {
                        if (TextUtils.isEmpty(extInfo.getAdid())) {
                            // The UUID is stored on extInfo, so all later events for this item
                            // share the same ad id.
                            extInfo.setAdid(UUID.randomUUID().toString());
                        }
                        String uniqueId = "expose" + i + extInfo.getAdid();
                        AdStatisticsManager.getInstance().sendAyncHttpGetRequestNoSuffix(extInfo.getExp().get(i), uniqueId);
                    }
                } else {
                    if (TextUtils.isEmpty(extInfo.getAdid())) {
                        extInfo.setAdid(UUID.randomUUID().toString());
                    }
                    String uniqueId = "expose" + i + extInfo.getAdid();
                    AdStatisticsManager.getInstance().sendAyncHttpGetRequestNoSuffix(extInfo.getExp().get(i), uniqueId);
                }
            }
        }
    }

    /**
     * extInfo must be non-null. The deep link is tried first, and if it opens, the deep-link open
     * URLs are sent. Otherwise, a download-style ad with a landing URL first tries to launch the
     * installed app by package name. On an Activity with Wi-Fi, it then downloads the APK. Click
     * URLs are sent afterwards whichever path ran, except for two excluded sources.
     */
    public static void click(FeedsListItemExtInfo extInfo, ApiAdDataInterface adDataInterface, Context activity, String bmsConfig) {
        boolean openDeepLink = false;
        if (extInfo.getAppInfo() != null && !TextUtils.isEmpty(extInfo.getAppInfo().getDeepLink())) {
            // Any exception from startActivity, such as no activity able to handle the URI, counts
            // as not opened, so the click falls through to the other paths.
            try {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse(extInfo.getAppInfo().getDeepLink());
                intent.setData(content_url);
                activity.startActivity(intent);
                openDeepLink = true;
            } catch (Exception e) {
                openDeepLink = false;
                e.printStackTrace();
            }
        }
        if (openDeepLink){
            if(extInfo.getAppInfo() != null && extInfo.getAppInfo().getDpul() != null){
                if (TextUtils.isEmpty(extInfo.getAdid())){
                    extInfo.setAdid(UUID.randomUUID().toString());
                }
                for (int i = 0 ;i < extInfo.getAppInfo().getDpul().size(); i++){
                    String uniqueId = "deeplinkOpen" + i + extInfo.getAdid();
                    AdStatisticsManager.getInstance().sendAyncHttpGetRequestNoSuffix(extInfo.getAppInfo().getDpul().get(i), uniqueId);
                }
            }
        }

        if (!openDeepLink && !AdStyle.MINIPROGRAM.value().equals(extInfo.getAdStyle()) && AdStyle.WEB.value().equals(extInfo.getAdStyle()) && !TextUtils.isEmpty(extInfo.getLdp())) {
            "1".equals(extInfo.getWebViewStyle());
        }

        // The landing URL doubles as the APK download URL in downloadAndInstallApp.
        if (!openDeepLink && AdStyle.DOWNLOAD.value().equals(extInfo.getAdStyle()) && !TextUtils.isEmpty(extInfo.getLdp())) {
            boolean appStart = false;
            if (extInfo.getAppInfo() != null && !TextUtils.isEmpty(extInfo.getAppInfo().getPkgName())) {
                appStart = PackageUtil.startAppByPackageName(activity, extInfo.getAppInfo().getPkgName());
            }

            // A context that is not an Activity never starts a download from this method.
            if (!appStart && activity instanceof Activity) {
                if (Network.isWifiConnected(activity)) {
                    downloadAndInstallApp(activity, adDataInterface, extInfo, false);
                } else {
                    String downlodSize = "一定";

                    if (extInfo.getAppInfo() != null) {
                        // The size text keeps its fixed wording when the size is missing,
                        // unparsable or not positive. A value such as "1048576" is formatted by
                        // FileUtil.byteCountToDisplaySize instead.
                        long appSize = 0;
                        try {
                            appSize = Long.parseLong(extInfo.getAppInfo().getSize());
                        } catch (Exception e) {

                        }
                        if (appSize > 0) {
                            downlodSize = FileUtil.byteCountToDisplaySize(appSize);
                        }

                    }
                    String message = "您现在处于非WiFi环境下，下载将消耗" + downlodSize + "流量，是否继续？";

                }
            }
        }

        //点击统计
        if (extInfo.getClick() != null) {
            for (int i = 0; i < extInfo.getClick().size(); i++) {
                // Two source values are excluded here. One of them also returns early in the
                // coordinate overload. The other is reported only there, with touch coordinates
                // appended.
                if (extInfo != null && !"百度".equals(extInfo.getSource()) && !"apiydt".equals(extInfo.getSource())) {
                    if (TextUtils.isEmpty(extInfo.getAdid())) {
                        extInfo.setAdid(UUID.randomUUID().toString());
                    }
                    String uniqueId = "click" + i + extInfo.getAdid();
                    AdStatisticsManager.getInstance().sendAyncHttpGetRequestNoSuffix(extInfo.getClick().get(i), uniqueId);
                }
            }
        }

    }

    /**
     * The file name comes from the MD5 of the landing URL, so one URL always maps to one APK file,
     * and an earlier finished download is installed instead of fetched again. Without storage
     * write permission it returns before downloading or reporting. In that case it requests the
     * permission unless isAdInsertScreen is true.
     */
    public static void downloadAndInstallApp(final Context activity, final ApiAdDataInterface adDataInterface, final FeedsListItemExtInfo extInfo, boolean isAdInsertScreen) {
        final DownloadData downloadData = new DownloadData();
        String fileName = "ad_download_" + MD5.getMessageDigest(extInfo.getLdp().getBytes()) + ".apk";
        downloadData.setFileName(fileName);
        downloadData.setAppName(activity.getString(R.string.app_name));
        downloadData.setFilePath(ArchConfig.getSDCardDownloadPath());
        downloadData.setNotifyIcon(R.drawable.push_small);
        downloadData.setTitle(fileName);
        downloadData.setUrl(extInfo.getLdp());
        // 没有存储权限时申请权限
        int permission = ActivityCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE");
        if (permission != PackageManager.PERMISSION_GRANTED) {
            if (!isAdInsertScreen)
                StoragePermissionManager.executeRequestPermission(activity);
            return;
        }

        NotificationSampleListener listener = new NotificationSampleListener(activity, downloadData) {

            @Override
            public void taskStart(@NonNull DownloadTask task) {
                super.taskStart(task);
            }

            @Override
            public void taskEnd(@NonNull DownloadTask task, @NonNull EndCause cause, @Nullable Exception realCause, @NonNull SpeedCalculator taskSpeed) {
                super.taskEnd(task, cause, realCause, taskSpeed);
                // Install runs only on COMPLETED, so other end causes produce no install and no
                // finish reports.
                if (cause == EndCause.COMPLETED) {
                    installDownloadedApp(downloadData, activity, adDataInterface, extInfo);
                }
            }
        };

        listener.initNotification(R.drawable.push_small);

        Application application = BoAdManager.getApplication();
        // Both checks must pass for the existing file to be reused; otherwise downloadApk starts a
        // new download with the listener.
        if (NotificationSampleListener.downloadSuccess(downloadData.getUrl(), application) &&
                DownloadService.isDownloaded(downloadData, application)) {
            installDownloadedApp(downloadData, activity, adDataInterface, extInfo);
        } else {
            DownloadService.downloadApk(downloadData, activity, listener);
        }

        // Download-start URLs are sent on both the fresh and the reused-file paths, with ids of
        // the form "downloadstart" + index + ad id.
        if (extInfo.getAppInfo() != null && extInfo.getAppInfo().getDsul() != null) {
            for (int i = 0; i < extInfo.getAppInfo().getDsul().size(); i++) {
                if (TextUtils.isEmpty(extInfo.getAdid())) {
                    extInfo.setAdid(UUID.randomUUID().toString());
                }
                String uniqueId = "downloadstart" + i + extInfo.getAdid();
                AdStatisticsManager.getInstance().sendAyncHttpGetRequestNoSuffix(extInfo.getAppInfo().getDsul().get(i), uniqueId);
            }
        }

        // The coin toast appears only when the ad carries coins and its ad id is not marked in
        // HttpCacheUtil. In every other case a plain download toast is shown.
        if (adDataInterface.getCoin() > 0 && !HttpCacheUtil.isCached(extInfo.getAdid())) {
            ToastManager.makeText(application, "已开始下载,安装完成后可获得" + adDataInterface.getCoin() + "金币", Toast.LENGTH_LONG).show();
        } else {
            ToastManager.makeText(activity, "开始下载应用", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Returns at once for one source. For another source it appends a tc JSON parameter with the
     * down and up raw screen coordinates, cast to int, to each click URL and sends it. Other
     * sources send nothing here, and both MotionEvents must be non-null when that source matches.
     * For example, down at (120.7, 300.2) and up at (122, 301) append
     * &tc={"touch_x":"120","touch_y":"300","release_x":"122","release_y":"301"}.
     */
    public static void click(FeedsListItemExtInfo extInfo, ApiAdDataInterface adDataInterface, Context activity, MotionEvent downEvent, MotionEvent upEvent, View view, String bmsConfig) {

        if (extInfo != null && "apiydt".equals(extInfo.getSource())) {
            return;
        }

        //点击统计
        if (extInfo.getClick() != null) {

            if (extInfo.getClick() != null) {
                for (int i = 0; i < extInfo.getClick().size(); i++) {
                    if (extInfo != null && "百度".equals(extInfo.getSource())) {
                        //&tc={"touch_x":"__TOUCH_POINT_X__","touch_y":"__TOUCH_POINT_Y__","release_x":"__RELEASE_POINT_X__","release_y":"__RELEASE_POINT_Y__"}
                        String requestUrl = extInfo.getClick().get(i) + "&tc={\"touch_x\":\"" + (int) downEvent.getRawX() + "\",\"touch_y\":\"" + (int) downEvent.getRawY() + "\",\"release_x\":\"" + (int) upEvent.getRawX() + "\",\"release_y\":\"" + (int) upEvent.getRawY() + "\"}";
                        if (TextUtils.isEmpty(extInfo.getAdid())) {
                            extInfo.setAdid(UUID.randomUUID().toString());
                        }
                        String uniqueId = "click" + i + extInfo.getAdid();
                        AdStatisticsManager.getInstance().sendAyncHttpGetRequestNoSuffix(requestUrl, uniqueId);
                    }
                }
            }
        }
    }

    /**
     * Starts the install and sends the download-finish URLs. It then reads the package name from
     * the downloaded APK and registers a listener that watches that package.
     */
    private static void installDownloadedApp(final DownloadData downloadData, Context activity, final ApiAdDataInterface adDataInterface, final FeedsListItemExtInfo extInfo) {
        DownloadService.install(downloadData, BoAdManager.getApplication());

        if (extInfo.getAppInfo() != null && extInfo.getAppInfo().getDful() != null) {
            for (int i = 0; i < extInfo.getAppInfo().getDful().size(); i++) {
                if (TextUtils.isEmpty(extInfo.getAdid())) {
                    extInfo.setAdid(UUID.randomUUID().toString());
                }
                String uniqueId = "downloadfinish" + i + extInfo.getAdid();
                AdStatisticsManager.getInstance().sendAyncHttpGetRequestNoSuffix(extInfo.getAppInfo().getDful().get(i), uniqueId);
            }
        }

        // If this yields an empty or null name, the listener still registers, but its install
        // reports never fire.
        final String packageName = PackageUtil.getApkPackageName(activity, downloadData.getFilePath() + "/" + downloadData.getFileName());
        ApkInstallManager.getsInstance().registerAppInstallStateChange(new ApkInstallManager.AppInstallStateListener() {
            @Override
            public void onInstallStateChange(String ackage, boolean isInstalled) {
                if (isInstalled && !TextUtils.isEmpty(packageName)) {
                    // Matching is by substring, so any reported package containing packageName
                    // triggers the reports. The listener removes itself after the first match, so
                    // install URLs go out once per registration.
                    if (!TextUtils.isEmpty(ackage) && ackage.contains(packageName)) {
                        if (extInfo.getAppInfo() != null && extInfo.getAppInfo().getSful() != null) {
                            for (int i = 0; i < extInfo.getAppInfo().getSful().size(); i++) {
                                if (TextUtils.isEmpty(extInfo.getAdid())) {
                                    extInfo.setAdid(UUID.randomUUID().toString());
                                }
                                String uniqueId = "installfinish" + i + extInfo.getAdid();
                                AdStatisticsManager.getInstance().sendAyncHttpGetRequestNoSuffix(extInfo.getAppInfo().getSful().get(i), uniqueId);
                            }
                        }
                        // The coin update passes the ad id as postId and a null context.
                        updateCoinInfoByFeedsAdRead(null, adDataInterface.getCoinToken(), extInfo.getAdid(), adDataInterface.getCoin(), false);
                        ApkInstallManager.getsInstance().unregisterAppInstallStateChange(this);
                    }
                }
            }

            @Override
            public String watchPackageName() {
                return packageName;
            }
        });
    }

    /**
     * Forwards only the context, token, post id, coin and first-of-day flag to
     * updateCoinInfoByFeedsAdRead; the other arguments are not passed on.
     */
    public static void updateCoinInfoAndStatistic(final Context context, String coinType, String extra, final String postId, double coin, String coinToken, final boolean isDayFirst, RequestType requestType, String orientation) {
        updateCoinInfoByFeedsAdRead(context, coinToken, postId, coin, isDayFirst);
    }

    public static void updateCoinInfoByFeedsAdRead(final Context context, String coinToken, final String postId, double coin, final Boolean isDayFirst) {

        if (coin > 0 && !HttpCacheUtil.isCached(postId)) {
        }
    }
}
