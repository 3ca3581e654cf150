package com.ad;

import android.support.v4.app.FragmentActivity;
import android.widget.LinearLayout;

import com.ad.common.AdSdkVendor;
import com.ad.common.RequestType;
import com.ad.config.AdSdkDataInterface;
import com.ad.config.AdSdkViewInterface;
import com.ad.model.bean.ad.boring.AdData;
import com.ralrobex.hailiangsuqing.CustomApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SDKAdLoaderTest {
    private final List<AdSdkVendor> finished = new ArrayList<>();
    private FragmentActivity activity;

    @Before
    public void setUp() {
        // the app's own vendor list (and one AdInvoker could not build) registered again, with a
        // callback that keeps the init results (AdRegister's drops them)
        CustomApp app = (CustomApp) RuntimeEnvironment.getApplication();
        List<AdVendorConfig> vendors = new ArrayList<AdVendorConfig>(app.getAdVendorConfigList());
        vendors.add(1, null);
        BoAdManager.initAdVendorList(app, vendors, new AdInitCallback() {
            @Override
            public void onFinish(AdSdkVendor vendor) {
                finished.add(vendor);
            }
        });
        shadowOf(getMainLooper()).idle();
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @Test
    public void gdtAndToutiaoInitsFinish() {
        assertEquals(Arrays.asList(AdSdkVendor.GDT, AdSdkVendor.TOUTIAO), finished);
        assertEquals("YOUR_GDT_APP_ID", BoAdManager.getAdVendor(AdSdkVendor.GDT).getAppId());
    }

    @Test
    public void eachKindOfSdkAdReachesOnAdLoaded() {
        SDKAdLoader loader = new SDKAdLoader(activity);
        Map<String, Recorder> results = new LinkedHashMap<>();
        for (AdSdkVendor vendor : new AdSdkVendor[]{AdSdkVendor.GDT, AdSdkVendor.TOUTIAO}) {
            load(loader, results, vendor, "native", RequestType.SYSTEM_CLEAN_BANNER, "NATIVE");
            load(loader, results, vendor, "express", RequestType.SYSTEM_CLEAN_BANNER, "TEMPLATE");
            load(loader, results, vendor, "feed", RequestType.FEEDS_BIG, null);
            load(loader, results, vendor, "banner", RequestType.WEB_BANNER, null);
            load(loader, results, vendor, "interaction", RequestType.INTERACTION_EXPRESS, "INTERSTITIAL");
            load(loader, results, vendor, "splash", RequestType.SPLASH_SCREEN, null);
            load(loader, results, vendor, "video", RequestType.REWARD_VIDEO, null);
        }
        shadowOf(getMainLooper()).idle();

        Map<String, String> got = new LinkedHashMap<>();
        for (Map.Entry<String, Recorder> e : results.entrySet()) {
            got.put(e.getKey(), e.getValue().result);
        }
        Map<String, String> want = new LinkedHashMap<>();
        for (String v : new String[]{"gdt", "toutiao"}) {
            want.put(v + " native", "data");
            want.put(v + " express", "view");
            want.put(v + " feed", v.equals("gdt") ? "view" : "data");
            want.put(v + " banner", "view");
            want.put(v + " interaction", "view");
            want.put(v + " splash", "view");
            want.put(v + " video", "data");
        }
        assertEquals(want, got);
    }

    @Test
    public void emptyPositionIdReachesOnNoAd() {
        SDKAdLoader loader = new SDKAdLoader(activity);
        Map<String, Recorder> results = new LinkedHashMap<>();
        loadWithPosition(loader, results, AdSdkVendor.GDT, "native", RequestType.SYSTEM_CLEAN_BANNER, "NATIVE", "");
        loadWithPosition(loader, results, AdSdkVendor.TOUTIAO, "video", RequestType.REWARD_VIDEO, null, "");
        shadowOf(getMainLooper()).idle();

        assertEquals("noAd", results.get("gdt native").result);
        assertEquals("noAd", results.get("toutiao video").result);
    }

    @Test
    public void eachRequestTimesOutOnItsOwnAndALateAnswerReachesNoOne() {
        // KUAISHOU gets no load call, so its requests end only by the ten second timeout
        SDKAdLoader loader = new SDKAdLoader(activity);
        SDKAdLoader.SdkAdRequetExtras extras = new SDKAdLoader.SdkAdRequetExtras();
        extras.adId = "one-ad-id";
        Recorder first = new Recorder();
        Recorder second = new Recorder();
        loader.loadSdkAd(first, AdSdkVendor.KUAISHOU, RequestType.REWARD_VIDEO, extras);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        loader.loadSdkAd(second, AdSdkVendor.KUAISHOU, RequestType.REWARD_VIDEO, extras);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("noAd", first.result);
        assertEquals("none", second.result);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("noAd", second.result);

        first.wrapper.onAdLoaded((AdSdkViewInterface) null, first.wrapper);
        assertEquals("noAd", first.result);
    }

    private void load(SDKAdLoader loader, Map<String, Recorder> results, AdSdkVendor vendor, String kind,
                      RequestType type, String vendorAdType) {
        loadWithPosition(loader, results, vendor, kind, type, vendorAdType, vendor.name + "_" + kind);
    }

    private void loadWithPosition(SDKAdLoader loader, Map<String, Recorder> results, AdSdkVendor vendor, String kind,
                                  RequestType type, String vendorAdType, String positionId) {
        SDKAdLoader.SdkAdRequetExtras extras = new SDKAdLoader.SdkAdRequetExtras();
        extras.adPositionId = positionId;
        extras.venderAdType = vendorAdType;
        extras.boringData = new AdData();
        extras.boringData.setType("sdk");
        LinearLayout splashHolder = new LinearLayout(activity);
        activity.setContentView(splashHolder);
        extras.splashAdWrapper = new LinearLayout(activity);
        splashHolder.addView(extras.splashAdWrapper, new LinearLayout.LayoutParams(-1, -2));
        extras.splashAdSkipWrapper = new LinearLayout(activity);
        Recorder recorder = new Recorder();
        results.put(vendor.name + " " + kind, recorder);
        loader.loadSdkAd(recorder, vendor, type, extras);
    }

    /**
     * Keeps how the request ended: "view", "data" or "noAd".
     */
    static class Recorder implements SDKAdLoader.SdkAdRequest {
        String result = "none";
        SDKAdLoader.SdkAdRequestWrapper wrapper;

        @Override
        public void onAdLoaded(AdSdkDataInterface sdkAd) {
            result = "data";
        }

        @Override
        public void onNoAd(SDKAdLoader.SdkAdRequestWrapper request, String reason) {
            result = "noAd";
            wrapper = request;
        }

        @Override
        public void onAdLoaded(AdSdkViewInterface sdkAd, SDKAdLoader.SdkAdRequestWrapper request) {
            result = "view";
        }

        @Override
        public void onAdClicked(AdSdkViewInterface sdkAd, SDKAdLoader.SdkAdRequestWrapper request) {
        }
    }
}
