/*
 * Base for list row holders that bind one ListItemTypeEntity subtype to an item view. Binding with
 * payloads falls through to the abstract four-argument onBindView, so a subclass needs only that
 * method unless it handles partial updates. autoClick runs the row's own click listener.
 */
package com.ralrobex.cleanmodule.list.base.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ralrobex.cleanmodule.list.base.entity.ListItemTypeEntity;

import java.util.List;

/**
 * 对于单个Item的处理
 *
 */
public abstract class BaseRecyclerViewHolder<T extends ListItemTypeEntity> extends RecyclerView.ViewHolder {
    public BaseRecyclerViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * @param context    上下文
     * @param holder     ViewHolder
     * @param data       数据的实体类
     *                   <p>
     *                   处理数据，默认交给不带payloads的onBindView
     */
    public void onBindView(Context context, RecyclerView.ViewHolder holder, T data, int position, List<Object> payloads) {
        // Payloads are dropped here, so a subclass must override this overload to apply partial
        // updates.
        onBindView(context, holder, data, position);
    }

    public abstract void onBindView(Context context, RecyclerView.ViewHolder holder, T data, int position);

    /*
     * 自动完成点击事件
     * */
    public void autoClick() {
        if (itemView != null) {
            itemView.performClick();
        }
    }

}
