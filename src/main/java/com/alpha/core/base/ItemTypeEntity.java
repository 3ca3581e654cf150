/*
 * Contract for list items: the type returned here selects the adapter's layout and holder.
 */
package com.alpha.core.base;

/**
 * 用RecyclerView的基本Entity
 *
 */
public interface ItemTypeEntity {

    int getItemType();

    void setItemType(int type);

}
