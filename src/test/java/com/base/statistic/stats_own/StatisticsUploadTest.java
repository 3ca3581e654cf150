/*
 * Checks that statistic events reach the collector on the local server with the right path and
 * fields. The first test clears the HTTP client by reflection, so an event sent first has to wait
 * in the queue. It then runs the app's network set-up and expects that queued event to be
 * delivered, followed by a click event carrying the app's common parameters. The second test
 * checks that ad events go to a separate report path.
 */
package com.base.statistic.stats_own;

import com.base.common.arch.http.HttpRequestManager;
import com.base.config.multiapps.Config;
import com.ralrobex.cleanmodule.App;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import standin.StandInServer;
import standin.StatsCollector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StatisticsUploadTest {

    @Before
    public void up() {
        StandInServer.start();
    }

    @Test
    public void eventMadeBeforeHttpIsUpWaitsAndIsSentWithTheAppsCommonParams() throws Exception {
        // the HTTP layer not up yet, as before the app's start has set it up
        Field client = HttpRequestManager.class.getDeclaredField("client");
        // The field is private and static, so access is opened and null is set with no instance.
        client.setAccessible(true);
        client.set(null, null);
        new StateStatistic.Builder().setState("queued").setTag("early-state").build().sendStatistic();
        // With no client, the event stays in QueueStatistic's queue instead of being sent.
        assertTrue(QueueStatistic.mLinkedQueue.size() > 0);

        ((App) RuntimeEnvironment.getApplication()).initNetWork(); // the app's HTTP set-up, as its start runs it

        // Waits up to 5000 ms for an event whose tag field equals early-state.
        StatsCollector.Event early = StatsCollector.await("tag", "early-state", 5000);
        assertNotNull("the queued event never reached the collector", early);
        assertEquals("/data/report/client", early.path);
        assertEquals("state", early.fields.get("type"));

        new ClickStatistic.Builder().setCType("test_click").setPageId("home").setOp("ok").build().sendStatistic();
        StatsCollector.Event click = StatsCollector.await("cType", "test_click", 5000);
        assertNotNull(click);
        assertEquals("click", click.fields.get("type"));
        assertEquals("ok", click.fields.get("op"));
        // The builder sets only cType, page id and op, so verCode, chanId, appType, os, deviceId
        // and packName must come from the app's common parameters.
        assertEquals("4.2.0", click.fields.get("verCode"));
        assertEquals(Config.publishId, click.fields.get("chanId"));
        assertEquals("hailiangsuqing", click.fields.get("appType"));
        assertEquals("android", click.fields.get("os"));
        assertFalse(click.fields.get("deviceId").isEmpty());
        assertEquals("com.ralrobex.hailiangsuqing", click.fields.get("packName"));
    }

    @Test
    public void adEventGoesToTheAdLog() throws Exception {
        new AdStatistic.Builder(AbstractStatistic.TYPE_AD_CLICK).setAdId("ad-42").setAdPosType("splash").build().sendStatistic();
        StatsCollector.Event event = StatsCollector.await("adId", "ad-42", 5000);
        assertNotNull(event);
        // Ad events use their own report path, unlike the /data/report/client path of state and
        // click events.
        assertEquals("/adlog/report", event.path);
        assertEquals("adclick", event.fields.get("type"));
        assertEquals("splash", event.fields.get("adPosType"));
    }
}
