/*
 * Row model for an own-function entry. It holds a type string that selects the behaviour in
 * OwnFunctionViewHolder, a title, a URL passed on when navigating, and the list item type.
 */
package com.ralrobex.cleanmodule.model;

import com.ralrobex.cleanmodule.list.base.entity.ListItemTypeEntity;

public class OwnFunction implements ListItemTypeEntity {
    /**
     * Stored and returned unchanged, with no link to the type string.
     */
    private int itemType;
    /*
     * proxy，代理
     * longpush，长推
     * */
    private String type;
    private String title;
    private String url;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
