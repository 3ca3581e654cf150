/*
 * Walks a fresh install through its start: the privacy dialog on the launch activity, the
 * permission guide, a second launch once storage is granted, and the home screen with its routes
 * and tabs. Each test first clears the cached preference statics, so an agreement saved by an
 * earlier test cannot skip the dialog, and it sets fixed memory info. Started intents are only
 * recorded, so the tests build each next activity themselves and check what was started through
 * started().
 */
package com.ralrobex.hailiangsuqing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.DialogFragment;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.base.common.tools.SharedPreferenceUtil;
import com.ralrobex.cleanmodule.Constant;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.TimeUnit;

/** The start as a new user meets it: consent, permission guide, splash and home. */
@RunWith(RobolectricTestRunner.class)
public class LaunchFlowTest {

    @Before
    public void freshInstall() {
        // the one preference store caches the first Application it saw; each test has its own
        ReflectionHelpers.setStaticField(SharedPreferenceUtil.class, "preferences", null);
        ReflectionHelpers.setStaticField(SharedPreferenceUtil.class, "editor", null);
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        memory.totalMem = 4L << 30;
        // 3 << 29 bytes is 1.5 GiB free out of 4 GiB.
        memory.availMem = 3L << 29;
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
    }

    /**
     * Idles first so pending fragment transactions and posted work have run before the lookup;
     * returns null when no fragment has the tag, which the second-launch check relies on.
     */
    private static Dialog privacyDialog(Activity activity, String tag) {
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment fragment = (DialogFragment) activity.getFragmentManager().findFragmentByTag(tag);
        return fragment == null ? null : fragment.getDialog();
    }

    /**
     * Consumes the next recorded intent and returns the class it names, or null when nothing was
     * started.
     */
    private static Class<?> started(Activity activity) throws ClassNotFoundException {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : Class.forName(intent.getComponent().getClassName());
    }

    @Test
    public void firstRunAgreesThenTheGuideAsksForStorageAndGoesHome() throws Exception {
        Activity splash = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        Dialog dialog = privacyDialog(splash, "privacyAgreementDialog");
        assertTrue(dialog.isShowing());
        // its three links: user agreement and privacy policy open the web page, the rules their page
        Spanned content = (Spanned) ((TextView) dialog.findViewById(R.id.tv_content)).getText();
        // The content text carries exactly three clickable spans, in text order.
        ClickableSpan[] links = content.getSpans(0, content.length(), ClickableSpan.class);
        assertEquals(3, links.length);
        // Widening the span by one character on each side makes the check include the brackets
        // around the first link's text.
        assertEquals("《用户协议》", content.subSequence(content.getSpanStart(links[0]) - 1, content.getSpanEnd(links[0]) + 1).toString());
        // onClick is called directly with the content view as its widget, instead of simulating a
        // touch at the span's position.
        links[2].onClick(dialog.findViewById(R.id.tv_content));
        assertEquals(com.cylalix.oergs.activity.PermissionDescriptionRouteActivity.class, started(splash));

        dialog.findViewById(R.id.tv_agree).performClick();
        // Agreeing starts the permission guide and finishes the launch activity.
        assertEquals(PermissionRequestActivity.class, started(splash));
        assertTrue(splash.isFinishing());

        // Built fresh, because the recorded intent was never launched.
        Activity guide = Robolectric.buildActivity(PermissionRequestActivity.class).setup().get();
        guide.findViewById(R.id.tv_open_permission).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(guide).getLastRequestedPermission();
        assertEquals(Constant.REQUEST_PERMISSION_CODE, request.requestCode);
        assertTrue(java.util.Arrays.asList(request.requestedPermissions).contains(Manifest.permission.WRITE_EXTERNAL_STORAGE));
        // A new int array is all zeros, and 0 is PERMISSION_GRANTED, so this reports every
        // requested permission as granted.
        guide.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[request.requestedPermissions.length]);
        assertEquals(CleanWasteActivity.class, started(guide));

