/*
 * Holder for the adapter's empty row and fallback row. Binding does nothing, so the row shows only
 * its inflated layout.
 */
package com.alpha.core.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class EmptyViewHolder extends BaseViewHolder<ItemTypeEntity> {

    public EmptyViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void onBindView(Context context, RecyclerView.ViewHolder viewHolder, ItemTypeEntity p, int position) {

    }

}
