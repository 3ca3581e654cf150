// Helper of the GDT (com.qq.e) stand-ins, not a class of the SDK: posts callbacks to the main thread
// and makes the plain view that shows a stand-in ad's position id.
package com.qq.e.comm;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

public final class StandIn {
    public static final int ERROR_NO_POS_ID = 4001;
    public static final String ERROR_NO_POS_ID_MSG = "position id is empty";

    private StandIn() {
    }

    public static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public static TextView idView(Context context, String posId) {
        TextView view = new TextView(context);
        view.setText(posId);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(0xFF2E8B57);
        view.setMinHeight(120);
        return view;
    }
}
