/*
 * Page-type key for the ad web page; value matches CLICK_TYPE_ADWEB.
 */
package com.ad.stats.page;

public class PageConstant {

    public static final String PAGE_TYPE_AD_WEB = "adweb";


}
