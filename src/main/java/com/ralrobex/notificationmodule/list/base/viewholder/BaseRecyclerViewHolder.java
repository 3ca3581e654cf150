/*
 * Base holder built around an inflated item view, whose abstract four-argument onBindView does a
 * full bind. The payload overload forwards to it unless a subclass overrides it. autoClick
 * triggers the item view's click listener from code.
 */
package com.ralrobex.notificationmodule.list.base.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ralrobex.notificationmodule.list.base.entity.ListItemTypeEntity;

import java.util.List;

public abstract class BaseRecyclerViewHolder<T extends ListItemTypeEntity> extends RecyclerView.ViewHolder {


    public BaseRecyclerViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void onBindView(Context con, RecyclerView.ViewHolder holder, T bean, int position);
    /**
     * 如果使用payloads,必须继承此方法
     * 如果继承了此方法，默认就不执行无payloads的{@link #onBindView(Context,RecyclerView.ViewHolder,ListItemTypeEntity,int)}
     */
    public void onBindView(Context con, RecyclerView.ViewHolder holder, T bean, int position,List<Object> payloads) {
        onBindView(con,holder,bean,position);
    }

    public void autoClick() {
        if(itemView!=null){
            itemView.performClick();
        }
    }
}
