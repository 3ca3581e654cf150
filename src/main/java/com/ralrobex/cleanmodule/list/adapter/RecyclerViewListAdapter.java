/*
 * The adapter for the main list, adding two item types to the base adapter's empty-row default.
 * Each type code gets a row layout and a view holder class.
 */
package com.ralrobex.cleanmodule.list.adapter;

import android.content.Context;

import com.ralrobex.cleanmodule.R;
import com.ralrobex.cleanmodule.list.ListItemType;
import com.ralrobex.cleanmodule.list.base.adapter.BaseRecyclerAdapter;
import com.ralrobex.cleanmodule.list.base.entity.ListItemTypeEntity;
import com.ralrobex.cleanmodule.list.base.viewholder.BaseRecyclerViewHolder;
import com.ralrobex.cleanmodule.list.viewholder.OwnFunctionViewHolder;
import com.ralrobex.cleanmodule.list.viewholder.WasteCleanViewHolder;

import java.util.List;

public class RecyclerViewListAdapter<T extends ListItemTypeEntity> extends BaseRecyclerAdapter<T, BaseRecyclerViewHolder> {

    public RecyclerViewListAdapter(Context context, List<T> mShopList) {
        super(context, mShopList);
        // Items whose type is not 1, 3 or the inherited 0 have no mapping, so the base class falls
        // back to the empty layout and holder.
        addItemType(ListItemType.TYPE_OWN_LIST_FUNCTION_ITEM, R.layout.layout_item_own_list_function, OwnFunctionViewHolder.class);
        addItemType(ListItemType.TYPE_ITEM_FILE_CLEAN_CATEGORY, R.layout.layout_item_waste_clean_category, WasteCleanViewHolder.class);
    }


}
