/*
 * Toutiao entry point for loading and playing ads. loadSdkAd resolves a position id, asks
 * BoSdkAdTypeCalculator for a position type and uses createSession to build the matching session,
 * which then loads the ad. The last session is kept so playRewardVideo can reach it. Reward-video
 * state lives in rewardVideoAd and pendingRewardVideoAd. The nested download listener shows a
 * toast the first time each file and app pair reports progress.
 */
package com.ad.vendor.tt;

import android.app.NotificationManager;
import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.widget.Toast;

import com.ad.BoAdManager;
import com.ad.SDKAdLoader;
import com.ad.common.AdSdkVendor;
import com.ad.common.RequestType;
import com.ad.vendor.BoSdkAdTypeCalculator;
import com.ad.vendor.SdkAdSession;
import com.ad.vendor.SdkVideoAdSession;
import com.ad.vendor.SessionFactory;
import com.base.common.tools.system.ToastManager;
import com.base.config.multiapps.params.StatsParams;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class ToutiaoAdAdkImpl implements SessionFactory<SdkAdSession> {
    public static final String TAG = "SDKAdLoader_Toutiao";
    /**
     * Static, so the started flags outlive any one impl. Keys are the ids handed out by
     * AppDownloadStatusListener.
     */
    private static Map<Long, Boolean> downloadStartedMap = new HashMap<>();
    /**
     * Replaced on every loadSdkAd, so playRewardVideo acts on whichever session was created last.
     */
    SdkAdSession session;

    Context context;
    TTRewardVideoAd rewardVideoAd;
    TTRewardVideoAd pendingRewardVideoAd;
    boolean loaded = false;
    String lastError = "";
    NotificationManager notificationManager;
    private SDKAdLoader adLoader;
    StatsParams statsParams;

    public ToutiaoAdAdkImpl(Context context, SDKAdLoader adLoader) {
        this.context = context;
        this.adLoader = adLoader;
        if (context != null) {
            // A null context leaves notificationManager null.
            notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
        }
    }

    /**
     * Each call builds a new session. 51 and 52 share TtBannerExpressSession, and any unlisted
     * value, for example 30, gets TtDefaultSession, so the result is never null.
     */
    @Override
    public SdkAdSession createSession(int positionType) {
        switch (positionType){
            case 0: {

                return new TtVideoSession(this);
            }
            case 70 :{

                return new TtInteractionExpressSession(this);

            }
            case 10 :{

                return new TtSplashSession(this);

            }
            case 51:
            case 52:{

                return new TtBannerExpressSession(this);
            }
            case 53 :{

                return new TtLockBanner(this);
            }
            case 21:{

                return new TtNativeExpressSession(this);
            }
            case 20: {

                return new TtNativeSession(this);
            }
            default:{

                return   new TtDefaultSession(this);
            }
        }

    }

    public void setStatsParams(StatsParams params) {
        this.statsParams = params;
    }


    public void loadSdkAd(SDKAdLoader.SdkAdRequestWrapper wrapper) {
        // The request's own non-empty adPositionId wins over the vendor default. For example,
        // extras with adPositionId "" and a default of "123" load with "123".
        String positionId = getDefaultPositionId(wrapper.requestType);

        if (wrapper.sdkAdRequetExtras != null && !TextUtils.isEmpty(wrapper.sdkAdRequetExtras.adPositionId)) {
            positionId = wrapper.sdkAdRequetExtras.adPositionId;
        }

        if (wrapper.sdkAdRequetExtras != null) {
            // Writes the chosen id back, so the type calculator and later readers of the extras
            // see the id actually used.
            wrapper.sdkAdRequetExtras.adPositionId = positionId;
        }


        session = createSession(BoSdkAdTypeCalculator.getInstance().calculate(AdSdkVendor.TOUTIAO, wrapper.sdkAdRequetExtras, wrapper.requestType));

        if (session != null) {
            session.loadAd(wrapper, "", positionId);
        }
    }

    private String getDefaultPositionId(RequestType requestType) {
        return BoAdManager.getAdVendor(AdSdkVendor.TOUTIAO).getPositionId(requestType);
    }

    public void playRewardVideo(FragmentActivity activity, SDKAdLoader.SdkAdRequestWrapper wrapper) {
        // Does nothing unless the last created session is a SdkVideoAdSession.
        if (session instanceof SdkVideoAdSession) {
            ((SdkVideoAdSession)session).playVideo(activity, 0, wrapper);
        }
    }




    /**
     * Each fileName+appName pair gets an id the first time it is seen, counting from 1. The maps
     * are static and never cleared here, so a pair that already showed its toast shows none again
     * in this process.
     */
    static class AppDownloadStatusListener implements TTAppDownloadListener {
        private static AtomicInteger idCounter = new AtomicInteger(1);
        private static Map<String, Long> downloadIds = new HashMap<>();
        private Context context;

        @Override
        public void onIdle() {
        }

        @Override
        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
            if (!downloadIds.containsKey(fileName + appName)) {
                downloadIds.put(fileName + appName, (long)idCounter.getAndIncrement());
            }

            // The flag is absent the first time, so the toast shows once and the flag is then set
            // to true.
            if (downloadStartedMap.get(downloadIds.get(fileName + appName)) == null || downloadStartedMap.get(downloadIds.get(fileName + appName)) == false) {
                // Falls back to the application when this listener's context is null.
                ToastManager.makeText(context != null ? context : BoAdManager.getApplication(), "开始下载应用", Toast.LENGTH_SHORT).show();
                downloadStartedMap.put(downloadIds.get(fileName + appName), true);
            }
        }

        @Override
        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
        }

        @Override
        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
        }

        @Override
        public void onInstalled(String fileName, String appName) {
        }

        @Override
        public void onDownloadFinished(long totalBytes, String fileName, String appName) {
        }
    }


    public boolean hasRewardVideo() {
        return rewardVideoAd != null;
    }

    public void clearRewardVideo() {
        rewardVideoAd = null;
    }

    /**
     * True only when a pending ad exists and is the same instance as rewardVideoAd.
     * clearRewardVideo nulls rewardVideoAd, which turns this false.
     */
    public boolean isRewardVideoComplete() {
        return pendingRewardVideoAd != null && pendingRewardVideoAd == rewardVideoAd;
    }


    public int getParentViewHeight(int positionType, RequestType requestType) {
        // Always 0 here, while TMTaskAdSdkImpl returns a dimension size.
        return 0;
    }






}
