/*
 * Holder whose bind does nothing, used by BaseRecyclerAdapter for type 0 and as the fallback
 * whenever the registered holder cannot be built.
 */
package com.ralrobex.notificationmodule.list.base.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ralrobex.notificationmodule.list.base.entity.ListItemTypeEntity;

public class EmptyViewHolder extends BaseRecyclerViewHolder<ListItemTypeEntity> {


    public EmptyViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void onBindView(Context con, RecyclerView.ViewHolder holder, ListItemTypeEntity bean, int position) {

    }
}
