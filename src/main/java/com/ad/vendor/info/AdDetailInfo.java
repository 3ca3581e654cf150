/*
 * Holds an ad's url, title and package name plus a fixed prefix. isInValidInfo is true when any of
 * the three is empty, and the transient ad object can be expanded into map.
 */
package com.ad.vendor.info;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.HashMap;

public class AdDetailInfo implements Serializable{


    public String url;

    public  String title;

    public  String pkg;

    public final String prefix;

    public  AdDetailInfo(String prefix){

        this.prefix = prefix;
    }

    public boolean isInValidInfo(){

        return TextUtils.isEmpty(pkg) || TextUtils.isEmpty(title) || TextUtils.isEmpty(url);

    }


    public transient Object ad;

    public HashMap<String,Object> map;
}
