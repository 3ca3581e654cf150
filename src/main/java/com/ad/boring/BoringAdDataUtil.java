/*
 * Turns an ad record into actions and tracking requests when it is clicked, shown, completed or
 * its task is done. onClick tries a deep link first. It then opens a web page, a WeChat mini
 * program, or an app launch or APK download, depending on the record's style and type, and finally
 * fires the click trackers. The exposure, video-complete, play-percentage and task methods each
 * send their tracker URL list through AdStatisticsManager. downloadAndInstallApp downloads and
 * installs the APK, schedules install retries through scheduleInstallRetry, and listens for the
 * installed package so it can report it and launch it. Tracker keys combine an event name, the
 * tracker index and the ad id, and most paths first give an empty ad id a random UUID that stays
 * on the record.
 */
package com.ad.boring;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.webkit.URLUtil;
import android.widget.Toast;

import com.ad.BoAdManager;
import com.ad.ClickEventTracker;
import com.ad.SDKAdLoader;
import com.ad.StoragePermissionManager;
import com.ad.common.WebPageParams;
import com.ad.install.ApkInstallManager;
import com.ad.install.StartAppService;
import com.ad.model.bean.ad.AdSdkInfo;
import com.ad.model.bean.ad.boring.AdData;
import com.ad.model.bean.ad.boring.IncVideo;
import com.ad.model.bean.ad.boring.PlayPercentage;
import com.ad.model.bean.ad.boring.PlayTracker;
import com.ad.router.AdRouter;
import com.ad.stats.AdStatisticsManager;
import com.ad.web.AdDataWrapper;
import com.advertisement.core.R;
import com.base.clog.Logger;
import com.base.common.arch.ArchConfig;
import com.base.common.tools.assist.Network;
import com.base.common.tools.cipher.MD5;
import com.base.common.tools.system.PackageUtil;
import com.base.common.tools.system.ToastManager;
import com.base.statistic.stats_own.AbstractStatistic;
import com.obrotix.web.WebAdActivity;
import com.download.DownloadService;
import com.download.NotificationSampleListener;
import com.download.bean.DownloadData;
import com.download.okdownload.DownloadTask;
import com.download.okdownload.SpeedCalculator;
import com.download.okdownload.core.cause.EndCause;

import java.util.List;
import java.util.UUID;

public class BoringAdDataUtil {

    /**
     * Unpacks a ClickParam into the full onClick overload, so callers set only the fields they
     * care about.
     */
    public static void onClick(Context context, final AdData adData, ClickParam param) {
        onClick(context, adData, param.coin, param.rotateTime, param.ref, param.title, param.isDownload, param.autoClose, param.clickEvent);
    }

    /**
     * Mutable bundle of optional click arguments; its defaults are zero, empty and false, and the
     * null click event skips macro replacement in click tracker URLs.
     */
    public static class ClickParam {
        public ClickEventTracker.ClickEvent clickEvent = null;
        public int coin = 0;
        public int rotateTime = 0;
        public String ref = "";
        public String title = "";
        public boolean isDownload = false;
        public boolean autoClose = false;
    }

    /**
     * Does nothing unless the wrapper carries a boring AdData in its extras; otherwise clicks that
     * record with the default arguments.
     */
    public static void onClick(Context context, SDKAdLoader.SdkAdRequestWrapper requestWrapper) {
        if (context != null && requestWrapper != null && requestWrapper.sdkAdRequetExtras != null &&
                requestWrapper.sdkAdRequetExtras.boringData != null) {
            onClick(context, requestWrapper.sdkAdRequetExtras.boringData);
        }
    }

    public static void onClick(Context context, final AdData adData) {
        onClick(context, adData, false);
    }

    /**
     * Uses the feeds-list ref, zero coin and rotate time, an empty title and no forced download.
     */
    public static void onClick(Context context, final AdData adData, boolean autoClose) {
        onClick(context, adData, 0, 0, AbstractStatistic.Ref.feedsList.toString(), "", false, autoClose);
    }

    /**
     * Clicks with the feeds-list ref, zero coin and rotate time, and auto-close off.
     */
    public static void onClick(Context context, final AdData adData, String title, boolean isDownload, String from) {
        onClick(context, adData, 0, 0, AbstractStatistic.Ref.feedsList.toString(), title, isDownload);
    }

