/*
 * Contract for a per-vendor extractor: id() picks its registry slot, versionCheck() runs at
 * registration, and destruct() turns a vendor ad object into a map keyed by the KEY_ constants
 * below.
 */
package com.ad.destruct;

import android.support.annotation.Nullable;

import java.util.Map;

public interface Destruct {

    static final String KEY_IMG_URL = "key_img_url";

    static final String KEY_VIDEO_URL = "key_video_url";

    static final String KEY_TITLE = "key_title";

    static final String KEY_ECPM = "key_ecpm";

    static final String KEY_IS_DOWNLOAD = "key_is_download";

    static final String KEY_APPNAME = "key_app_name";

    static final String KEY_PACKNAME = "key_package";

    static final String KEY_URL = "key_url";

    @SdkVendorInt
    int id();

    void versionCheck();

    @Nullable Map<String,String> destruct(Object adObjForDestruct);

}
