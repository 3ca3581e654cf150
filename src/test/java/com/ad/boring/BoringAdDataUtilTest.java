package com.ad.boring;

import android.os.Looper;
import android.support.v4.app.FragmentActivity;

import com.ad.ClickEventTracker;
import com.ad.model.bean.ad.BoringRequestExtras;
import com.ad.model.bean.ad.boring.AdData;
import com.ad.model.bean.ad.boring.AdDataResult;
import com.ad.model.source.SimpleHttpCallback;
import com.ad.network.AdNetworkResp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import standin.AdServer;
import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BoringAdDataUtilTest {
    private AdData ad;

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
        AdServer.TRACKS.clear();                                 // other tests hit this position's trackers too
        AdNetworkResp.requestBoringAd("YOUR_BORING_POSITION_ID_01", "YOUR_BORING_TOKEN_01", new BoringRequestExtras(),
                new SimpleHttpCallback<AdDataResult<List<AdData>>>() {
                    @Override
                    public void onSuccess(AdDataResult<List<AdData>> data) {
                        ad = data.getData().get(0);
                    }

                    @Override
                    public void onFail(int httpStatus, String error) {
                    }
                });
        for (int i = 0; i < 200 && ad == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void impressionAndClickTrackersFireOnceWithTheirMacrosFilled() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ClickEventTracker.ClickEvent click = new ClickEventTracker.ClickEvent();
        click.downX = 10;
        click.downY = 20;
        click.upX = 11;
        click.upY = 21;
        click.upTime = 1234567890123L;
        BoringAdDataUtil.ClickParam param = new BoringAdDataUtil.ClickParam();
        param.clickEvent = click;

        for (int i = 0; i < 2; i++) {
            BoringAdDataUtil.onExpose(activity, ad);
            BoringAdDataUtil.onClick(activity, ad, param);
        }

        List<String> hits = new ArrayList<>();
        for (int i = 0; i < 100 && hits.size() < 2; i++) {
            Thread.sleep(50);
            hits.clear();
            for (String track : AdServer.TRACKS) {
                if (track.contains("pos=YOUR_BORING_POSITION_ID_01")) {
                    hits.add(track);
                }
            }
        }
        Thread.sleep(200);
        int impressions = 0;
        int clicks = 0;
        for (String track : AdServer.TRACKS) {
            if (track.startsWith("/ad/track/impression?pos=YOUR_BORING_POSITION_ID_01")) {
                impressions++;
                assertTrue(track, track.matches(".*&ts=\\d{13}$"));
            } else if (track.startsWith("/ad/track/click?pos=YOUR_BORING_POSITION_ID_01")) {
                clicks++;
                assertTrue(track, track.endsWith("&down=10,20&up=11,21&ts=1234567890123"));
            }
        }
        assertEquals(1, impressions);
        assertEquals(1, clicks);
    }
}
