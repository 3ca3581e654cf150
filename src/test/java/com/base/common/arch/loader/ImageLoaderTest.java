/*
 * Checks that the image loader fetches a network PNG, sets it on an ImageView and reports success
 * through its callback. The test serves a generated 8 by 8 PNG from the local server. It then
 * polls the loaded flag, running main-looper tasks between polls, until the callback answers or
 * about 5 s pass.
 */
package com.base.common.arch.loader;

import android.os.Looper;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;

import javax.imageio.ImageIO;

import standin.StandInServer;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ImageLoaderTest {

    /**
     * Null until a callback runs; volatile so that a write from any thread is seen by the polling
     * loop.
     */
    private volatile Boolean loaded;

    @Test
    public void netImageIsLoadedIntoTheView() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", png);
        StandInServer.handle("/image-test.png", exchange -> {
            exchange.getResponseHeaders().set("Content-Type", "image/png");
            exchange.sendResponseHeaders(200, png.size());
            exchange.getResponseBody().write(png.toByteArray());
            exchange.close();
        });
        ImageView view = new ImageView(RuntimeEnvironment.getApplication());
        // Lays the view out at 50 by 50 pixels so it has a nonzero size when the image is loaded
        // into it.
        view.layout(0, 0, 50, 50);
        String url = "http://" + System.getProperty("replace.host", "127.0.0.1") + "/image-test.png";
        ImageLoader.getInstance().loadNet(view, url, new ImageLoader.Callback() {
            @Override
            public void onSuccess() {
                loaded = true;
            }

            @Override
            public void onFail() {
                loaded = false;
            }
        });
        for (int i = 0; i < 100 && loaded == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Boolean.TRUE.equals treats null (no answer) and false alike as failure.
        assertTrue("image not loaded", Boolean.TRUE.equals(loaded));
        assertNotNull(view.getDrawable());
    }
}
