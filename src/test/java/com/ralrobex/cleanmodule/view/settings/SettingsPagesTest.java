package com.ralrobex.cleanmodule.view.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.cylalix.oergs.activity.AboutUsRouteActivity;
import com.cylalix.oergs.activity.FeedbackRouteActivity;
import com.cylalix.oergs.activity.SettingsRouteActivity;
import com.ralrobex.cleanmodule.R;
import com.ralrobex.cleanmodule.model.Params;
import com.ralrobex.cleanmodule.presenter.manager.JumpManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** CustomApp doesn't compile yet, so the tests run on a plain Application. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SettingsPagesTest {

    /** Opens the page the way JumpManager does: the Params go in as EXTRA_PAGE_PARAMS. */
    static <T extends Activity> T open(Class<T> page, String title, String url) {
        Application app = RuntimeEnvironment.getApplication();
        Params params = new Params();
        params.setTitle(title);
        params.setUrl(url);
        JumpManager.openActivity(app, page, params);
        Intent intent = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(page, intent).setup().get();
    }

    static void assertTitleAndBack(Activity page, String title) {
        assertEquals(title, ((TextView) page.findViewById(R.id.tv_top_title)).getText().toString());
        page.findViewById(R.id.ll_top_back_container).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void aboutShowsTheAppVersion() {
        AboutUsActivity page = open(AboutUsRouteActivity.class, "关于", null);
        assertEquals("v4.2.0", ((TextView) page.findViewById(R.id.tv_app_version)).getText().toString());
        assertTitleAndBack(page, "关于");
    }

    @Test
    public void feedbackShowsItsTitleAndBackCloses() {
        FeedbackActivity page = open(FeedbackRouteActivity.class, "意见反馈", null);
        assertTitleAndBack(page, "意见反馈");
    }

    @Test
    public void settingsShowsItsTitleAndBackCloses() {
        SettingsActivity page = open(SettingsRouteActivity.class, "设置", null);
        assertTitleAndBack(page, "设置");
    }
}
