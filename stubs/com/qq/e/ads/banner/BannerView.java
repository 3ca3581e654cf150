// Stand-in for GDT's com.qq.e.ads.banner.BannerView: loadAD with a position id fills the banner
// with a plain view showing the id and answers onADReceiv (an empty id answers onNoAD); the first
// attach to a window answers onADExposure, a click onADClicked.
package com.qq.e.ads.banner;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.comm.StandIn;
import com.qq.e.comm.util.AdError;

public class BannerView extends FrameLayout {
    private final String posId;
    private AbstractBannerADListener listener;
    private boolean exposed;

    public BannerView(Activity activity, ADSize size, String appId, String posId) {
        super(activity);
        this.posId = posId;
    }

    /**
     * The interval is ignored here, so this stub never reloads on its own, unlike GDT's
     * BannerView, which refreshes the banner every given number of seconds.
     */
    public void setRefresh(int seconds) {
    }

    public void setADListener(AbstractBannerADListener listener) {
        this.listener = listener;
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
                    return;
                }
                if (getChildCount() == 0) {
                    View content = StandIn.idView(getContext(), posId);
                    content.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listener != null) {
                                listener.onADClicked();
                            }
                        }
                    });
                    addView(content, new LayoutParams(-1, -2));
                }
                listener.onADReceiv();
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!exposed && listener != null && getChildCount() > 0) {
            exposed = true;
            listener.onADExposure();
        }
    }

    public void destroy() {
        listener = null;
        removeAllViews();
    }
}
