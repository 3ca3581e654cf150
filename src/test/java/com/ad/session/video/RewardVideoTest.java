/*
 * Tests the reward video that VideoSession plays after a clean, against StandInServer. An api
 * answer opens RewardVideoActivity and plays to the end with its click, 50%, 100% and complete
 * trackers. Closing the loading dialog early leaves no video page. A tips position shows its tips
 * dialog before the page. A gdt SDK answer shows and closes the SDK video. An empty answer reaches
 * onNoAd, and only SDKAdLoader's path shows the error dialog. Each test first registers the
 * vendors with its own reward position. loadRewardAd then builds and connects the session, whose
 * callbacks append to events in the order they fire.
 */
package com.ad.session.video;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.util.ArrayMap;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.ad.AdInitCallback;
import com.ad.AdVendorConfig;
import com.ad.BoAdManager;
import com.ad.SDKAdLoader;
import com.ad.common.AdSdkVendor;
import com.ad.common.RequestType;
import com.ad.config.AdSdkDataInterface;
import com.ad.model.bean.ad.BoringRequestExtras;
import com.ad.model.bean.ad.boring.AdData;
import com.ad.video.RewardVideoPlayer;
import com.ad.view.dialog.RewardVideoLoadErrorDialog;
import com.advertisement.core.R;
import com.obrotix.reward.RewardVideoActivity;
import com.ralrobex.cleanmodule.ads.AdInvoker;
import com.velnovik.ad.RewardActionKey;
import com.velnovik.ad.vendor.GdtAdVendorConfigImpl;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import standin.AdServer;
import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The reward video after a memory clean: VideoSession as AdLoader.loadRewardAd builds it (the
 * ITEM_HIGH_LATER action, loading dialog, no failure dialog), asking the stand-in ad server. The
 * test registers the vendors itself, as CustomApp's list has them but with the reward position
 * under test.
 */
@RunWith(RobolectricTestRunner.class)
public class RewardVideoTest {
    /**
     * Callback log compared in order, so an extra or reordered callback fails the test.
     */
    private final List<String> events = new ArrayList<>();
    private FragmentActivity activity;

