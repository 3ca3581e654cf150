/*
 * Tests the ad network layer against StandInServer: that the app's start registered the four
 * vendors, that an own-ad answer is parsed into AdData with the countdown, and that a wrong token
 * reaches onFail. request() calls AdNetworkResp.requestBoringAd and polls the main looper until
 * one of the callbacks fills result or failure. The tests then read those fields and the last
 * request body recorded in AdServer.REQUESTS.
 */
package com.ad.network;

import android.os.Looper;

import com.ad.BoAdManager;
import com.ad.common.AdSdkVendor;
import com.ad.model.bean.ad.BoringRequestExtras;
import com.ad.model.bean.ad.boring.AdData;
import com.ad.model.bean.ad.boring.AdDataResult;
import com.ad.model.source.SimpleHttpCallback;
import com.google.gson.JsonObject;
import com.ralrobex.hailiangsuqing.CustomApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.security.MessageDigest;
import java.util.List;

import standin.AdServer;
import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AdNetworkRespTest {
    /**
     * Set only by onSuccess and null until then; JUnit builds a new test instance per method, so
     * no answer leaks between tests.
     */
    private AdDataResult<List<AdData>> result;
    /**
     * Error text from onFail; the polling loop stops as soon as either this field or result is
     * non-null.
     */
    private String failure;

    @Before
    public void setUp() {
        StandInServer.start();
    }

    @Test
    public void theStartRegistersTheVendors() {
        // App.onCreate → AdInvoker → AdRegister → BoAdManager, with CustomApp's four vendor configs
        assertSame(RuntimeEnvironment.getApplication(), BoAdManager.getApplication());
        // Every one of these four vendors must have a registered config, and the vendor name
        // serves as the failure message.
        for (AdSdkVendor vendor : new AdSdkVendor[]{AdSdkVendor.BORING_API, AdSdkVendor.GDT, AdSdkVendor.KUAISHOU, AdSdkVendor.TOUTIAO}) {
            assertNotNull(vendor.name(), BoAdManager.getAdVendor(vendor));
        }
    }

    @Test
    public void ownAdOfAKnownPositionComesBackParsed() throws Exception {
        request("YOUR_BORING_POSITION_ID_03", "YOUR_BORING_TOKEN_03");

        AdData ad = result.getData().get(0);
        assertEquals("api", ad.getType());
        assertTrue(ad.getCreatives().get(0).getUrl().endsWith("/ad/media/creative.png"));
        assertTrue(ad.getIncVideo().getVideoUrl().endsWith("/ad/media/video.mp4"));
        assertEquals(15, result.getCountdown());
        // The last body the server received. Its auth field must be the uppercase MD5 hex of
        // requestId followed by the token, and requestId starts with the position id.
        JsonObject sent = AdServer.REQUESTS.get(AdServer.REQUESTS.size() - 1);
        String requestId = sent.get("requestId").getAsString();
        assertTrue(requestId.startsWith("YOUR_BORING_POSITION_ID_03"));
        assertEquals(md5Upper(requestId + "YOUR_BORING_TOKEN_03"), sent.get("auth").getAsString());
    }

    @Test
    public void wrongTokenComesBackAsOnFail() throws Exception {
        request("YOUR_BORING_POSITION_ID_03", "not_the_token");

        // A token that does not match the position comes back through onFail with "empty data",
        // not as an exception or a success with no items.
        assertEquals("empty data", failure);
    }

    private void request(String posId, String token) throws InterruptedException {
        AdNetworkResp.requestBoringAd(posId, token, new BoringRequestExtras(), new SimpleHttpCallback<AdDataResult<List<AdData>>>() {
            @Override
            public void onSuccess(AdDataResult<List<AdData>> data) {
                result = data;
            }

            @Override
            public void onFail(int httpStatus, String error) {
                failure = error;
            }
        });
        // Waits at most 200 × 50 ms, about 10 s. If no callback arrives, both fields stay null and
        // the test's assertions fail on null.
        for (int i = 0; i < 200 && result == null && failure == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Builds two uppercase hex digits per digest byte, so the 16-byte MD5 digest becomes 32
     * characters. %02X on a byte prints its unsigned value, so (byte) -1 becomes "FF" and 10
     * becomes "0A".
     */
    private static String md5Upper(String text) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"))) {
            hex.append(String.format("%02X", b));
        }
        return hex.toString();
    }
}
