package com.ad.boring;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.ad.common.ResponseAdType;
import com.ad.model.bean.ad.boring.AdData;
import com.ad.model.bean.ad.boring.AdDataResult;
import com.ad.model.source.SimpleHttpCallback;
import com.ad.network.AdNetworkResp;
import com.advertisement.core.R;
import com.base.common.arch.ArchConfig;
import com.base.common.tools.cipher.MD5;
import com.obrotix.web.WebAdActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import standin.AdServer;
import standin.StandInServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Clicks on own ads from the stand-in ad server, as a splash shows them (BoringAdData.onClick on
 * the ad's view).
 */
@RunWith(RobolectricTestRunner.class)
public class BoringAdClickTest {
    private static final String APK_TYPE = "application/vnd.android.package-archive";

    private Application app;
    private Activity activity;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        StandInServer.start();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdServer.TRACKS.clear();
    }

    @Test
    public void h5AdOpensItsLandingPageAndItsClickTrackerReachesTheServerOnce() throws Exception {
        AdData adData = requestAd("YOUR_BORING_POSITION_ID_01", "YOUR_BORING_TOKEN_01");

        new BoringAdData(adData, null, ResponseAdType.SPLASH_SCREEN).onClick(new View(activity));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebAdActivity.class.getName(), started.getComponent().getClassName());
        WebAdActivity page = Robolectric.buildActivity(WebAdActivity.class, started).setup().get();
        WebView web = (WebView) ((ViewGroup) page.findViewById(R.id.web_view)).getChildAt(0);
        assertEquals(adData.getClickUrl(), shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());

        shadowOf(web).performSuccessfulPageLoadClientCallbacks();
        waitFor(() -> hits("click?pos=YOUR_BORING_POSITION_ID_01") > 0);
        Thread.sleep(300);
        assertEquals(1, hits("click?pos=YOUR_BORING_POSITION_ID_01"));

        // links of the page: http stays in it, another scheme goes to the app that takes it
        assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, adData.getClickUrl()));
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "standinapp://open"));
        assertEquals("standinapp://open", shadowOf(app).getNextStartedActivity().getDataString());

        page.findViewById(R.id.iv_close).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void downloadAdWhoseDeepLinkFailsDownloadsTheApkAsksToInstallAndTheInstallFiresItsTracker() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ComponentName installer = new ComponentName("com.android.packageinstaller", "InstallStart");
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        pm.addActivityIfNotPresent(installer);
        IntentFilter apk = new IntentFilter(Intent.ACTION_VIEW);
        apk.addDataType(APK_TYPE);
        apk.addCategory(Intent.CATEGORY_DEFAULT);
        pm.addIntentFilterForActivity(installer, apk);
        shadowOf(app).checkActivities(true);
        AdData adData = requestAd("STANDIN_DOWNLOAD_POSITION", "STANDIN_DOWNLOAD_TOKEN");

        new BoringAdData(adData, null, ResponseAdType.SPLASH_SCREEN).onClick(new View(activity));
        Intent install = waitForInstall();
        assertEquals(APK_TYPE, install.getType());
        File file = new File(ArchConfig.getSDCardDownloadPath(),
                "ad_download_" + MD5.getMessageDigest(adData.getClickUrl().getBytes()) + ".apk");
        assertEquals(AdServer.APP_PACKAGE, app.getPackageManager().getPackageArchiveInfo(file.getPath(), 0).packageName);
        assertEquals(1, hits("download_start?pos=STANDIN_DOWNLOAD_POSITION"));
        waitFor(() -> hits("download_finish?pos=STANDIN_DOWNLOAD_POSITION") == 1);
        assertEquals(0, hits("deeplink?pos=STANDIN_DOWNLOAD_POSITION"));

        // not installed after the ad's retryDelay: asked once more, as often as its retry says
        shadowOf(getMainLooper()).idleFor(5, TimeUnit.SECONDS);
        assertEquals(APK_TYPE, shadowOf(app).getNextStartedActivity().getType());
        shadowOf(getMainLooper()).idleFor(5, TimeUnit.SECONDS);
        assertNull(shadowOf(app).getNextStartedActivity());

        deliverToManifestReceivers(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + AdServer.APP_PACKAGE)));
        waitFor(() -> hits("install_finish?pos=STANDIN_DOWNLOAD_POSITION") == 1);
    }

    @Test
    public void downloadAdWithADeepLinkThatOpensDownloadsNothing() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AdData adData = requestAd("STANDIN_DOWNLOAD_POSITION", "STANDIN_DOWNLOAD_TOKEN");

        new BoringAdData(adData, null, ResponseAdType.SPLASH_SCREEN).onClick(new View(activity));
        assertEquals("standinapp://open", shadowOf(activity).getNextStartedActivity().getDataString());
        waitFor(() -> hits("deeplink?pos=STANDIN_DOWNLOAD_POSITION") == 1);
        Thread.sleep(300);
        assertEquals(0, hits("download_start?pos=STANDIN_DOWNLOAD_POSITION"));
    }

    @Test
    public void downloadWithoutStoragePermissionAsksForItInstead() throws Exception {
        AdData adData = requestAd("STANDIN_DOWNLOAD_POSITION", "STANDIN_DOWNLOAD_TOKEN");

        BoringAdDataUtil.downloadAndInstallApp(activity, adData, false);
        assertTrue(Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.WRITE_EXTERNAL_STORAGE));
        Thread.sleep(300);
        assertEquals(0, hits("download_start?pos=STANDIN_DOWNLOAD_POSITION"));
    }

    private AdData requestAd(String posId, String token) throws Exception {
        final AdData[] ad = new AdData[1];
        AdNetworkResp.requestBoringAd(posId, token, null, new SimpleHttpCallback<AdDataResult<List<AdData>>>() {
            @Override
            public void onSuccess(AdDataResult<List<AdData>> result) {
                ad[0] = result.getData().get(0);
            }

            @Override
            public void onFail(int httpStatus, String error) {
                throw new AssertionError(httpStatus + " " + error);
            }
        });
        waitFor(() -> ad[0] != null);
        return ad[0];
    }

    /** The install request the download's end sends to the application. */
    private Intent waitForInstall() throws Exception {
        final Intent[] install = new Intent[1];
        waitFor(() -> install[0] != null || (install[0] = shadowOf(app).getNextStartedActivity()) != null);
        return install[0];
    }

    /**
     * Hands a broadcast to the receivers the manifest declares for it, as the system does
     * (Robolectric registers none from this build's binary manifest).
     */
    private void deliverToManifestReceivers(Intent intent) throws Exception {
        for (ResolveInfo receiver : app.getPackageManager().queryBroadcastReceivers(intent, 0)) {
            ((BroadcastReceiver) Class.forName(receiver.activityInfo.name).newInstance()).onReceive(app, intent);
        }
    }

    private static int hits(String tracker) {
        int n = 0;
        for (String hit : AdServer.TRACKS) {
            if (hit.contains("/" + tracker)) {
                n++;
            }
        }
        return n;
    }

    private static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 500 && !condition.call(); i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(condition.call());
    }
}
