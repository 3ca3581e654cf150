// Stand-in for GDT's com.qq.e.ads.nativ.NativeUnifiedADData: a self-rendered image ad whose title
// is its position id; it has no images. bindAdToView answers onADExposed once the container is in a
// window, and onADClicked when one of the given views is clicked.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.StandIn;

import java.util.Collections;
import java.util.List;

public class NativeUnifiedADData {
    private final String posId;
    private NativeADEventListener eventListener;
    private boolean exposed;

    NativeUnifiedADData(String posId) {
        this.posId = posId;
    }

    /**
     * 1: image and text (2 would be a video ad).
     */
    public int getAdPatternType() {
        // This is fixed at 1 for every ad, while GDT's value follows the ad actually loaded.
        return 1;
    }

    public void bindAdToView(Context context, NativeAdContainer container, FrameLayout.LayoutParams logoParams,
                             List<View> clickViews) {
        for (View v : clickViews) {
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (eventListener != null) {
                        eventListener.onADClicked();
                    }
                }
            });
        }
        if (container.isAttachedToWindow()) {
            StandIn.post(new Runnable() {
                @Override
                public void run() {
                    expose();
                }
            });
        } else {
            container.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    v.removeOnAttachStateChangeListener(this);
                    expose();
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
        }
    }

    private void expose() {
        if (!exposed && eventListener != null) {
            exposed = true;
            eventListener.onADExposed();
        }
    }

    public void setNativeAdEventListener(NativeADEventListener listener) {
        this.eventListener = listener;
    }

    /**
     * This does nothing here: no media is bound and the listener is never called, while GDT plays
     * a video ad in the given view.
     */
    public void bindMediaView(MediaView mediaView, VideoOption option, NativeADMediaListener listener) {
    }

    public String getImgUrl() {
        return "";
    }

    public List<String> getImgList() {
        return Collections.emptyList();
    }

    public String getTitle() {
        return posId;
    }

    public String getDesc() {
        return "广点通广告 " + posId;
    }

    public String getIconUrl() {
        return "";
    }

    public boolean isAppAd() {
        return false;
    }

    public void destroy() {
        eventListener = null;
    }

    public void resume() {
    }
}
