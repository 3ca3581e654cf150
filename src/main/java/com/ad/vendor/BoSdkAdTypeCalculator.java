/*
 * Maps a vendor, optional request extras and a request type to a SessionFactory session id. For
 * the GDT and TOUTIAO vendors, the vendor ad type in extras.venderAdType is matched
 * case-insensitively first. After that the request type decides, and NONE comes back when nothing
 * matches. One shared instance is handed out through a holder class.
 */
package com.ad.vendor;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RestrictTo;

import com.ad.SDKAdLoader;
import com.ad.common.AdSdkVendor;
import com.ad.common.RequestType;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class BoSdkAdTypeCalculator implements SdkAdCalculator {

    /**
     * The JVM initialises Holder once, on the first getInstance call, so every caller receives the
     * same instance without explicit synchronization.
     */
    static final class Holder {
        private static final BoSdkAdTypeCalculator instance = new BoSdkAdTypeCalculator();

        private Holder() {
        }
    }

    public static BoSdkAdTypeCalculator getInstance() {
        return Holder.instance;
    }

    @Override
    public int calculate(@NonNull AdSdkVendor adSdkVendor,
                         @Nullable SDKAdLoader.SdkAdRequetExtras sdkAdRequetExtras,
                         RequestType requestType) {
        // Vendor ad types win over the request type. For example, GDT with INTERSTITIAL and
        // REWARD_VIDEO gives INTERACTION, not VIDEO. A BANNER vendor type is not matched here and
        // falls through to the switch.
        if (adSdkVendor == AdSdkVendor.GDT) {
            if (isNative(sdkAdRequetExtras)) {
                return SessionFactory.NATIVE;
            }
            if (isTemplate(sdkAdRequetExtras)) {
                return SessionFactory.NATIVE_EXPRESS;
            }
            if (isInterstitial(sdkAdRequetExtras)) {
                return SessionFactory.INTERACTION;
            }
        } else if (adSdkVendor == AdSdkVendor.TOUTIAO) {
            if (isInterstitial(sdkAdRequetExtras)) {
                return SessionFactory.INTERACTION;
            }
            if (isTemplate(sdkAdRequetExtras)) {
                return SessionFactory.NATIVE_EXPRESS;
            }
        }

        // A null requestType skips the switch and yields NONE, as does any request type not listed
        // in it.
        if (requestType != null) {
            switch (requestType) {
                case REWARD_VIDEO:
                case POP_REWARD_VIDEO_BACKGROUND:
                case POP_REWARD_VIDEO_UNLOCK:
                case POP_REWARD_VIDEO_FORGROUND:
                    return SessionFactory.VIDEO;
                case FULL_SCREEN_VIDEO:
                    return SessionFactory.VIDEO_FULLSCREEN;
                case SPLASH_SCREEN:
                    return SessionFactory.SPLASH;
                case CPU_BANNER:
                case SIGN_IN_DIALOG:
                case H5_COIN_DIALOG:
                case COIN_DIALOG:
                case SYSTEM_CLEAN_BANNER:
                case REWARD_VIDEO_DIALOG:
                case TIME_RED_PACK:
                case POPWINDOW_DIALOG:
                case SCREEN_BANNER:
                case SCREEN_TOOLS_BANNER:
                    // Example: with no vendor type, TOUTIAO plus SCREEN_BANNER gives
                    // BANNER_LOCK_SCREEN and TOUTIAO plus COIN_DIALOG gives NATIVE, while GDT
                    // gives NONE for both. If any known vendor type is set, such as BANNER for
                    // TOUTIAO, this case breaks to NONE.
                    if (!isAnyVendorAdType(sdkAdRequetExtras)) {
                        // 只有头条在未指定广告类型时有默认类型
                        if (adSdkVendor == AdSdkVendor.TOUTIAO) {
                            if (requestType == RequestType.SCREEN_BANNER ||
                                    requestType == RequestType.SCREEN_TOOLS_BANNER) {
                                return SessionFactory.BANNER_LOCK_SCREEN;
                            } else {
                                return SessionFactory.NATIVE;
                            }
                        }
                    }
                    break;
                case WEB_BANNER:
                    return SessionFactory.BANNER_WEB;
                case DETAIL_UP_BANNER:
                case DETAIL_DOWN_BANNER:
                    return SessionFactory.BANNER_DETAIL;
            }
        }
        return SessionFactory.NONE;
    }

    private boolean isInterstitial(SDKAdLoader.SdkAdRequetExtras sdkAdRequetExtras) {
        return sdkAdRequetExtras != null && "INTERSTITIAL".equalsIgnoreCase(sdkAdRequetExtras.venderAdType);
    }

    private boolean isBanner(SDKAdLoader.SdkAdRequetExtras sdkAdRequetExtras) {
        return sdkAdRequetExtras != null && "BANNER".equalsIgnoreCase(sdkAdRequetExtras.venderAdType);
    }

    private boolean isNative(SDKAdLoader.SdkAdRequetExtras sdkAdRequetExtras) {
        return sdkAdRequetExtras != null && "NATIVE".equalsIgnoreCase(sdkAdRequetExtras.venderAdType);
    }

    private boolean isTemplate(SDKAdLoader.SdkAdRequetExtras sdkAdRequetExtras) {
        return sdkAdRequetExtras != null && "TEMPLATE".equalsIgnoreCase(sdkAdRequetExtras.venderAdType);
    }

    /**
     * True only when venderAdType is one of the four known strings. Null extras or any other value
     * give false.
     */
    private boolean isAnyVendorAdType(SDKAdLoader.SdkAdRequetExtras sdkAdRequetExtras) {
        return isInterstitial(sdkAdRequetExtras) || isBanner(sdkAdRequetExtras)
                || isNative(sdkAdRequetExtras) || isTemplate(sdkAdRequetExtras);
    }


}
