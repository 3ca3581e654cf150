/*
 * Gives each list entity an integer type that BaseRecyclerAdapter uses to pick its layout and view
 * holder.
 */
package com.ralrobex.notificationmodule.list.base.entity;

public interface ListItemTypeEntity {
    int getItemType();

    void setItemType(int itemType);
}
