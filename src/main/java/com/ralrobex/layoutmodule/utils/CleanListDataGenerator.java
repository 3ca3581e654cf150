/*
 * Builds the cards for the top clean list from memory and CPU state. getCleanListData fills each
 * CleanFunction with the caller's layout type, a type code, a title and subtitle taken through
 * ResourceUtil, and colors from App's resources. The icon and high flag are chosen from the state
 * booleans. It returns the speed card followed by the cool card.
 */
package com.ralrobex.layoutmodule.utils;

import com.ralrobex.cleanmodule.App;
import com.ralrobex.cleanmodule.Constant;
import com.ralrobex.cleanmodule.list.entity.CleanFunction;
import com.ralrobex.layoutmodule.R;

import java.util.ArrayList;

public class CleanListDataGenerator {
    /**
     * needSpeed and needCool decide each card's icon and high flag. hasClean only affects which
     * title and subtitle colors are used.
     */
    public static  ArrayList<CleanFunction> getCleanListData(boolean needSpeed, boolean needCool,boolean hasClean, int layoutType) {
        ArrayList<CleanFunction> mData = new ArrayList<>();

        // 加速
        CleanFunction speedFunc = new CleanFunction();
        speedFunc.setItemType(layoutType);
        // Type 1 marks this card and 2 marks the cool card. The function cards use 9, 17 and 19,
        // so the codes do not collide in a merged list.
        speedFunc.setType(1);
        speedFunc.setTitle(ResourceUtil.getRandomStringFromArray(R.array.array_memory_title));
        // Layout type 4 gets no subtitle. For example, layoutType 4 with needSpeed true still
        // gives the need icon and high true, but no subtitle is set.
        if (layoutType != 4) {
            speedFunc.setSubTitle(ResourceUtil.getRandomStringFromArray(R.array.array_memory_subtitle));
        }
        // The need colors apply only when needSpeed and hasClean are both true. With needSpeed
        // true and hasClean false, the card gets the need icon and high flag below but the cleaned
        // colors.
        speedFunc.setTitleColor(App.getInstance().getResources().getColor(needSpeed && hasClean ? R.color.need_function_title_color : R.color.cleaned_function_title_color));
        speedFunc.setSubTitleColor(App.getInstance().getResources().getColor(needSpeed && hasClean ? R.color.need_function_sub_title_color : R.color.cleaned_function_sub_title_color));
        if (needSpeed) {
            speedFunc.setIcon(R.drawable.waste_need_speed_icon);
            speedFunc.setHigh(true);
        } else {
            speedFunc.setIcon(R.drawable.waste_cleaned_speed_icon);
            speedFunc.setHigh(false);
        }


        // 降温
        CleanFunction coolFunc = new CleanFunction();
        coolFunc.setItemType(layoutType);
        coolFunc.setType(2);
        coolFunc.setTitle(ResourceUtil.getRandomStringFromArray(R.array.array_cpu_title));
        if (layoutType != 4) {
            coolFunc.setSubTitle(ResourceUtil.getRandomStringFromArray(R.array.array_cpu_subtitle));
        }
        coolFunc.setTitleColor(App.getInstance().getResources().getColor(needCool && hasClean ? R.color.need_function_title_color : R.color.cleaned_function_title_color));
        coolFunc.setSubTitleColor(App.getInstance().getResources().getColor(needCool && hasClean ? R.color.need_function_sub_title_color : R.color.cleaned_function_sub_title_color));
        if (needCool) {
            coolFunc.setIcon(R.drawable.waste_need_cool_icon);
            coolFunc.setHigh(true);
        } else {
            coolFunc.setIcon(R.drawable.waste_cleaned_cool_icon);
            coolFunc.setHigh(false);
        }

        // 通知
        CleanFunction notifyFunc = new CleanFunction();
        notifyFunc.setItemType(layoutType);
        notifyFunc.setType(4);
        notifyFunc.setTitle(ResourceUtil.getRandomStringFromArray(R.array.array_notify_title));
        if (layoutType != 4) {
            notifyFunc.setSubTitle(ResourceUtil.getRandomStringFromArray(R.array.array_notify_subtitle));
        }
        boolean isNeedCleanNotification = Constant.isNeedCleanNotification;
        notifyFunc.setTitleColor(App.getInstance().getResources().getColor(isNeedCleanNotification && hasClean ? R.color.need_function_title_color : R.color.cleaned_function_title_color));
        notifyFunc.setSubTitleColor(App.getInstance().getResources().getColor(isNeedCleanNotification && hasClean ? R.color.need_function_sub_title_color : R.color.cleaned_function_sub_title_color));
        if (isNeedCleanNotification) {
            notifyFunc.setIcon(R.drawable.waste_need_notification_icon);
            notifyFunc.setHigh(true);
        } else {
            notifyFunc.setIcon(R.drawable.waste_cleaned_notification_icon);
            notifyFunc.setHigh(false);
        }


        // The returned list holds exactly two cards, speed first and cool second.
        mData.clear();
        mData.add(speedFunc);
        mData.add(coolFunc);
        return mData;
    }
}
