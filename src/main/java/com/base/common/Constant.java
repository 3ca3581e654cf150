/*
 * Groups the string keys used for click, exposure and page statistics, and the server addresses,
 * each split by UrlPair.parse into a base and its last path segment when SERVER_URLS is
 * initialised.
 */
package com.base.common;

import android.net.Uri;
import android.text.TextUtils;

public interface Constant {

    interface StatsClick {
        /**
         * 这里点击类型，这里是显示遮罩的深度链
         */
        String CLICK_TYPE_DEEPLINK_BACKVIEW = "deeplink_backview";
        //引导页面，点击开启图标
        String CLICK_TYPE_GUIDE_TO_OPEN = "guide_to_open";
        //弹框签到-签到成功
        String CLICK_TYPE_DIALOG_SIGNIN_SUCCESS = "signin_ok";
    }

    interface StatsExposure {
        /**
         * 这里曝光类型，这里是遮罩的深度链
         */
        String EXPOSURE_TYPE_DEEPLINK_BACKVIEW = "deeplink_backview";
        //无障碍没有开启，然后弹框
        String EXPOSE_TYPE_ACCESSIBILITY_EXIT_DIALOG = "accessibility_exit_dialog";
        //引导页面打点
        String EXPOSE_MANUAL_GUIDE_WALLPAPER = "manual_guide_wallpaper";
        //无障碍引导页面
        String EXPOSE_TYPE_ACCESSIBILITY_WALLPAPER = "accessibility_wallpaper";
    }

    interface StatsPage {
        //引导页面
        String PAGE_TYPE_GUIDE = "page_guide";
    }

    /**
     * These fields are public and not final, so code can replace a pair at runtime.
     */
    final class SERVER_URLS {
        //用户协议
        public static UrlPair USER_REGISTER_PROTOCAL_URL = UrlPair.parse("http://appcommon.example/hybird/statement");
        //隐私协议
        public static UrlPair USER_REGISTER_PRIVACY_URL = UrlPair.parse("http://appcommon.example/hybird/privacy");
        //无障碍
        public static UrlPair ACCESSIBILITY = UrlPair.parse("http://tools.example/config/config/permission");
        //渠道配置地址
        public static UrlPair APP_CONFIG = UrlPair.parse("http://tools.example/config/config/channel");
    }

    class UrlPair {

        public String url;
        public String suffix;
        public String baseUrl;

        public static UrlPair parse(String url) {
            UrlPair urlPair = new UrlPair();
            // With no '/', lastIndexOf gives -1 so index is 0, baseUrl becomes "" and suffix the
            // whole string; the host check below then sets baseUrl back to url and suffix to "".
            int index = url.lastIndexOf("/") + 1;
            urlPair.baseUrl = url.substring(0, index);
            urlPair.suffix = url.substring(index);
            urlPair.url = url;

            Uri parse = Uri.parse(urlPair.baseUrl);
            // 不是合法的url，兼容传完整的url
            if (parse == null || TextUtils.isEmpty(parse.getHost())) {
                urlPair.baseUrl = url;
                urlPair.suffix = "";
            }

            return urlPair;
        }
    }
}
