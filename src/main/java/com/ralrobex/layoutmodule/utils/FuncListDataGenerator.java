/*
 * Collects the three cards from FuncDataGenerator into a new list, all with the same layout type.
 */
package com.ralrobex.layoutmodule.utils;

import com.ralrobex.cleanmodule.list.entity.CleanFunction;

import java.util.ArrayList;

public class FuncListDataGenerator {

    public static ArrayList<CleanFunction> getFuncListData(int layoutType) {
        ArrayList<CleanFunction> mData = new ArrayList<>();

        // 剪贴板
         CleanFunction clipBoardFunc = FuncDataGenerator.getClipBoardData(layoutType);

        // 设备信息
        CleanFunction deviceInfoFunc = FuncDataGenerator.getDeviceInfoData(layoutType);

        // 应用管理
        CleanFunction appManageFunc = FuncDataGenerator.getAppManageData(layoutType);

        // The list order is device info, app manage, clipboard, which differs from the order the
        // cards are built in.
        mData.add(deviceInfoFunc);
        mData.add(appManageFunc);

        mData.add(clipBoardFunc);
        return mData;
    }
}