        // the next start asks nothing more: with storage granted the splash goes home, after its
        // ad where the stand-in ad server is up (the ad's countdown ends within 5 s)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Constant.STORAGE);
        Activity again = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        // The agreement given earlier in this same test keeps the dialog from appearing on the
        // second launch.
        assertNull(privacyDialog(again, "privacyAgreementDialog"));
        // home after the splash ad, when the stand-in ad server runs, or at once without an ad
        shadowOf(Looper.getMainLooper()).idleFor(12, TimeUnit.SECONDS);
        assertEquals(CleanWasteActivity.class, started(again));
    }

    @Test
    public void declinedTermsAskAgainAndDecliningAgainClosesTheApp() throws Exception {
        Activity splash = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        // Declining the first dialog opens the reconfirm dialog rather than closing the app.
        privacyDialog(splash, "privacyAgreementDialog").findViewById(R.id.tv_not_use).performClick();
        Dialog reconfirm = privacyDialog(splash, "privacyReconfirmDialog");
        assertTrue(reconfirm.isShowing());
        reconfirm.findViewById(R.id.tv_not_use).performClick();
        assertTrue(splash.isFinishing());
        // Declining twice finishes the launch activity without starting any page.
        assertNull(started(splash));

        // A later launch in the same test still shows the dialog, since declining saved no
        // agreement.
        Activity second = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        privacyDialog(second, "privacyAgreementDialog").findViewById(R.id.tv_not_use).performClick();
        privacyDialog(second, "privacyReconfirmDialog").findViewById(R.id.tv_agree).performClick();
        // Agreeing in the reconfirm dialog leads to the guide, just as agreeing in the first
        // dialog does.
        assertEquals(PermissionRequestActivity.class, started(second));
    }

    @Test
    public void homeShowsTheDashboardAndTheMineTabAndOpensEachPageThroughItsRoute() throws Exception {
        // Built directly, skipping the launch flow; idling afterwards lets the lists lay out their
        // rows.
        Activity home = Robolectric.buildActivity(CleanWasteActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // no clean in the last ten minutes: the need-clean header with its clean button
        assertTrue(home.findViewById(R.id.btn_clean).isShown());
        home.findViewById(R.id.btn_clean).performClick();
        assertEquals(com.cylalix.oergs.activity.WasteScanRouteActivity.class, started(home));
        home.findViewById(R.id.iv_setting).performClick();
        assertEquals(com.cylalix.oergs.activity.SettingsRouteActivity.class, started(home));

        android.support.v7.widget.RecyclerView clean = home.findViewById(R.id.rv_clean);
        android.support.v7.widget.RecyclerView tools = home.findViewById(R.id.rv_extra_func);
        // Two cleaning rows are shown, but only the first is clicked.
        assertEquals(2, clean.getAdapter().getItemCount());
        clean.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(com.cylalix.oergs.activity.CleaningRouteActivity.class, started(home));
        // The order must match the adapter positions, because row i is expected to open page i.
        Class<?>[] toolPages = {com.cylalix.oergs.activity.DeviceInfoRouteActivity.class,
                com.cylalix.oergs.activity.AppInfoRouteActivity.class, com.cylalix.oergs.activity.ClipListRouteActivity.class};
        assertEquals(toolPages.length, tools.getAdapter().getItemCount());
        for (int i = 0; i < toolPages.length; i++) {
            tools.findViewHolderForAdapterPosition(i).itemView.performClick();
            assertEquals(toolPages[i], started(home));
        }

        // The owner tab switches the ViewPager to its second page, where the version text is
        // shown.
        home.findViewById(R.id.tv_tab_owner).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TextView version = home.findViewById(R.id.tv_app_version);
        assertTrue(version.isShown());
        assertEquals("v4.2.0", version.getText().toString());
        assertEquals(1, ((android.support.v4.view.ViewPager) home.findViewById(R.id.vp_home)).getCurrentItem());
        home.findViewById(R.id.ll_about_container).performClick();
        // The intent is kept so the about page can be built with its extras, which carry the title
        // it displays.
        Intent about = shadowOf(home).getNextStartedActivity();
        Activity page = Robolectric.buildActivity(com.cylalix.oergs.activity.AboutUsRouteActivity.class, about).setup().get();
        // Reuses the settings helper, so the about page is held to the same title and back checks.
        com.ralrobex.cleanmodule.view.settings.SettingsPagesTest.assertTitleAndBack(page, "关于");
    }
}
