/*
 * Returns a new list holding the getWechatData and getQQData cards, both with one layout type.
 */
package com.ralrobex.layoutmodule.utils;

import com.ralrobex.cleanmodule.list.entity.CleanFunction;

import java.util.ArrayList;

public class TecentListDataGenerator {

    public static ArrayList<CleanFunction> getTecentListData(int layoutType) {
        ArrayList<CleanFunction> mData = new ArrayList<>();

        // 微信
        CleanFunction wechatData = TecentDataGenerator.getWechatData(layoutType);

        // QQ
        CleanFunction qqData = TecentDataGenerator.getQQData(layoutType);

        // The getWechatData card comes first, then getQQData.
        mData.add(wechatData);
        mData.add(qqData);
        return mData;
    }
}
