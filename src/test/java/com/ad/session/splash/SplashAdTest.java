/*
 * Drives LaunchActivity's splash flow against StandInServer, with each test steering what the
 * server answers for the splash position. The own ad shows its image and countdown, opens
 * WebAdActivity on click and goes home after the countdown. A toutiao splash is skipped through
 * its own skip text, and its click-eye then moves to the next screen. A gdt splash is dismissed
 * through the skip layout. A position with no ad goes home before the countdown ends.
 * splashPosition rewrites the own-ad vendor's 01 id and token. assertHome checks that
 * CleanWasteActivity is the next started activity and that LaunchActivity is finishing.
 */
package com.ad.session.splash;

import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ad.BoAdManager;
import com.ad.common.AdSdkVendor;
import com.ad.session.splash.eyeclick.SplashClickEyeWrapper;
import com.advertisement.core.R;
import com.base.common.tools.SharedPreferenceUtil;
import com.obrotix.web.WebAdActivity;
import com.ralrobex.cleanmodule.Constant;
import com.ralrobex.hailiangsuqing.CleanWasteActivity;
import com.ralrobex.hailiangsuqing.LaunchActivity;
import com.velnovik.ad.SplashEyeClickUtil;
import com.velnovik.ad.vendor.BoringAdVendorImpl;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import standin.AdServer;
import standin.StandInServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start shows the splash ad the stand-in ad server names for the splash position, then
 * goes home.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashAdTest {
    private Application app;

    @Before
    public void setUp() {
        StandInServer.start();
        app = RuntimeEnvironment.getApplication();
        // the app's preference store keeps an earlier test's preferences in statics
        ReflectionHelpers.setStaticField(SharedPreferenceUtil.class, "preferences", null);
        ReflectionHelpers.setStaticField(SharedPreferenceUtil.class, "editor", null);
        // Set after the statics are cleared so the value lands in this test's store. Together with
        // the storage permissions granted below, these are the launch preconditions every test
        // starts from.
        SharedPreferenceUtil.putBoolean(app, "privacy_agreed", true);
        shadowOf(app).grantPermissions(Constant.STORAGE);
        // Clearing TRACKS makes hits() count only this test's tracker calls.
        AdServer.TRACKS.clear();
    }

    @Test
    public void startShowsTheOwnSplashAdWithItsCountdownThenGoesHome() throws Exception {
        LaunchActivity activity = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        View splash = splashView(activity);
        // Waits until the image has been loaded as a bitmap and the 01 impression tracker has been
        // hit exactly once.
        waitFor(() -> ((ImageView) splash.findViewById(R.id.img_splash_ad)).getDrawable() instanceof BitmapDrawable
                && hits("impression?pos=YOUR_BORING_POSITION_ID_01") == 1);
        assertEquals(View.VISIBLE, splash.findViewById(R.id.skip_layout).getVisibility());
        // The own ad's countdown is expected to start at 5 seconds.
        assertEquals("5", ((TextView) splash.findViewById(R.id.skip_seconds)).getText().toString());

        splash.findViewById(R.id.splash_ad_wrapper).performClick();
        assertEquals(WebAdActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Three seconds of looper time is still inside the 5-second countdown, so nothing has
        // started yet. A further 3 s brings the total to 6 s, which is past it.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertNull(shadowOf(activity).getNextStartedActivity());
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertHome(activity);
    }

    @Test
    public void toutiaoAnswerShowsItsSplashUntilSkippedAndItsClickEyeOnTheNextScreen() throws Exception {
        splashPosition("STANDIN_SPLASH_TOUTIAO");
        LaunchActivity activity = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        ViewGroup wrapper = splashView(activity).findViewById(R.id.splash_ad_wrapper);
        // The wrapper is expected to hold two children once the SDK adds its splash view, which is
        // the second child.
        waitFor(() -> wrapper.getChildCount() == 2);
        View ttSplash = wrapper.getChildAt(1);
        assertEquals("tt_splash", text(ttSplash).get(0));
        // The app's own skip layout stays hidden because the SDK's splash view has its own skip
        // text.
        assertEquals(View.GONE, splashView(activity).findViewById(R.id.skip_layout).getVisibility());

        clickText(ttSplash, "跳过");
        assertHome(activity);

        FragmentActivity next = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ViewGroup content = next.findViewById(android.R.id.content);
        List<View> added = new ArrayList<>();
        // Records every view added to the next screen's content, so the test can find the
        // click-eye container the SDK adds.
        content.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                added.add(child);
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
            }
        });
        boolean[] finished = {false};
        SplashEyeClickUtil.showSplashEyeClick(next, () -> finished[0] = true);
        // After showSplashEyeClick, the toutiao splash view sits directly under the next
        // activity's decor view.
        assertSame(next.getWindow().getDecorView(), ttSplash.getParent());

        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // the shrunk splash sat in a small view of the content until the SDK finished the eye
        assertEquals(1, added.size());
        View eye = added.get(0);
        assertSame(eye, ttSplash.getParent());
        assertTrue(eye.getLayoutParams().width > 0 && eye.getLayoutParams().width < content.getWidth() / 2);
        assertTrue(finished[0]);
        assertNull(eye.getParent());
        assertNull(SplashClickEyeWrapper.getInstance().getSplashAd());
    }

    @Test
    public void gdtAnswerShowsItsSplashUntilDismissed() throws Exception {
        splashPosition("STANDIN_SPLASH_GDT");
        LaunchActivity activity = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        ViewGroup wrapper = splashView(activity).findViewById(R.id.splash_ad_wrapper);
        waitFor(() -> wrapper.getChildCount() == 2);
        assertEquals("gdt_splash", text(wrapper.getChildAt(1)).get(0));

        splashView(activity).findViewById(R.id.skip_layout).performClick();
        assertHome(activity);
    }

    @Test
    public void noAdGoesHomeBeforeTheCountdownEnds() throws Exception {
        splashPosition("STANDIN_NO_SUCH_POSITION");
        LaunchActivity activity = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        long start = SystemClock.uptimeMillis();
        // Up to 500 steps, each advancing the main looper 10 ms. A run that exhausts every step
        // covers exactly 5000 ms and so fails the "< 5000" check below.
        for (int i = 0; i < 500 && !activity.isFinishing(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
        }
        assertTrue(SystemClock.uptimeMillis() - start < 5000);
        assertHome(activity);
    }

    /**
     * Points the own-ad vendor's 01 id and token at the given values and rebuilds its id and token
     * maps so the next launch requests that id.
     */
    private static void splashPosition(String id) {
        BoringAdVendorImpl boring = (BoringAdVendorImpl) BoAdManager.getAdVendor(AdSdkVendor.BORING_API);
        boring.setEndWith01(id);
        boring.setTokenEndWith01("STANDIN_SPLASH_TOKEN");
        boring.initIdMap();
        boring.initTokenMap();
    }

    private static View splashView(FragmentActivity activity) {
        // The splash UI lives in the fragment tagged "Splash"; a missing fragment makes this
        // throw.
        return activity.getSupportFragmentManager().findFragmentByTag("Splash").getView();
    }

    private static void assertHome(LaunchActivity activity) {
        // Runs posted tasks first, so a pending start of the home activity is recorded before it
        // is read.
        shadowOf(getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CleanWasteActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    /**
     * Collects TextView texts depth-first, in child order, so index 0 is the first text in the
     * subtree.
     */
    private static List<String> text(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(text(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /**
     * Clicks every TextView in the subtree whose text matches; it does not stop after the first
     * match.
     */
    private static void clickText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            view.performClick();
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                clickText(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }

    /**
     * Counts the recorded tracker URLs that contain the given fragment, so a repeated impression
     * would count twice.
     */
    private static long hits(String track) {
        return AdServer.TRACKS.stream().filter(t -> t.contains(track)).count();
    }

    /**
     * Polls up to 200 × 50 ms, idling the main looper each time, and fails with "timed out" if the
     * condition never holds.
     */
    private static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 200 && !condition.call(); i++) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idle();
        }
        assertTrue("timed out", condition.call());
    }
}
