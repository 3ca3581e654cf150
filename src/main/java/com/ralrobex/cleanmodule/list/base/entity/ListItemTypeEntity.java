/*
 * Lets each list item report the type code that picks its row layout.
 */
package com.ralrobex.cleanmodule.list.base.entity;

/**
 * Adapter 多样式Item实体 接口
 */
public interface ListItemTypeEntity {

    int getItemType();

    void setItemType(int viewType);
}
