/*
 * Callback through which the ad loaders tell their callers that an ad request has ended.
 */
package com.velnovik.ad;

public interface AdCallBack {


    /**
     * 广告记载完毕或失败或点击完成回调
     */
    void onFinish();
}
