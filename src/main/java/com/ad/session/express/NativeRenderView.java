/*
 * View-side contract for native ads: a session calls initData, then registerRequest, then
 * inflateAdDataResult when data arrives, and render when display is allowed.
 */
package com.ad.session.express;

import android.app.Activity;

import com.ad.SDKAdLoader;
import com.ad.common.RequestType;
import com.ad.model.bean.ad.BoringRequestExtras;
import com.ad.model.bean.ad.boring.AdData;
import com.ad.model.bean.ad.boring.AdDataResult;
import com.qq.e.ads.nativ.widget.NativeAdContainer;

import java.util.List;

public interface NativeRenderView {

    void inflateAdDataResult(AdDataResult<List<AdData>> adDataResult);

    boolean isDislikeClicked();

    void registerRequest(NativeAdRequest request, boolean canRender, BoringRequestExtras extras);

    void render();

    void initData(RequestType requestType, Activity activity, SDKAdLoader sdkAdLoader, NativeAdContainer container, int layoutResId);

    void destroy();
}
