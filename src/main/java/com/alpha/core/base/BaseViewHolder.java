/*
 * Base view holder for BaseAdapter rows, typed by the item entity it binds.
 */
package com.alpha.core.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.List;

public abstract class BaseViewHolder<T extends ItemTypeEntity> extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * By default, payloads are ignored and a full bind is done. Override this to apply partial
     * updates.
     */
    public void onBindView(Context context, RecyclerView.ViewHolder viewHolder, T p, int position,
                           List<Object> payloads) {
        onBindView(context, viewHolder, p, position);
    }

    public abstract void onBindView(Context context, RecyclerView.ViewHolder viewHolder, T p, int
            position);

    /**
     * Simulates a tap on the row, which fires its click listener if one is set.
     */
    public void autoClick() {
        if (itemView != null) {
            itemView.performClick();
        }
    }
}