    public static void onClick(Context context, final AdData adData, int coin, int rotateTime, String ref) {
        onClick(context, adData, coin, rotateTime, ref, "", false);
    }


    public static void onClick(Context context, final AdData adData, int coin, int rotateTime, String ref, String title,
                               boolean isDownload) {
        onClick(context, adData, coin, rotateTime, ref, title, isDownload, false);
    }


    public static void onClick(Context context, final AdData adData, int coin, int rotateTime, String ref,
                               String title,
                               boolean isDownload, boolean autoClose) {
        onClick(context, adData, coin, rotateTime, ref, title, isDownload, autoClose, null);
    }

    /**
     * Handles a click in fixed stages: try the deep link, fill title, package and download flag
     * from the SDK info, report deep-link trackers, open the matching target, then fire click
     * trackers. More than one target branch can run for one click. adData must be non-null because
     * it is read before any check.
     */
    public static void onClick(Context context, final AdData adData, int coin, int rotateTime, String ref,
                               String title,
                               boolean isDownload, boolean autoClose, ClickEventTracker.ClickEvent clickEvent) {

        // True only if startActivity returned without throwing; if no app handles the URI, the
        // exception is caught and this stays false.
        boolean deepLinkOk = false;
        if (adData.getAppInfo() != null && !TextUtils.isEmpty(adData.getAppInfo().getDeeplink())) {
            try {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(adData.getAppInfo().getDeeplink()));
                context.startActivity(intent);
                deepLinkOk = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // A non-empty title already on the record wins over the caller's title; the SDK info title
        // is only used when both are empty.
        title = resolveAdTitle(adData, title);
        AdSdkInfo adSdkInfo = null;
        if (adData.getAdSdkInfo() != null) {
            if (TextUtils.isEmpty(title) && !TextUtils.isEmpty(adData.getAdSdkInfo().getTitle())) {
                title = adData.getAdSdkInfo().getTitle();
                adData.setAdTitle(title);
            }
            if (TextUtils.isEmpty(adData.getPkg()) && !TextUtils.isEmpty(adData.getAdSdkInfo().getPkg())) {
                adData.setPkg(adData.getAdSdkInfo().getPkg());
            }
            // A caller-forced download is written into the record's SDK info, so later exposures
            // see it; otherwise the SDK info decides the flag.
            if (!isDownload) {
                isDownload = adData.getAdSdkInfo().isDownload();
            } else {
                adData.getAdSdkInfo().setDownload(true);
            }
            // Trackers get a clone tagged as a click, so the record's own SDK info keeps its
            // static type.
            adSdkInfo = adData.getAdSdkInfo().clone();
            if (adSdkInfo != null) {
                adSdkInfo.setStaticType("static_type_click");
            }
        }
        // Deep-link success trackers fire only after the deep link opened, keyed like
        // "deeplinkOpen0" plus the ad id.
        if (deepLinkOk && adData.getAppInfo() != null && adData.getAppInfo().getDpul() != null) {
            if (TextUtils.isEmpty(adData.getAdId())) {
                adData.setAdId(UUID.randomUUID().toString());
            }
            for (int j = 0; j < adData.getAppInfo().getDpul().size(); j++) {
                String trackKey = "deeplinkOpen" + j + adData.getAdId();
                AdStatisticsManager.getInstance().sendAyncHttpGetRequest(
                        adData.getAppInfo().getDpul().get(j), false, trackKey, adSdkInfo);
            }
        }
        // Style "1" opens the click URL in WebAdActivity unless the deep link opened or the type
        // is sdk or minip. The wrapper goes through the static WebAdActivity.sAdDataWrapper, so it
        // is assigned before start and the next click replaces it.
        if (!deepLinkOk && "1".equals(adData.getAdStyle()) && !"sdk".equalsIgnoreCase(adData.getType())
                && !"minip".equalsIgnoreCase(adData.getType())) {
            WebPageParams params = new WebPageParams();
            params.setUrl(adData.getClickUrl());
            params.setWebId(adData.getAdId());
            params.setAutoClose(autoClose);
            WebAdActivity.sAdDataWrapper = new AdDataWrapper.Builder()
                    .adData(adData)
                    .clickEvent(clickEvent)
                    .adTitle(title)
                    .isDownload(isDownload)
                    .build();
            WebAdActivity.start(context, params);
        }
        // Does not depend on deepLinkOk, so a mini program opens even when a deep link was also
        // started.
        if ("minip".equals(adData.getType()) && adData.getMiniProgram() != null) {
            AdRouter.jumpWeChatMini(context, 0, adData);
        }

        // Style "3" is an app ad: it launches the installed app by its deep-link package and
        // downloads only when there is no package or the launch fails. A non-Activity context
        // skips the whole branch.
        if (!deepLinkOk && "3".equals(adData.getAdStyle()) && !"sdk".equalsIgnoreCase(adData.getType()) &&
                context instanceof Activity) {
            boolean appStart = false;
            if (adData.getAppInfo() != null && !TextUtils.isEmpty(adData.getAppInfo().getDeepLinkPkg())) {
                appStart = PackageUtil.startAppByPackageName(context, adData.getAppInfo().getDeepLinkPkg());
                // Package-open trackers fire only after a successful launch, keyed
                // "deeplinkpackageOpen" plus index and ad id.
                if (appStart && adData.getAppInfo().getDlpul() != null) {
                    for (int j = 0; j < adData.getAppInfo().getDlpul().size(); j++) {
                        if (TextUtils.isEmpty(adData.getAdId())) {
                            adData.setAdId(UUID.randomUUID().toString());
                        }
                        String trackKey = "deeplinkpackageOpen" + j + adData.getAdId();
                        AdStatisticsManager.getInstance().sendAyncHttpGetRequest(
                                adData.getAppInfo().getDlpul().get(j), false, trackKey, adSdkInfo);
                    }
                }
            }
            // autoDownload is false here, so a missing storage permission makes
            // downloadAndInstallApp ask for it.
            if (!appStart) {
                if (Network.isWifiConnected(context)) {
                    downloadAndInstallApp(context, adData, false);
                } else {
                    downloadAndInstallApp(context, adData, false);
                }
            }
        }
        // Click trackers fire after all navigation, one request per URL; with a click event, the
        // URL's macros are first replaced with its values.
        if (adData.getClickTrackers() != null) {
            for (int i = 0; i < adData.getClickTrackers().size(); i++) {
                if (adData != null) {
                    if (TextUtils.isEmpty(adData.getAdId())) {
                        adData.setAdId(UUID.randomUUID().toString());
                    }
                    String trackKey = "click" + i + adData.getAdId();
                    String url = adData.getClickTrackers().get(i);
                    if (clickEvent != null)
                        url = ClickEventTracker.ClickEvent.replaseMacro(url, clickEvent);
                    if (AdStatisticsManager.getInstance().sendAyncHttpGetRequest(url, false, trackKey, adSdkInfo)) {
                        boolean clickFound = BoAdManager.getGlobalConfig().isDebuggable;
                        if (clickFound && i == 0) {
                            boolean titleMatched = !TextUtils.isEmpty(title);
                        }
                    }
                }
            }
        }
    }

    /**
     * Reports a deep-link open and its click without navigating. Unlike onClick, it creates and
     * stores an empty AdSdkInfo when there is none, sends that SDK info without cloning or tagging
     * it, and does no macro replacement.
     */
    public static void onDeepLinkClickExposure(Context context, final AdData adData) {
        if (adData == null) {
            return;
        }
        if (adData.getAdSdkInfo() == null) {
            adData.setAdSdkInfo(new AdSdkInfo());
        }
        AdSdkInfo adSdkInfo = adData.getAdSdkInfo();
        String title = adSdkInfo != null ? adSdkInfo.getTitle() : "";
        boolean isDownload = false;
        if (adSdkInfo != null) {
            isDownload = adSdkInfo.isDownload();
        }

        // Uses the same key scheme as onClick ("deeplinkOpen" or "click" plus index and ad id).
        if (adData.getAppInfo() != null && adData.getAppInfo().getDpul() != null) {
            if (TextUtils.isEmpty(adData.getAdId())) {
                adData.setAdId(UUID.randomUUID().toString());
            }
            for (int j = 0; j < adData.getAppInfo().getDpul().size(); j++) {
                String trackKey = "deeplinkOpen" + j + adData.getAdId();
                AdStatisticsManager.getInstance().sendAyncHttpGetRequest(
                        adData.getAppInfo().getDpul().get(j), false, trackKey, adSdkInfo);
            }
        }
        if (adData.getClickTrackers() != null) {
            if (TextUtils.isEmpty(adData.getAdId())) {
                adData.setAdId(UUID.randomUUID().toString());
            }
            for (int i = 0; i < adData.getClickTrackers().size(); i++) {
                String trackKey = "click" + i + adData.getAdId();
                String url = adData.getClickTrackers().get(i);
                if (AdStatisticsManager.getInstance().sendAyncHttpGetRequest(url, false, trackKey, adSdkInfo)) {
                    boolean clickFound = BoAdManager.getGlobalConfig().isDebuggable;
                    if (clickFound && i == 0) {
                        boolean titleMatched = !TextUtils.isEmpty(title);
                    }
                }
            }
        }
    }


    /**
     * Sends each task tracker through sendAyncHttpGetRequestNoSuffix with the key "task" plus
     * index and ad id; a null record or list does nothing.
     */
    public static void task(final AdData adData) {
        if (adData != null) {
            if (adData.getTaskTrackers() != null) {
                for (int i = 0; i < adData.getTaskTrackers().size(); i++) {
                    if (TextUtils.isEmpty(adData.getAdId())) {
                        adData.setAdId(UUID.randomUUID().toString());
                    }
                    String trackKey = "task" + i + adData.getAdId();
                    if (AdStatisticsManager.getInstance().sendAyncHttpGetRequestNoSuffix(adData.getTaskTrackers()
                            .get(i), trackKey)) {
                        boolean taskLog = BoAdManager.getGlobalConfig().isDebuggable;
                    }
                }
            }

        }
    }


    /**
     * Downloads the click URL as an APK into the SD-card download path and installs it. Returns
     * early unless the click URL is a network URL. With storage permission, a file already
     * downloaded is installed at once; otherwise the download runs and installation happens in
     * taskEnd.
     */
    public static void downloadAndInstallApp(final Context context, final AdData adData, boolean autoDownload) {
        if (adData == null || TextUtils.isEmpty(adData.getClickUrl()) || !URLUtil.isNetworkUrl(adData.getClickUrl())) {
            return;
        }
        final DownloadData downloadData = new DownloadData();
        final String downloadFilePath = ArchConfig.getSDCardDownloadPath();
        // The name derives from the URL's MD5, so the same URL always maps to the same file, which
        // the already-downloaded check below relies on; URL X gives ad_download_<md5 of X>.apk.
        String fileName = "ad_download_" + MD5.getMessageDigest(adData.getClickUrl().getBytes()) + ".apk";
        downloadData.setFileName(fileName);
        downloadData.setAppName(context.getString(R.string.app_name));
        downloadData.setFilePath(downloadFilePath);
        downloadData.setNotifyIcon(R.drawable.push_small);
        downloadData.setTitle(fileName);
        downloadData.setUrl(adData.getClickUrl());
        downloadData.setOriginUrl(adData.getClickUrl());
        if (adData != null) {
            adData.isTask();
        }
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager
                .PERMISSION_GRANTED) {
            // Created before the download decision, but passed to the download only when a fresh
            // download starts; its notification is initialised in both cases.
            NotificationSampleListener downloadListener = new NotificationSampleListener(context, downloadData) {
                @Override
                public void taskStart(@NonNull DownloadTask task) {
                    super.taskStart(task);

                }

                @Override
                public void taskEnd(@NonNull DownloadTask task, @NonNull EndCause cause,
                                    @Nullable Exception realCause, @NonNull SpeedCalculator taskSpeed) {
                    super.taskEnd(task, cause, realCause, taskSpeed);
                    // Only a completed download installs, schedules retries and reports; other end
                    // causes run just the base handling.
                    if (cause == EndCause.COMPLETED) {
                        DownloadService.install(downloadData, BoAdManager.getApplication());
                        scheduleInstallRetry(adData, downloadData);

                        if (adData.getAppInfo() != null && adData.getAppInfo().getDful() != null) {
                            for (int i = 0; i < adData.getAppInfo().getDful().size(); i++) {
                                if (TextUtils.isEmpty(adData.getAdId())) {
                                    adData.setAdId(UUID.randomUUID().toString());
                                }
                                String trackKey = "downloadfinish" + i + adData.getAdId();
                                AdStatisticsManager.getInstance().sendAyncHttpGetRequestNoSuffix(
                                        adData.getAppInfo().getDful().get(i), trackKey);
                            }
                        }


                        // Reads the package name from the downloaded APK so the install listener
                        // can recognise it; if it is empty, the listener's body cannot run.
                        final String endPackageName = PackageUtil.getApkPackageName(context, downloadData.getFilePath() + "/"
                                + downloadData.getFileName());
                        ApkInstallManager.getsInstance().registerAppInstallStateChange(new ApkInstallManager
                                .AppInstallStateListener() {
                            @Override
                            public void onInstallStateChange(String packageName, boolean isInstalled) {
                                // Uses contains, so any installed package whose name includes the
                                // APK's name matches. On a match it fires the install trackers,
                                // launches the app and unregisters itself, so it acts once.
                                if (isInstalled && !TextUtils.isEmpty(endPackageName)
                                        && !TextUtils.isEmpty(packageName) &&
                                        packageName.contains(endPackageName)) {
                                    if (adData.getAppInfo() != null && adData.getAppInfo().getSful() != null) {
                                        for (int i = 0; i < adData.getAppInfo().getSful().size(); i++) {
                                            if (TextUtils.isEmpty(adData.getAdId())) {
                                                adData.setAdId(UUID.randomUUID().toString());
                                            }
                                            String trackKey = "installfinish" + i + adData.getAdId();
                                            AdStatisticsManager.getInstance().sendAyncHttpGetRequestNoSuffix(
                                                    adData.getAppInfo().getSful().get(i), trackKey);

                                        }
                                    }
                                    StartAppService.startAppByPackageName(context, endPackageName);
                                    ApkInstallManager.getsInstance().unregisterAppInstallStateChange(this);
                                }
                            }

                            @Override
                            public String watchPackageName() {
                                return endPackageName;
                            }
                        });
                    }
                }
            };

            // Download-start trackers fire whenever permission is granted, even if the file turns
            // out to be downloaded already.
            if (adData.getAppInfo() != null && adData.getAppInfo().getDsul() != null) {
                for (int i = 0; i < adData.getAppInfo().getDsul().size(); i++) {
                    if (TextUtils.isEmpty(adData.getAdId())) {
                        adData.setAdId(UUID.randomUUID().toString());
                    }
                    String trackKey = "downloadstart" + i + adData.getAdId();
                    AdStatisticsManager.getInstance().sendAyncHttpGetRequestNoSuffix(
                            adData.getAppInfo().getDsul().get(i), trackKey);
                }
            }
            downloadListener.initNotification(R.drawable.push_small);
            // Already-downloaded path: reports download-finished, installs, and sets up the same
            // retry and install listener as taskEnd, without downloading again.
            if (NotificationSampleListener.downloadSuccess(downloadData.getUrl(), BoAdManager.getApplication()) &&
                    DownloadService.isDownloaded(downloadData, BoAdManager.getApplication())) {
                if (adData.getAppInfo() != null && adData.getAppInfo().getDful() != null) {
                    for (int i = 0; i < adData.getAppInfo().getDful().size(); i++) {
                        if (TextUtils.isEmpty(adData.getAdId())) {
                            adData.setAdId(UUID.randomUUID().toString());
                        }
                        String trackKey = "downloadfinish" + i + adData.getAdId();
                        AdStatisticsManager.getInstance().sendAyncHttpGetRequestNoSuffix(
                                adData.getAppInfo().getDful().get(i), trackKey);
                    }
                }
                DownloadService.install(downloadData, BoAdManager.getApplication());
                scheduleInstallRetry(adData, downloadData);
                final String apkPackageName = PackageUtil.getApkPackageName(context, downloadData.getFilePath() + "/" +
                        downloadData.getFileName());
                ApkInstallManager.getsInstance().unregisterAppInstallListener(apkPackageName);
                ApkInstallManager.getsInstance().registerAppInstallStateChange(new ApkInstallManager
                        .AppInstallStateListener() {
                    @Override
                    public void onInstallStateChange(String packageName, boolean isInstalled) {
                        if (isInstalled && !TextUtils.isEmpty(apkPackageName)
                                && !TextUtils.isEmpty(packageName) &&
                                packageName.contains(apkPackageName)) {
                            if (adData.getAppInfo() != null && adData.getAppInfo().getSful() != null) {
                                for (int i = 0; i < adData.getAppInfo().getSful().size(); i++) {
                                    if (TextUtils.isEmpty(adData.getAdId())) {
                                        adData.setAdId(UUID.randomUUID().toString());
                                    }
                                    String trackKey = "installfinish" + i + adData.getAdId();
                                    AdStatisticsManager.getInstance().sendAyncHttpGetRequestNoSuffix(
                                            adData.getAppInfo().getSful().get(i), trackKey);

                                }
                            }
                            StartAppService.startAppByPackageName(context, apkPackageName);
                            ApkInstallManager.getsInstance().unregisterAppInstallStateChange(this);
                        }
                    }

                    @Override
                    public String watchPackageName() {
                        return apkPackageName;
                    }
                });
            } else {
                // Fresh download; installation and the finish and install trackers follow in the
                // listener's taskEnd.
                DownloadService.downloadApk(downloadData, BoAdManager.getApplication(), downloadListener);
            }
            // Shown for both the reuse path and a fresh download.
            ToastManager.makeText(context, "开始下载应用", Toast.LENGTH_SHORT).show();
        } else if (!autoDownload) {
            StoragePermissionManager.executeRequestPermission(context);
        }
    }

