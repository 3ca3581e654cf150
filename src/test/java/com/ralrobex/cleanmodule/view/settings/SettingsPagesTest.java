/*
 * Opens the settings pages the way the app does, through JumpManager with a Target type and
 * Params. It then starts the recorded intent as a real activity and checks what the page shows.
 * Each page must show its top title and finish when its back container is clicked. The web page
 * checks also cover the URL given to the WebView, with the run parameters appended. startNext and
 * assertTitleAndBack are static so that other tests can reuse them.
 */
package com.ralrobex.cleanmodule.view.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.base.arouterconfig.ARouterUtil;
import com.ralrobex.cleanmodule.Constant;
import com.ralrobex.cleanmodule.R;
import com.ralrobex.cleanmodule.model.Params;
import com.ralrobex.cleanmodule.model.Target;
import com.ralrobex.cleanmodule.presenter.manager.JumpManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingsPagesTest {
    /**
     * Taken from RuntimeEnvironment in setUp; JumpManager starts pages from it, so the started
     * intents are recorded on its shadow.
     */
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    /** Starts the page the app asked for, with the intent it built. */
    static Activity startNext(Application app) throws Exception {
        // Consumes the next intent the app recorded; if nothing was started it is null, and the
        // next line throws.
        Intent intent = shadowOf(app).getNextStartedActivity();
        // asSubclass throws ClassCastException if the named class is not an Activity.
        Class<? extends Activity> page = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // Building with the recorded intent keeps its extras, such as the Params, available to the
        // started page.
        return Robolectric.buildActivity(page, intent).setup().get();
    }

    /**
     * Builds the Target and Params the way callers in the app do: the type picks the page, and the
     * title and url travel in Params.
     */
    private Activity jump(String type, String title, String url) throws Exception {
        Target target = new Target();
        target.setType(type);
        Params params = new Params();
        params.setTitle(title);
        params.setUrl(url);
        JumpManager.jump(app, target, params);
        return startNext(app);
    }

    public static void assertTitleAndBack(Activity page, String title) {
        assertEquals(title, ((TextView) page.findViewById(R.id.tv_top_title)).getText().toString());
        // The back container must finish the page itself, since no real back navigation happens.
        page.findViewById(R.id.ll_top_back_container).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void aboutShowsTheAppVersion() throws Exception {
        Activity page = jump("about", "关于", null);
        assertTrue(page instanceof AboutUsActivity);
        assertEquals("v4.2.0", ((TextView) page.findViewById(R.id.tv_app_version)).getText().toString());
        assertTitleAndBack(page, "关于");
    }

    @Test
    public void feedbackShowsItsTitle() throws Exception {
        Activity page = jump("feedback", "意见反馈", null);
        assertTrue(page instanceof FeedbackActivity);
        assertTitleAndBack(page, "意见反馈");
    }

    @Test
    public void settingsShowsItsTitle() throws Exception {
        Params params = new Params();                            // as BaseWasteFragment.toSetting
        params.setTitle("设置");
        // This page is looked up by its route path and opened directly, not chosen through a
        // Target type.
        JumpManager.openActivity(app, ARouterUtil.getClassByPath("/clean/page/SettingsActivity"), params);
        Activity page = startNext(app);
        assertTrue(page instanceof SettingsActivity);
        assertTitleAndBack(page, "设置");
    }

    @Test
    public void webPageLoadsTheUrlWithTheRunParams() throws Exception {
        Activity page = jump("chrome", "用户协议", Constant.USER_PROTOCOL);
        WebView webView = (WebView) page.findViewById(R.id.webview_chrome);
        // Guards the expected string below: because the URL already has a query, the run
        // parameters are joined to it with '&'.
        assertTrue(Constant.USER_PROTOCOL.contains("?"));
        // The appended parameters are the app version, the channel id, the package name and the
        // app type, in that order.
        assertEquals(Constant.USER_PROTOCOL + "&appVersion=4.2.0&chanId=-1&packName=com.ralrobex.hailiangsuqing&appType="
                + Constant.appType, shadowOf(webView).getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        assertTitleAndBack(page, "用户协议");
    }

    @Test
    public void aUrlWithoutQueryGetsTheParamsAfterAQuestionMark() throws Exception {
        // A loopback URL with no query, so the same parameters must follow a '?' instead.
        Activity page = jump("chrome", "网页", "http://127.0.0.16/page");
        WebView webView = (WebView) page.findViewById(R.id.webview_chrome);
        assertEquals("http://127.0.0.16/page?appVersion=4.2.0&chanId=-1&packName=com.ralrobex.hailiangsuqing&appType="
                + Constant.appType, shadowOf(webView).getLastLoadedUrl());
    }
}
