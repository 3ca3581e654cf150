/*
 * Sets up Robolectric's fake battery, memory, connectivity and Wi-Fi state, then builds the device
 * info route activity and checks each value it displays. All of the fakes are in place before the
 * activity is built, and the assertions run without idling the looper, so the values must be shown
 * by the end of setup(). The boot time is checked within a window because the test computes it
 * after the activity does.
 */
package com.ralrobex.deviceinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.SystemClock;
import android.text.format.Formatter;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cylalix.oergs.activity.DeviceInfoRouteActivity;
import com.ralrobex.deviceinfo.utils.TimeUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

import java.net.InetAddress;

@RunWith(RobolectricTestRunner.class)
public class DeviceInfoActivityTest {

    @Test
    public void showsBatteryMemoryAndWifiOfTheDevice() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A sticky broadcast is what a registerReceiver call with a null receiver returns. Level
        // 67 of scale 100 gives 67%, and a temperature of 312 in tenths of a degree gives 31.2.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra("level", 67).putExtra("scale", 100).putExtra("temperature", 312));
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        // 4 GiB total with 1 GiB available means 3 GiB used, so the memory bar is 3/4 = 75.
        memory.totalMem = 4L << 30;
        memory.availMem = 1L << 30;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
        // A connected Wi-Fi network is the active one, so the Wi-Fi status is expected to show the
        // on text and the mobile status the off text.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                        ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        shadowOf(wifi).setSSID("HomeNet");
        // The four address bytes are expected back as the dotted text 10.1.2.3.
        shadowOf(wifi).setInetAddress(InetAddress.getByAddress(new byte[]{10, 1, 2, 3}));
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifi);

        DeviceInfoRouteActivity activity = Robolectric.buildActivity(DeviceInfoRouteActivity.class).setup().get();

        assertEquals("67%", text(activity, R.id.tv_dianliang));
        assertEquals("31.2℃", text(activity, R.id.tv_wendu));
        assertEquals(67, ((ProgressBar) activity.findViewById(R.id.pb_dianchi)).getProgress());
        // The expected sizes use the same Formatter, so unit style and locale match whatever the
        // activity uses.
        assertEquals(Formatter.formatFileSize(app, 3L << 30), text(activity, R.id.tv_used_memory));
        assertEquals(Formatter.formatFileSize(app, 1L << 30), text(activity, R.id.tv_canuse_memory));
        assertEquals(75, ((ProgressBar) activity.findViewById(R.id.pb_memory)).getProgress());
        assertEquals("开", text(activity, R.id.tv_wifi_status));
        assertEquals("关", text(activity, R.id.tv_mobil_status));
        assertEquals("HomeNet", text(activity, R.id.tv_net_ssid));
        assertEquals("10.1.2.3", text(activity, R.id.tv_net_ip));
        // the boot time, to the second
        long bootTime = System.currentTimeMillis() - SystemClock.elapsedRealtime();
        String shown = text(activity, R.id.tv_runtime);
        assertTrue(shown, shown.compareTo(TimeUtil.utc2Local(bootTime - 2000)) >= 0
                && shown.compareTo(TimeUtil.utc2Local(bootTime + 2000)) <= 0);
    }

    /**
     * Reads a view's current text as a plain String for comparison.
     */
    private static String text(DeviceInfoRouteActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
