/*
 * Holder whose bind does nothing, so the row keeps its inflated layout unchanged whatever entity
 * or position it receives.
 */
package com.ralrobex.cleanmodule.list.base.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ralrobex.cleanmodule.list.base.entity.ListItemTypeEntity;

public class EmptyViewHolder extends BaseRecyclerViewHolder<ListItemTypeEntity> {

    public EmptyViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void onBindView(Context context, RecyclerView.ViewHolder holder, ListItemTypeEntity data, int position) {

    }
}
