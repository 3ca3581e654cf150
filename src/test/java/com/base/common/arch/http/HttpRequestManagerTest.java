/*
 * Drives the HTTP request builder against a local server that is started before each test. The
 * tests cover a GET whose JSON parses into the callback's generic type, a missing path whose HTTP
 * status reaches onFail, and a tracker URL sent by the statistics manager. Callbacks write into
 * shared fields, and awaitAnswer polls those fields while draining the main looper, because that
 * is where the answers are posted.
 */
package com.base.common.arch.http;

import android.os.Looper;

import com.alpha.core.base.ResponseResult;
import com.base.common.arch.http.callback.ACallback;
import com.base.statistic.stats_own.StatisticsManager;
import com.ralrobex.model.SmileData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HttpRequestManagerTest {

    /**
     * Set by onSuccess; awaitAnswer stops once this or failCode changes.
     */
    private Object result;
    /**
     * Zero means no failure yet, so only a nonzero failure code ends the wait.
     */
    private int failCode;

    @Before
    public void up() {
        StandInServer.start();
    }

    /** Runs the main looper until the callback has answered. */
    private void awaitAnswer() throws InterruptedException {
        // Polls at most 100 times, 50 ms apart, so about 5 s pass before it gives up and lets the
        // asserts report the missing answer.
        for (int i = 0; i < 100 && result == null && failCode == 0; i++) {
            Thread.sleep(50);
            // Idling runs the tasks posted to the main looper, which is where the callback is
            // delivered; without it the posted callback would not run.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void jokeIsFetchedAndParsedIntoTheCallbacksType() throws Exception {
        HttpRequestManager.GET("getJoke").baseUrl("http://micro.jokes.example/wnl-center/home/")
                .setHttpCache(false)
                .request(new ACallback<ResponseResult<List<SmileData>>>() {
                    @Override
                    public void onSuccess(ResponseResult<List<SmileData>> data) {
                        // Checks that the success callback is delivered on the main thread.
                        assertTrue(Looper.myLooper() == Looper.getMainLooper());
                        result = data;
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        failCode = errCode;
                    }
                });
        awaitAnswer();
        ResponseResult<List<SmileData>> joke = (ResponseResult<List<SmileData>>) result;
        assertNotNull("no answer, fail code " + failCode, joke);
        assertEquals(1000, joke.getCode());
        assertFalse(joke.getData().get(0).getContent().isEmpty());
    }

    @Test
    public void httpErrorReachesOnFailWithItsStatus() throws Exception {
        HttpRequestManager.GET("nothing-here").baseUrl("http://micro.jokes.example/wnl-center/home/")
                .request(new ACallback<String>() {
                    @Override
                    public void onSuccess(String data) {
                        result = data;
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        failCode = errCode;
                    }
                });
        awaitAnswer();
        assertNull(result);
        // The 404 status of the missing path is passed to onFail as errCode.
        assertEquals(404, failCode);
    }

    @Test
    public void trackerUrlIsSentOnceWithItsPlaceholdersFilled() throws Exception {
        final List<String> hits = new CopyOnWriteArrayList<>();
        StandInServer.handle("/tracker-test", exchange -> {
            hits.add(exchange.getRequestURI().getQuery());
            StandInServer.reply(exchange, 200, "{}");
        });
        // The host comes from the replace.host system property and defaults to the loopback
        // address. __DPI__ is a placeholder that the manager fills in before sending.
        String url = "http://" + System.getProperty("replace.host", "127.0.0.1") + "/tracker-test?dpi=__DPI__";
        assertTrue(StatisticsManager.getInstance().sendAyncHttpGetRequestNoSuffix(url, "tracker-1"));
        // A second send with the same tracker id is refused and returns false, which is why
        // exactly one hit is expected.
        assertFalse(StatisticsManager.getInstance().sendAyncHttpGetRequestNoSuffix(url, "tracker-1"));
        for (int i = 0; i < 100 && hits.isEmpty(); i++) {
            TimeUnit.MILLISECONDS.sleep(50);
        }
        // After the first hit, waits another 300 ms so that a second, unexpected request would
        // have time to arrive before the count is checked.
        TimeUnit.MILLISECONDS.sleep(300);
        assertEquals(1, hits.size());
        // The placeholder was replaced by StatisticsManager.deviceDpi, and the next line proves
        // that value is not empty, so the fill is real.
        assertEquals("dpi=" + StatisticsManager.deviceDpi, hits.get(0));
        assertFalse(StatisticsManager.deviceDpi.isEmpty());
    }
}
