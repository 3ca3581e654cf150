/*
 * Contract for sessions prepared ahead of use: listener swap, preload, validity check and destroy.
 */
package com.ad.session;

import com.ad.SDKAdLoader;

public interface PreloadSession<Request extends SDKAdLoader.SdkAdRequest> {

    void setNewRequestListener(Request request);

    void destroy();

    /***
     * 数据建立连接
     */
    void preload();

    /***
     * 连接是否有效
     */
    boolean isValid();
}
