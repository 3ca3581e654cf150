/*
 * Adapter that registers four item types, 6, 2, 4 and 5, each with its own item layout from this
 * module, all bound by CleanFunctionViewHolder. The list it receives goes unchanged to
 * RecyclerViewListAdapter.
 */
package com.ralrobex.layoutmodule.list;

import android.content.Context;

import com.ralrobex.cleanmodule.list.adapter.RecyclerViewListAdapter;
import com.ralrobex.layoutmodule.R;

import java.util.List;

public class CleanRecycleViewAdapter extends RecyclerViewListAdapter {
    public CleanRecycleViewAdapter(Context context, List list) {
        super(context, list);
        // Every layout here must contain the four view ids that CleanFunctionViewHolder looks up.
        addItemType(6, R.layout.layout_item_clean_function_card, CleanFunctionViewHolder.class);
        addItemType(2, R.layout.layout_item_clean_function, CleanFunctionViewHolder.class);
        addItemType(4, R.layout.layout_item_clean_function_vertical, CleanFunctionViewHolder.class);
        addItemType(5, R.layout.layout_item_clean_function_horizaltal, CleanFunctionViewHolder.class);
    }
}
