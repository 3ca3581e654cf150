/*
 * Creates the two cards that TecentListDataGenerator returns, in the same pattern as
 * FuncDataGenerator. Each card gets the caller's layout type, a fixed type code, an icon from
 * ResourceUtil.getRandomResourceIdFromArray, title and subtitle from string arrays, and the plain
 * function colors.
 */
package com.ralrobex.layoutmodule.utils;

import com.ralrobex.cleanmodule.App;
import com.ralrobex.cleanmodule.list.entity.CleanFunction;
import com.ralrobex.layoutmodule.R;

public class TecentDataGenerator {
    // 微信清理
    public static CleanFunction getWechatData(int layoutType) {
        CleanFunction wechatCleanFunction = new CleanFunction();
        wechatCleanFunction.setItemType(layoutType);
        // Type 21 here and 22 in getQQData keep these cards distinct from the clean list codes 1
        // and 2 and the function codes 9, 17 and 19.
        wechatCleanFunction.setType(21);
        wechatCleanFunction.setIcon(ResourceUtil.getRandomResourceIdFromArray(R.array.array_icon_wechat));
        // Title and subtitle are read at the same clamped index, so keeping the two arrays aligned
        // pairs each title with its subtitle.
        wechatCleanFunction.setTitle(ResourceUtil.getRandomStringFromArray(R.array.array_wechat_clean_title));
        wechatCleanFunction.setSubTitle(ResourceUtil.getRandomStringFromArray(R.array.array_wechat_clean_subtitle));
        wechatCleanFunction.setTitleColor(App.getInstance().getResources().getColor(R.color.function_title_color));
        wechatCleanFunction.setSubTitleColor(App.getInstance().getResources().getColor(R.color.function_sub_title_color));
        return wechatCleanFunction;
    }
    // QQ清理
    public static CleanFunction getQQData(int layoutType) {
        CleanFunction qqCleanFunction = new CleanFunction();
        qqCleanFunction.setItemType(layoutType);
        qqCleanFunction.setType(22);
        qqCleanFunction.setIcon(ResourceUtil.getRandomResourceIdFromArray(R.array.array_icon_qq));
        qqCleanFunction.setTitle(ResourceUtil.getRandomStringFromArray(R.array.array_qq_clean_title));
        qqCleanFunction.setSubTitle(ResourceUtil.getRandomStringFromArray(R.array.array_qq_clean_subtitle));
        qqCleanFunction.setTitleColor(App.getInstance().getResources().getColor(R.color.function_title_color));
        qqCleanFunction.setSubTitleColor(App.getInstance().getResources().getColor(R.color.function_sub_title_color));
        return qqCleanFunction;
    }


}
