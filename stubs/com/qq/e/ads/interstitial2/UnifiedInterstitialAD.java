// Stand-in for GDT's com.qq.e.ads.interstitial2.UnifiedInterstitialAD: loadAD with a position id
// answers onADReceive (an empty id answers onNoAD); show() puts a plain view showing the id in a
// dialog and answers onADOpened and onADExposure; a click answers onADClicked, the dialog's
// dismissal onADClosed.
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

import com.qq.e.comm.StandIn;
import com.qq.e.comm.util.AdError;

public class UnifiedInterstitialAD {
    private final Activity activity;
    private final String posId;
    private UnifiedInterstitialADListener listener;
    private Dialog dialog;

    public UnifiedInterstitialAD(Activity activity, String appId, String posId, UnifiedInterstitialADListener listener) {
        this.activity = activity;
        this.posId = posId;
        this.listener = listener;
    }

    /**
     * 1: image and text (2 would be a video ad).
     */
    public int getAdPatternType() {
        // This is fixed at 1 whatever was loaded, while GDT's value follows the ad it actually
        // fetched.
        return 1;
    }

    /**
     * The listener is dropped, so no video events ever arrive, while GDT's interstitial reports
     * video playback through it.
     */
    public void setMediaListener(UnifiedInterstitialMediaListener listener) {
    }

    public void setVideoPlayPolicy(int policy) {
    }

    public void loadAD() {
        StandIn.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (TextUtils.isEmpty(posId)) {
                    listener.onNoAD(new AdError(StandIn.ERROR_NO_POS_ID, StandIn.ERROR_NO_POS_ID_MSG));
                } else {
                    listener.onADReceive();
                }
            }
        });
    }

    public void show() {
        show(activity);
    }

    public void show(Activity host) {
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        View content = StandIn.idView(host, posId);
        content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onADClicked();
                }
            }
        });
        dialog = new Dialog(host);
        dialog.setContentView(content);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                if (listener != null) {
                    listener.onADClosed();
                }
            }
        });
        dialog.show();
        if (listener != null) {
            listener.onADOpened();
            listener.onADExposure();
        }
    }

    public void destroy() {
        listener = null;
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