    /**
     * Fires complete trackers keyed "complete_expose" plus index and ad id. adData must be
     * non-null, and an empty ad id gets a UUID even when there are no trackers.
     */
    public static void onVideoCompleteExpose(final AdData adData) {
        if (TextUtils.isEmpty(adData.getAdId())) {
            adData.setAdId(UUID.randomUUID().toString());
        }
        if (adData.getCompleteTrackers() != null) {
            for (int i = 0; i < adData.getCompleteTrackers().size(); i++) {
                String trackKey = "complete_expose" + i + adData.getAdId();
                if (AdStatisticsManager.getInstance().sendAyncHttpGetRequestNoSuffix(adData.getCompleteTrackers()
                        .get(i), trackKey)) {
                    boolean exposeLog = BoAdManager.getGlobalConfig().isDebuggable;
                }
            }
        }
    }

    /**
     * 播放上报
     */
    public static void onPlayTrackersCompleteExpose(final AdData adData) {
        // On playback completion, sends all percentage trackers not yet sent, using a clone of the
        // SDK info tagged as a play event.
        if (adData != null) {
            IncVideo incVideo = adData.getIncVideo();
            if (incVideo != null) {
                PlayTracker playTrackers = incVideo.getPlayTrackers();
                if (playTrackers != null) {
                    List<PlayPercentage> playPercentages = playTrackers.getPlayPercentage();
                    if (playPercentages != null) {
                        int playPercentageSize = playPercentages.size();
                        if (playPercentageSize > 0) {
                            AdSdkInfo adSdkInfo = adData.getAdSdkInfo();
                            AdSdkInfo cloneInfo = null;
                            if (adSdkInfo != null) {
                                cloneInfo = adSdkInfo.clone();
                                if (cloneInfo != null) {
                                    cloneInfo.setStaticType("static_type_play");
                                }
                            }
                            // Counts URLs across all percentages, so keys stay distinct; two
                            // percentages with two URLs each give indexes 0 to 3.
                            int trackerIndex = 0;
                            for (int i = 0; i < playPercentageSize; i++) {
                                PlayPercentage playPercentage = playPercentages.get(i);
                                // hasSendUrl marks percentages already reported and is set after
                                // sending, so each is sent at most once by this method.
                                if (playPercentage == null || playPercentage.hasSendUrl) {
                                    continue;
                                }
                                // Completion reaches every checkpoint, so it is set to 1.0, and
                                // the key ends in "videopercentage1.0".
                                playPercentage.setCheckpoint(1.0);
                                if (playPercentage.getTrackers() != null) {
                                    for (String url : playPercentage.getTrackers()) {
                                        Logger.d("PopRewardVideo", "onVideoComplete:  videopercentage  " + adData.getAdId
                                                () + trackerIndex + "videopercentage" + 1.0);
                                        AdStatisticsManager.getInstance().sendAyncHttpGetRequest(url, false, adData
                                                .getAdId() + trackerIndex + "videopercentage" + 1.0, cloneInfo);
                                        trackerIndex++;
                                    }
                                }
                                playPercentage.hasSendUrl = true;
                            }

                        }
                    }
                }
            }
        }
    }

