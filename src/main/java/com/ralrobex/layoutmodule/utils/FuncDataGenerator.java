/*
 * Creates the single cards for the extra function list, one static method per card. Each card gets
 * the caller's layout type, a fixed type code and an icon from
 * ResourceUtil.getRandomResourceIdFromArray. Each also gets the plain function title colors, which
 * do not depend on any device state.
 */
package com.ralrobex.layoutmodule.utils;

import com.ralrobex.cleanmodule.App;
import com.ralrobex.cleanmodule.list.entity.CleanFunction;
import com.ralrobex.layoutmodule.R;

public class FuncDataGenerator {
    // 剪贴板
    public static CleanFunction getClipBoardData(int layoutType) {
        CleanFunction clipBoardFunc = new CleanFunction();
        clipBoardFunc.setItemType(layoutType);
        // Type 9 belongs to this card. The other two methods use 17 and 19.
        clipBoardFunc.setType(9);
        clipBoardFunc.setIcon(ResourceUtil.getRandomResourceIdFromArray(R.array.array_icon_clipboard));
        // Only this card takes its title and subtitle from string arrays, so changing
        // RandomConstant.RANDOM_NUM_STRING changes the text shown. Both lookups use the same
        // clamped index.
        clipBoardFunc.setTitle(ResourceUtil.getRandomStringFromArray(R.array.array_clipboard_title));
        clipBoardFunc.setSubTitle(ResourceUtil.getRandomStringFromArray(R.array.array_clipboard_subtitle));
        clipBoardFunc.setTitleColor(App.getInstance().getResources().getColor(R.color.function_title_color));
        clipBoardFunc.setSubTitleColor(App.getInstance().getResources().getColor(R.color.function_sub_title_color));
        return clipBoardFunc;
    }
    // 设备信息
    public static CleanFunction getDeviceInfoData(int layoutType) {
        CleanFunction deviceInfoFunc = new CleanFunction();
        deviceInfoFunc.setItemType(layoutType);
        deviceInfoFunc.setType(17);
        deviceInfoFunc.setIcon(ResourceUtil.getRandomResourceIdFromArray(R.array.array_icon_deviceinfo));
        // Title and subtitle here are fixed literals rather than array entries, so RandomConstant
        // has no effect on them.
        deviceInfoFunc.setTitle("系统信息");
        deviceInfoFunc.setSubTitle("存储、网络、电量等信息");
        deviceInfoFunc.setTitleColor(App.getInstance().getResources().getColor(R.color.function_title_color));
        deviceInfoFunc.setSubTitleColor(App.getInstance().getResources().getColor(R.color.function_sub_title_color));
        return deviceInfoFunc;
    }

    // 应用管理
    public static CleanFunction getAppManageData(int layoutType) {
        CleanFunction appManageFunc = new CleanFunction();
        appManageFunc.setItemType(layoutType);
        appManageFunc.setType(19);
        appManageFunc.setIcon(ResourceUtil.getRandomResourceIdFromArray(R.array.array_icon_appmanage));
        appManageFunc.setTitle("应用管理");
        appManageFunc.setSubTitle("系统应用和安装的详细信息");
        appManageFunc.setTitleColor(App.getInstance().getResources().getColor(R.color.function_title_color));
        appManageFunc.setSubTitleColor(App.getInstance().getResources().getColor(R.color.function_sub_title_color));
        return appManageFunc;
    }

}
