/*
 * Formats an AdData as one string of rid, ad id, source and position id joined by "___". Each
 * blank field is written as EMPTY, and null input gives an empty string.
 */
package com.ad.stats;

import android.text.TextUtils;

import com.ad.model.bean.ad.boring.AdData;

public class AdInfoFormatter {
    public static String format(AdData adData) {
        if(adData != null){
            // For example, rid r1, no ad id, source s and position p give r1___EMPTY___s___p.
            String s = "";
            if (!TextUtils.isEmpty(adData.getRid())) {
                s += adData.getRid();
            }else {
                s += "EMPTY";
            }
            if (!TextUtils.isEmpty(adData.getAdId())) {
                s += "___" + adData.getAdId();
            }else {
                s += "___EMPTY";
            }
            if (!TextUtils.isEmpty(adData.getSource())) {
                s += "___" + adData.getSource();
            }else {
                s += "___EMPTY";
            }
            if (!TextUtils.isEmpty(adData.getAdPositionId())) {
                s += "___" + adData.getAdPositionId();
            }else {
                s += "___EMPTY";
            }
            return s;
        }
        return "";
    }
}
