package com.ralrobex.cleanmodule.list;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * <p/>
 * 主列表类型
 */
@Retention(RetentionPolicy.SOURCE)
public @interface ListItemType {
    /**
     * 空类型
     */
    int TYPE_EMPTY = 0;
    /**
     * Item Ownfunction
     */
    int TYPE_OWN_LIST_FUNCTION_ITEM = 1;
    /**
     * Item Clean Function
     */
    int TYPE_CLEAN_LIST_FUNCTION_ITEM = 2;
    /**
     * Item clean category
     */
    int TYPE_ITEM_FILE_CLEAN_CATEGORY = 3;

    /**
     * Item Clean 纵向
     */
    int TYPE_CLEAN_LIST_FUNCTION_VERTICAL_ITEM = 4;
    /**
     * Item Clean  横向
     */
    int TYPE_CLEAN_LIST_FUNCTION_HORIZALTAL_ITEM = 5;

    /**
     * The base adapter reserves 0 as its empty type; any type without a registered layout falls
     * back to the empty layout.
     */
    int TYPE_CLEAN_LIST_FUNCTION_CARD_ITEM = 6;

}
