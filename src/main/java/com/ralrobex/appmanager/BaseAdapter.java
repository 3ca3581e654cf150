package com.ralrobex.appmanager;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * One-layout RecyclerView adapter: every row inflates itemViewResource, carries viewTag as its
 * view tag and is filled by bind.
 */
public abstract class BaseAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {
    protected Context mContext;
    private final int itemViewResource;
    private final Object viewTag;
    private final List<T> items = new ArrayList<>();

    public BaseAdapter(Context context, @LayoutRes int itemViewResource, @Nullable Object viewTag) {
        this.mContext = context;
        this.itemViewResource = itemViewResource;
        this.viewTag = viewTag;
    }

    public abstract void bind(@NonNull BaseViewHolder holder, T item, int position);

    /**
     * Replaces the rows with the given list.
     */
    public void refreshAdapter(List<T> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(itemViewResource, parent, false);
        itemView.setTag(viewTag);
        return new BaseViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        bind(holder, items.get(position), position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
