package com.velnovik.ad;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.advertisement.core.R;
import com.base.common.tools.SharedPreferenceUtil;
import com.cylalix.oergs.activity.WasteScanRouteActivity;
import com.google.gson.JsonObject;
import com.ralrobex.cleanmodule.Constant;
import com.ralrobex.cleanmodule.presenter.manager.WasteToolsManager;
import com.ralrobex.hailiangsuqing.CleanWasteActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.concurrent.Callable;

import standin.AdServer;
import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app's in-page ads as its screens load them (AdInvoker → AdRegister → AdLoader): the inner ad
 * of the stand-in server's position 05 and the interstitial of its position 17.
 */
@RunWith(RobolectricTestRunner.class)
public class AdLoaderTest {

    @Before
    public void setUp() {
        StandInServer.start();
        // Clears the recorded tracking URLs so hit only sees this test's requests.
        AdServer.TRACKS.clear();
        // the app's preference store keeps the first test's preferences in statics
        ReflectionHelpers.setStaticField(SharedPreferenceUtil.class, "preferences", null);
        ReflectionHelpers.setStaticField(SharedPreferenceUtil.class, "editor", null);
    }

    @After
    public void tearDown() {
        // Drops overrides such as the template answer of the second test, so they do not reach
        // later tests.
        AdServer.POSITIONS.clear();
    }

    private static void waitFor(Callable<Boolean> done) throws Exception {
        // Up to 200 rounds of 50 ms, about ten seconds, before the final assertion fails.
        for (int i = 0; i < 200 && !done.call(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.call());
    }

    /**
     * True when any recorded URL contains the given text, for example
     * "click?pos=YOUR_BORING_POSITION_ID_05".
     */
    private static boolean hit(String track) {
        for (String url : AdServer.TRACKS) {
            if (url.contains(track)) {
                return true;
            }
        }
        return false;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void homeShowsTheSelfRenderedInnerAdWhoseClickIsTrackedAndTheInterstitial() throws Exception {
        WasteToolsManager.changeWasteClean();
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        // 4L << 30 is 4 GiB total, and 3L << 29 is 1.5 GiB available.
        memory.totalMem = 4L << 30;
        memory.availMem = 3L << 29;
        // Set on the shadow ActivityManager, so the home screen's memory query returns these
        // values.
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE))
                .setMemoryInfo(memory);
        CleanWasteActivity home = Robolectric.buildActivity(CleanWasteActivity.class).setup().get();
        final ViewGroup container = home.findViewById(com.ralrobex.layoutmodule.R.id.ad_container);

        // The self-rendered ad's views are inflated into the container only after the server
        // answers.
        waitFor(() -> container.findViewById(R.id.ad_title) != null);
        assertEquals("tt_native_05", text(container, R.id.ad_title));
        assertEquals("穿山甲广告 tt_native_05", text(container, R.id.ad_content));
        assertEquals("立即查看", text(container, R.id.ad_creative_button));
        // The impression for position 05 is reported to the server after the ad is shown.
        waitFor(() -> hit("impression?pos=YOUR_BORING_POSITION_ID_05"));

        // The interstitial appears as a Dialog. The wait lasts until the latest dialog is also
        // showing.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog interstitial = ShadowDialog.getLatestDialog();
        // The first child of the dialog's content view is the rendered interstitial, a TextView
        // holding its position name.
        View shown = ((ViewGroup) interstitial.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("gdt_interstitial_17", ((TextView) shown).getText().toString());

        container.findViewById(R.id.ad_native_ad_content_view).performClick();
        // The click is reported for position 05, and after that the ad view is gone from the
        // container.
        waitFor(() -> hit("click?pos=YOUR_BORING_POSITION_ID_05"));
        assertNull(container.findViewById(R.id.ad_native_ad_content_view));
    }

    @Test
    public void scanResultShowsATemplateInnerAdThatADislikeRemoves() throws Exception {
        // Makes the server answer position 05 with a template-style ad from the toutiao source,
        // named tt_express_05.
        JsonObject template = new JsonObject();
        template.addProperty("token", "YOUR_BORING_TOKEN_05");
        template.addProperty("answer", "sdk");
        template.addProperty("source", "toutiao");
        template.addProperty("sdkStyle", "TEMPLATE");
        template.addProperty("adPositionId", "tt_express_05");
        AdServer.POSITIONS.put("YOUR_BORING_POSITION_ID_05", template);
        // Lets the scan read external storage.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Constant.STORAGE);
        // AsyncTasks run inline on the calling thread, so the scan's background steps finish
        // within the looper idles below.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // A 2 MiB (2,097,152 byte) apk under Download gives the scan something to report and
        // clean.
        File junk = new File(Environment.getExternalStorageDirectory(), "Download/c.apk");
        junk.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(junk)) {
            out.write(new byte[2 * 1024 * 1024]);
        }

        WasteScanRouteActivity scan = Robolectric.buildActivity(WasteScanRouteActivity.class).setup().get();
        // Six seconds of virtual time for the scan to finish before the clean button is pressed,
        // then two more for the clean to complete.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        scan.findViewById(com.ralrobex.cleanmodule.R.id.clean_button).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        final ViewGroup container = scan.findViewById(com.ralrobex.cleanmodule.R.id.clean_complete_ad_container);

        // The template ad is ready once the content view holds a TextView as its first child.
        waitFor(() -> container.findViewById(R.id.ad_native_ad_content_view) != null
                && ((ViewGroup) container.findViewById(R.id.ad_native_ad_content_view)).getChildAt(0) instanceof TextView);
        TextView adView = (TextView) ((ViewGroup) container.findViewById(R.id.ad_native_ad_content_view)).getChildAt(0);
        assertEquals("tt_express_05", adView.getText().toString());

        adView.performLongClick();
        // The long click removes the content view at once, with no looper idle needed.
        assertNull(container.findViewById(R.id.ad_native_ad_content_view));
    }
}