    /**
     * Does nothing unless the wrapper carries a boring AdData; otherwise reports its exposure with
     * default arguments.
     */
    public static void onExpose(final Context context, SDKAdLoader.SdkAdRequestWrapper requestWrapper) {
        if (context != null && requestWrapper != null && requestWrapper.sdkAdRequetExtras != null &&
                requestWrapper.sdkAdRequetExtras.boringData != null) {
            onExpose(context, requestWrapper.sdkAdRequetExtras.boringData);
        }
    }

    public static void onExpose(final Context context, final AdData adData) {
        onExpose(context, adData, "", false);
    }

    public static void onExpose(final Context context, final AdData adData, String title, final boolean isDownload) {
        onExpose(context, adData, title, isDownload, "");
    }

    /**
     * Reports an impression: makes sure an ad id exists, fills the title and package, syncs the
     * download flag with the SDK info, then fires impression trackers keyed "expose" plus index
     * and ad id, passing the record's SDK info uncloned.
     */
    public static void onExpose(final Context context, final AdData adData, String title,
                                boolean isDownload,
                                final String channelId) {
        if (TextUtils.isEmpty(adData.getAdId())) {
            adData.setAdId(UUID.randomUUID().toString());
        }
        title = resolveAdTitle(adData, title);
        boolean found = BoAdManager.getGlobalConfig().isDebuggable;

        // channelId fills the package only when the record has none, and it then beats the SDK
        // info package; with the default empty channelId, the SDK info package is used.
        if (TextUtils.isEmpty(adData.getPkg())) {
            adData.setPkg(channelId);
        }

        final AdSdkInfo adSdkInfo = adData.getAdSdkInfo();

        if (adSdkInfo != null) {
            // Only the record's title is filled here; the local title stays as resolved.
            if (TextUtils.isEmpty(title) && !TextUtils.isEmpty(adSdkInfo.getTitle())) {
                adData.setAdTitle(adSdkInfo.getTitle());
            }

            if (TextUtils.isEmpty(adData.getPkg()) && !TextUtils.isEmpty(adSdkInfo.getPkg())) {
                adData.setPkg(adSdkInfo.getPkg());
            }

            if (!isDownload) {
                isDownload = adSdkInfo.isDownload();
            } else {
                adSdkInfo.setDownload(true);
            }
        }

        if (adData.getImpressionTrackers() != null) {
            for (int i = 0; i < adData.getImpressionTrackers().size(); i++) {
                String trackKey = "expose" + i + adData.getAdId();
                if (AdStatisticsManager.getInstance().sendAyncHttpGetRequest(adData.getImpressionTrackers()
                        .get(i), false, trackKey, adSdkInfo)) {
                    boolean exposeLog = BoAdManager.getGlobalConfig().isDebuggable;
                    if (exposeLog && i == 0) {
                        boolean titleMatched = !TextUtils.isEmpty(title);
                    }
                }
            }
        }


    }

