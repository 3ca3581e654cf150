/*
 * Base class for a feed list item that shows one native ad inside a given ViewGroup.
 * requestAndRenderAd is the entry point: it builds and connects a new NativeFeedsSession when
 * there is none or the last request is over a minute old, and otherwise renders the existing one.
 * Subclasses supply the request extras, and the session's load and dislike callbacks come back to
 * onAdLoaded and onDislikeClicked.
 */
package com.ad.model.bean.feeds;

import android.view.View;
import android.view.ViewGroup;

import com.ad.SDKAdLoader;
import com.ad.common.RequestType;
import com.ad.config.AdSdkDataInterface;
import com.ad.config.AdSdkViewInterface;
import com.ad.model.bean.ad.BoringRequestExtras;
import com.ad.session.express.SimpleNativeAdRequest;
import com.ad.session.feeds.NativeFeedsSession;

public abstract class FeedsItemAdBean {

    private NativeFeedsSession session;
    private boolean hidden;
    private long lastAdLoadTime = 0;
    private long lastRequestTime = 0;

    /**
     * True when there is no session, or when more than 60,000 ms have passed since the last
     * request. For example, a request at 10,000 ms checked at 70,001 ms gives true.
     */
    protected boolean isNotValidFeedsAd() {
        return session == null || System.currentTimeMillis() - lastRequestTime > 60*1000;
    }

    public void requestAndRenderAd(ViewGroup parent) {
        parent.setVisibility(hidden ? View.GONE : View.VISIBLE);
        if (isNotValidFeedsAd()) {
            // Stamped before the new session is built, so the minute counts from the request, not
            // from the load; a request that never loads still blocks a new one for that minute.
            lastRequestTime = System.currentTimeMillis();
            if (session != null) {
                session.destroy();
            }
            NativeFeedsSession.Builder builder = new NativeFeedsSession.Builder()
                    .requestType(RequestType.SYSTEM_CLEAN_BANNER).parent(parent);
            BoringRequestExtras extras = createBoringExtras();
            // A negative width means the parent's measured width is used, which is 0 if the parent
            // has not been measured yet.
            if (extras.width < 0) {
                extras.width = parent.getMeasuredWidth();
            }
            session = builder.extras(extras).request(new SimpleNativeAdRequest(){
                @Override public void onAdLoaded(AdSdkViewInterface vi, SDKAdLoader.SdkAdRequestWrapper wrapper) {
                    super.onAdLoaded(vi, wrapper);
                    FeedsItemAdBean.this.onAdLoaded();
                }

                @Override public void onAdLoaded(AdSdkDataInterface adSdkData) {
                    super.onAdLoaded(adSdkData);
                    FeedsItemAdBean.this.onAdLoaded();
                }

                @Override public boolean onDisLikeClicked(boolean isSuccess) {
                    return FeedsItemAdBean.this.onDislikeClicked(isSuccess);
                }
            }).build();
            session.connect();
        } else if (session != null) {
            session.render(parent);
        }
    }

    protected void onAdLoaded() {
        lastAdLoadTime = System.currentTimeMillis();
    }

    protected boolean onDislikeClicked(boolean isSuccess) {
        if (session != null) {
            session.hide();
        }
        return true;
    }

    public abstract BoringRequestExtras createBoringExtras();
}
