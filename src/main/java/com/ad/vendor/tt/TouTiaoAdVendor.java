/*
 * Base SdkAdVendor for the TOUTIAO vendor. init starts TTAdSdk with a config built from the
 * subclass's getAppId and the app name and reports completion through the callback. It then runs
 * initPositionIds and checkSdkVersion. getAppId throws unless overridden. The key and position
 * lookups are final and return null, and one TtDestructImpl per vendor object serves getDestruct.
 */
package com.ad.vendor.tt;

import android.app.Application;
import android.support.annotation.Nullable;
import android.util.Log;

import com.ad.AdInitCallback;
import com.ad.BoAdManager;
import com.ad.SdkAdVendor;
import com.ad.common.AdSdkVendor;
import com.ad.common.RequestType;
import com.ad.destruct.Destruct;
import com.ad.destruct.tt.TtDestructImpl;
import com.ad.utils.StringUtils;
import com.base.clog.Logger;
import com.base.common.tools.log.LogUtil;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;

abstract  public class TouTiaoAdVendor implements SdkAdVendor {

    @Override
    public void init(Application application, final AdInitCallback initCallback) {

        Logger.d(BoAdManager.TAG, "toutiao current app name = " + StringUtils.getAppName(application));

        // getAppId is evaluated while the config is built, so a subclass that does not override it
        // makes init throw IllegalStateException before the SDK is called.
        TTAdSdk.init(application,
                new TTAdConfig.Builder()
                        .appId(getAppId())
                        .useTextureView(false) //使用TextureView控件播放视频,默认为SurfaceView,当有SurfaceView冲突的场景，可以使用TextureView
                        .appName(StringUtils.getAppName(application))
                        .titleBarTheme(1)
                        .allowShowNotify(true) //是否允许sdk展示通知栏提示
                        .allowShowPageWhenScreenLock(true) //是否在锁屏场景支持展示广告落地页
                        .debug(BoAdManager.getGlobalConfig().isDebuggable) //测试阶段打开，可以通过日志排查问题
                        .directDownloadNetworkType(4, 3, 5, 6) //允许直接下载的网络状态集合
                        .supportMultiProcess(true)//是否支持多进程，true支持
                        .build(), new TTAdSdk.InitCallback() {
            @Override
            public void success() {

                // onFinish gets the same argument on success and on failure, so the caller learns
                // that init ended, not whether it worked. Only the log line tells them apart.
                if (initCallback != null) {

                    initCallback.onFinish(AdSdkVendor.TOUTIAO);
                }

                LogUtil.i("TTAdSdk", "init success");
            }

            @Override
            public void fail(int code, String msg) {

                if (initCallback != null) {

                    initCallback.onFinish(AdSdkVendor.TOUTIAO);
                }

                LogUtil.i("TTAdSdk", "init fail code:" + code + "message:" + msg);
            }

        });


        // Runs as soon as TTAdSdk.init returns, without waiting for the InitCallback.
        initPositionIds();

        checkSdkVersion();
    }


    /**
     * Created once with the vendor object and returned by every getDestruct call.
     */
    private final Destruct mDestruct = new TtDestructImpl();

    /**
     * Empty hook that subclasses override to set up position ids during init.
     */
    protected void initPositionIds() {
    }


    @Override
    public void checkSdkVersion() {
        try {

            String sdkVersion = TTAdSdk.getAdManager().getSDKVersion();

            if (!"4.3.0.8".equals(sdkVersion)) {

                Log.e(BoAdManager.TAG, "toutiao ad init failure version is not wanted, current version is " + sdkVersion);

            } else {

                Log.i(BoAdManager.TAG, "toutiao ad init version check success");
            }

        } catch (Throwable e) {

        }
    }

    @Override
    public final AdSdkVendor getVendorId() {

        return AdSdkVendor.TOUTIAO;
    }

    @Override
    public String getAppId() {
        throw new IllegalStateException("this method must be implemented");
    }


    @Nullable
    @Override
    public Destruct getDestruct() {
        return mDestruct;
    }

    @Override
    public final String getAppKey() {
        return null;
    }

    @Override
    public final String getPositionId(RequestType requestType) {
        return null;
    }

    @Override
    public final String getPositionToken(RequestType requestType) {
        return null;
    }
}