    /**
     * While currentRetryCount is below retry, waits retryDelay seconds on the main thread and
     * reinstalls if the file is still downloaded and the package is not installed, then schedules
     * the next attempt. With retry 3 and delay 5, up to three installs run 5 s apart. The counter
     * lives on the app info, so the limit is shared by every install of that record.
     */
    private static void scheduleInstallRetry(final AdData adData, final DownloadData downloadData) {
        if (adData.getAppInfo() != null && adData.getAppInfo().getRetryDelay() > 0 && adData.getAppInfo().getRetry()
                > adData.getAppInfo().currentRetryCount) {
            Handler delayTime = new Handler(Looper.getMainLooper());
            delayTime.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (NotificationSampleListener.downloadSuccess(downloadData.getUrl(), BoAdManager
                            .getApplication())
                            && DownloadService.isDownloaded(downloadData, BoAdManager.getApplication())) {
                        if (!PackageUtil.isInsatalled(BoAdManager.getApplication(),
                                adData.getAppInfo().getPkgName())) {
                            DownloadService.install(downloadData, BoAdManager.getApplication());
                            scheduleInstallRetry(adData, downloadData);
                        }
                    }
                }
            }, adData.getAppInfo().getRetryDelay() * 1000);
            // Counted when the attempt is scheduled, not when it runs, so the limit holds even if
            // a run skips the install.
            adData.getAppInfo().currentRetryCount++;
        }
    }

    /**
     * Returns the record's own title when it is non-empty, else the given one; a null adData also
     * falls back.
     */
    private static String resolveAdTitle(final AdData adData, String baseTitle) {
        if (adData != null && !TextUtils.isEmpty(adData.getAdTitle())) {
            return adData.getAdTitle();
        }
        return baseTitle;
    }
}
