// Stand-in for GDT's com.qq.e.ads.nativ.NativeUnifiedAD: loadData with a position id answers
// onADLoaded with one NativeUnifiedADData; an empty id answers onNoAD.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.text.TextUtils;

import com.qq.e.comm.StandIn;
import com.qq.e.comm.util.AdError;

import java.util.Collections;

public class NativeUnifiedAD {
    private final String posId;
    private final NativeADUnifiedListener listener;

    public NativeUnifiedAD(Context context, String appId, String posId, NativeADUnifiedListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void setVideoPlayPolicy(int policy) {
    }

    public void setVideoADContainerRender(int render) {
    }

    /**
     * The count is ignored and one ad always comes back, while GDT's loadData can return up to
     * count ads.
     */
    public void loadData(int count) {
        StandIn.post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(posId)) {
                    listener.onNoAD(new AdError(StandIn.ERROR_NO_POS_ID, StandIn.ERROR_NO_POS_ID_MSG));
                } else {
                    listener.onADLoaded(Collections.singletonList(new NativeUnifiedADData(posId)));
                }
            }
        });
    }
}