    @Before
    public void setUp() {
        StandInServer.start();
        // Cleared so tracked() sees only the trackers this test triggers.
        AdServer.TRACKS.clear();
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    /** Registers the own-ad vendor with this reward position (and GDT), as CustomApp does. */
    private void registerVendors(String rewardPosition, String rewardToken) {
        ArrayMap<String, String> ids = new ArrayMap<>();
        // The reward position and token are stored under the 03 keys, which is where the own-ad
        // vendor is expected to look for the reward position.
        ids.put("end_with_03", rewardPosition);
        ArrayMap<String, String> tokens = new ArrayMap<>();
        tokens.put("token_end_with_03", rewardToken);
        GdtAdVendorConfigImpl gdt = new GdtAdVendorConfigImpl();
        // Gives the GDT vendor an app id so it can register; the sdk test's reward_sdk_gdt answer
        // needs it.
        gdt.gdtAppId = "gdt_app";
        BoAdManager.initAdVendorList(RuntimeEnvironment.getApplication(), Arrays.<AdVendorConfig>asList(
                (AdVendorConfig) AdInvoker.setBoringMap("YOUR_BORING_APP_ID", ids, tokens), gdt),
                new AdInitCallback() {
                    @Override
                    public void onFinish(AdSdkVendor vendor) {
                    }
                });
    }

    private VideoSession loadRewardAd() {
        BoringRequestExtras extras = new BoringRequestExtras();
        extras.action = RewardActionKey.ITEM_HIGH_LATER;
        VideoSession session = new VideoSession.Builder()
                .activity(activity)
                .extras(extras)
                .requestType(RequestType.REWARD_VIDEO)
                .showLoadingDialog(true)
                .showFailureDialog(false)
                .request(new SimpleVideoAdRequest() {
                    @Override
                    public void onAdLoaded(AdSdkDataInterface adData) {
                        events.add("loaded");
                    }

                    @Override
                    public void onNoAd(SDKAdLoader.SdkAdRequestWrapper request, String error) {
                        events.add("noAd " + error);
                    }

                    @Override
                    public void onVideoPageClose() {
                        events.add("closed");
                    }
                })
                .build();
        session.connect();
        // Runs the pending dialog transaction now; without it the loading dialog fragment is not
        // yet findable by its tag.
        activity.getSupportFragmentManager().executePendingTransactions();
        assertNotNull("loading dialog", fragment("rewardVideoLoadingDialog"));
        return session;
    }

    private Fragment fragment(String tag) {
        return activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** Lets the main looper run until the condition holds (the HTTP answers come on other threads). */
    private static void await(String what, Check check) throws InterruptedException {
        // Waits up to 200 × 25 ms, about 5 s, idling the main looper so answers posted from HTTP
        // threads are handled.
        for (int i = 0; i < 200 && !check.ok(); i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(what, check.ok());
    }

    private interface Check {
        boolean ok();
    }

    private static boolean tracked(String kind) {
        for (String track : AdServer.TRACKS) {
            // Matches by prefix after TRACK_PATH, so "complete" matches any complete tracker,
            // while "click?pos=X" requires that position.
            if (track.startsWith(AdServer.TRACK_PATH + kind)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void apiAnswerPlaysTheOwnVideoPageToTheEnd() throws Exception {
        registerVendors("YOUR_BORING_POSITION_ID_03", "YOUR_BORING_TOKEN_03");
        VideoSession session = loadRewardAd();
        await("the own video page opens", new Check() {
            @Override
            public boolean ok() {
                // Peeks rather than pops, so the intent is still there for getNextStartedActivity
                // below.
                Intent next = shadowOf(activity).peekNextStartedActivity();
                return next != null && next.getComponent().getClassName().equals(RewardVideoActivity.class.getName());
            }
        });
        assertNull("loading dialog closed", fragment("rewardVideoLoadingDialog"));
        assertEquals("item_high_later", AdServer.REQUESTS.get(AdServer.REQUESTS.size() - 1).get("action").getAsString());

        Intent intent = shadowOf(activity).getNextStartedActivity();
        AdData ad = (AdData) intent.getSerializableExtra(RewardVideoActivity.EXTRA_AD_DATA);
        String videoUrl = ad.getIncVideo().getVideoUrl();
        assertTrue(videoUrl, videoUrl.startsWith("http://" + System.getProperty("replace.host", "127.0.0.1") + AdServer.MEDIA_PATH));
        // Gives the shadow media player a 4000 ms duration for this URL, which sets the timing of
        // the trackers below.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(videoUrl), new ShadowMediaPlayer.MediaInfo(4000, 0));
        RewardVideoActivity page = Robolectric.buildActivity(RewardVideoActivity.class, intent).setup().get();
        View close = page.findViewById(R.id.tv_reward_video_close);
        // The close button stays hidden and the session reports no completion until playback ends.
        assertEquals(View.GONE, close.getVisibility());
        assertFalse(session.isVideoCompleted());

        RewardVideoPlayer player = page.findViewById(R.id.reward_video_player);
        // A down/up pair 50 ms apart, at mid-width and one third down, is what the player handles
        // as a click.
        float x = player.getWidth() / 2f;
        float y = player.getHeight() / 3f;
        player.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        player.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0));
        await("the click tracker", new Check() {
            @Override
            public boolean ok() {
                return tracked("click?pos=YOUR_BORING_POSITION_ID_03");
            }
        });

        // Three of 4000 ms is 75% played: past the 50% tracker, but no complete tracker yet.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        await("the 50% play tracker", new Check() {
            @Override
            public boolean ok() {
                return tracked("play?pos=YOUR_BORING_POSITION_ID_03&p=50");
            }
        });
        assertFalse(tracked("complete"));

        // Two more seconds bring the total to 5 s, beyond the 4 s duration, so the complete and
        // p=100 trackers fire.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        await("the complete tracker", new Check() {
            @Override
            public boolean ok() {
                return tracked("complete?pos=YOUR_BORING_POSITION_ID_03") && tracked("play?pos=YOUR_BORING_POSITION_ID_03&p=100");
            }
        });
        assertTrue(tracked("impression?pos=YOUR_BORING_POSITION_ID_03"));
        // The page publishes the completed ad in the static sVideoCompleteData, and its id must
        // match the ad that was played.
        assertEquals(ad.getAdId(), RewardVideoActivity.sVideoCompleteData.getAdId());
        assertTrue(session.isVideoCompleted());
        assertEquals(View.VISIBLE, close.getVisibility());
        close.performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void closingTheLoadingDialogBeforeTheApiAnswerPlaysNoVideo() throws Exception {
        registerVendors("YOUR_BORING_POSITION_ID_03", "YOUR_BORING_TOKEN_03");
        // Uses SDKAdLoader's own load path instead of a VideoSession.
        final SDKAdLoader loader = new SDKAdLoader(activity);
        loader.loadRewardVideoAndPlay(activity, "YOUR_BORING_POSITION_ID_03", "YOUR_BORING_TOKEN_03");
        activity.getSupportFragmentManager().executePendingTransactions();
        // the user closes it: its dismiss listener runs before the answer is handled
        DialogFragment loading = (DialogFragment) fragment("rewardVideoLoadingDialog");
        // Calls onDismiss directly so the dismiss listener runs synchronously, before any answer
        // can be handled.
        loading.onDismiss(loading.getDialog());
        await("the answer", new Check() {
            @Override
            public boolean ok() {
                // A non-null result means the answer was handled after the dismissal, so the
                // missing page is not just an unfinished request.
                return loader.getRewardVideoBoringResult() != null;
            }
        });
        assertNull("no video page", shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void tipsShowBeforeTheOwnVideoPage() throws Exception {
        registerVendors("reward_api_tips", "reward_api_tips_token");
        loadRewardAd();
        await("the tips dialog", new Check() {
            @Override
            public boolean ok() {
                return fragment("rewardVideoPlayTipsDialog") != null;
            }
        });
        // No page may start until the tips dialog's start button is pressed.
        assertNull("the page waits for the tips", shadowOf(activity).getNextStartedActivity());
        View tips = fragment("rewardVideoPlayTipsDialog").getView();
        assertEquals("看完视频，点击了解详情即可领取奖励",
                ((TextView) tips.findViewById(R.id.tv_reward_video_play_tips)).getText().toString());
        tips.findViewById(R.id.tv_reward_video_play_tips_start).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(RewardVideoActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void sdkAnswerShowsAndClosesTheSdkVideo() throws Exception {
        registerVendors("reward_sdk_gdt", "reward_sdk_gdt_token");
        final VideoSession session = loadRewardAd();
        await("the SDK video closes", new Check() {
            @Override
            public boolean ok() {
                return events.contains("closed");
            }
        });
        ShadowLooper.idleMainLooper();
        // Exactly a load and then a close, with no noAd; the own video page never opens for an SDK
        // answer.
        assertEquals(Arrays.asList("loaded", "closed"), events);
        assertNull("loading dialog closed", fragment("rewardVideoLoadingDialog"));
        assertNull("no own page", shadowOf(activity).getNextStartedActivity());
        assertTrue(session.isVideoCompleted());
        await("the impression tracker", new Check() {
            @Override
            public boolean ok() {
                return tracked("impression?pos=reward_sdk_gdt");
            }
        });
    }

    @Test
    public void emptyAnswerReportsNoAdAndShowsTheErrorDialog() throws Exception {
        // A position the server does not know answers with "empty data", as the onNoAd message
        // shows.
        registerVendors("no_such_position", "token");
        loadRewardAd();
        await("onNoAd", new Check() {
            @Override
            public boolean ok() {
                return !events.isEmpty();
            }
        });
        assertEquals(Arrays.asList("noAd empty data"), events);
        assertNull("loading dialog closed", fragment("rewardVideoLoadingDialog"));
        // This session was built with showFailureDialog(false); SDKAdLoader's path below is
        // expected to show the error dialog.
        assertNull("the reward after a clean shows no error dialog", fragment("rewardVideoLoadErrorDialog"));

        new SDKAdLoader(activity).loadRewardVideoAndPlay(activity, "no_such_position", "token");
        await("the error dialog", new Check() {
            @Override
            public boolean ok() {
                return fragment("rewardVideoLoadErrorDialog") instanceof RewardVideoLoadErrorDialog;
            }
        });
        assertNull("loading dialog closed", fragment("rewardVideoLoadingDialog"));
    }
}
