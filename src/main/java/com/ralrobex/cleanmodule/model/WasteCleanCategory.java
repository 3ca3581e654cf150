/*
 * Row model for one junk category, built from a scan's CategoryProgress by convert. convert turns
 * the byte size into display text and picks a fixed title and icon for each of the four known
 * category names.
 */
package com.ralrobex.cleanmodule.model;

import com.ralrobex.cleanmodule.R;
import com.ralrobex.cleanmodule.list.base.entity.ListItemTypeEntity;
import com.ralrobex.cleanmodule.presenter.utils.FileUtils;

import java.math.BigDecimal;


public class WasteCleanCategory implements ListItemTypeEntity {

    public String title;
    public int iconResId;
    public String detail;
    public boolean isCleaningNow;

    private int itemType;

    public static WasteCleanCategory convert(Scan.CategoryProgress categoryProgress) {
        WasteCleanCategory category = new WasteCleanCategory();

        // Every converted row gets item type 3.
        category.setItemType(3);
        // An unknown category keeps its raw name as the title and the white colour resource as the
        // icon. For example, category "apk" gives the title "apk".
        category.title = categoryProgress.category;
        // The long byte count goes through BigDecimal exactly before FileUtils formats it.
        category.detail = FileUtils.byteCountToDisplaySizeNoFloat(new BigDecimal(categoryProgress.size));
        // New rows start out not cleaning, so WasteCleanViewHolder shows the detail text rather
        // than the progress GIF.
        category.isCleaningNow = false;
        category.iconResId = android.R.color.white;

        if (Scan.CategoryProgress.CATEGORY_FILE.equals(categoryProgress.category)) {
            category.title = "文件垃圾";
            category.iconResId = R.drawable.icon_waste_clean_file;
        } else if (Scan.CategoryProgress.CATEGORY_CACHE.equals(categoryProgress.category)) {
            category.title = "缓存垃圾";
            category.iconResId = R.drawable.icon_waste_clean_cache;
        } else if (Scan.CategoryProgress.CATEGORY_AD.equals(categoryProgress.category)) {
            category.title = "广告垃圾";
            category.iconResId = R.drawable.icon_waste_clean_ad;
        } else if (Scan.CategoryProgress.CATEGORY_MEMORY.equals(categoryProgress.category)) {
            category.title = "内存垃圾";
            category.iconResId = R.drawable.icon_waste_clean_memory;
        }

        return category;
    }

    @Override
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
