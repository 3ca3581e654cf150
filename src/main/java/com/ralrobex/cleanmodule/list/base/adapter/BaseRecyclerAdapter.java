/*
 * A multi-type RecyclerView adapter: subclasses register a layout and a view holder class per type
 * code, and each item's getItemType() picks the pair. Holders are built by reflection from a
 * constructor taking a View, and constructors are cached in a static map shared by every adapter
 * instance. Unregistered types, missing constructors and construction failures all end in an
 * EmptyViewHolder on the empty layout. Binding passes each item to the holder's onBindView, with
 * payloads when there are any.
 */
package com.ralrobex.cleanmodule.list.base.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.v4.util.SparseArrayCompat;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralrobex.cleanmodule.R;
import com.ralrobex.cleanmodule.list.base.entity.ListItemTypeEntity;
import com.ralrobex.cleanmodule.list.base.viewholder.BaseRecyclerViewHolder;
import com.ralrobex.cleanmodule.list.base.viewholder.EmptyViewHolder;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Base Adapter
 */
public abstract class BaseRecyclerAdapter<T extends ListItemTypeEntity, VH extends BaseRecyclerViewHolder> extends RecyclerView.Adapter<VH> {
    /**
     * Type 0 is the empty row and is registered in the constructor; field initializers run first,
     * so the value is already 0 at that point.
     */
    int emptyItemType = 0;
    private List<T> items;
    private Context context;
    private SparseIntArray layoutResIds;
    private SparseArrayCompat viewHolderClasses;
    private LayoutInflater inflater;
    /**
     * Being static, a holder class's constructor is looked up once and then reused by all
     * adapters.
     */
    private static final Map<Class<? extends BaseRecyclerViewHolder>, Constructor<? extends BaseRecyclerViewHolder>> constructorCache = new LinkedHashMap<>();

    public BaseRecyclerAdapter(Context context, List<T> dataList) {
        layoutResIds = new SparseIntArray();
        viewHolderClasses = new SparseArrayCompat();
        this.context = context;
        this.items = dataList;
        ensureInflater();
        // A subclass that registers type 0 again afterwards replaces this mapping, because both
        // arrays overwrite existing keys.
        addItemType(emptyItemType, R.layout.layout_item_empty, EmptyViewHolder.class);
    }

    private void ensureInflater() {
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }
    }

    @SuppressWarnings("unchecked")
    protected void addItemType(int type, @LayoutRes int layoutResId,
                               Class<? extends BaseRecyclerViewHolder> viewHolderClass) {
        layoutResIds.put(type, layoutResId);
        viewHolderClasses.put(type, viewHolderClass);
    }

    @Override
    public int getItemViewType(int position) {
        // Positions past the end of the data report the empty type instead of throwing.
        if (position >= items.size()) {
            return emptyItemType;
        }
        return items.get(position).getItemType();
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        ensureInflater();
        try {
            int layoutResId = layoutResIds.get(viewType);
            // SparseIntArray.get returns 0 for an unregistered key, so an unknown type still
            // inflates the empty layout.
            if (layoutResId == 0) {
                layoutResId = R.layout.layout_item_empty;
            }
            View itemView = inflater.inflate(layoutResId, parent, false);
            // This is null for an unregistered type: the cache lookup below then misses and the
            // null check skips reflection, which ends at the log and the empty holder.
            Class<? extends BaseRecyclerViewHolder> viewHolderClazz = (Class<? extends BaseRecyclerViewHolder>) viewHolderClasses.get(viewType);

            Constructor<? extends BaseRecyclerViewHolder> constructor;
            constructor = constructorCache.get(viewHolderClazz);

            if (constructor != null) {
                constructor.setAccessible(true);
                return (VH) constructor.newInstance(itemView);
            }

            if (viewHolderClazz != null) {
                try {
                    // Needs a public constructor taking exactly one View; without one the
                    // exception is printed and control falls through to the empty holder.
                    constructor = viewHolderClazz.getConstructor(View.class);
                    constructor.setAccessible(true);
                    constructorCache.put(viewHolderClazz, constructor);
                    return (VH) constructor.newInstance(itemView);
                } catch (NoSuchMethodException e) {
                    e.printStackTrace();
                }
            }

        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (Exception e) {
            // Any other exception, for example one thrown while inflating the layout, also yields
            // an empty holder, but nothing is logged.
            return (VH) new EmptyViewHolder(inflater.inflate(R.layout.layout_item_empty, parent, false));
        }

        Log.e("BaseAdapter", "null viewHolder viewType = " + viewType);
        return (VH) new EmptyViewHolder(inflater.inflate(R.layout.layout_item_empty, parent, false));
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        if (position >= items.size()) {
            return;
        }
        holder.onBindView(context, holder, items.get(position), position);
    }

    @Override
    public void onBindViewHolder(VH holder, int position, List<Object> payloads) {
        if (position >= items.size()) {
            return;
        }

        // Non-empty payloads go to the partial-bind overload; otherwise a full bind runs.
        if (payloads != null && !payloads.isEmpty()) {
            holder.onBindView(context, holder, items.get(position), position, payloads);
        } else {
            onBindViewHolder(holder, position);
        }

    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public List<T> getData() {
        return items;
    }

    public void addData(T item) {
        // No notify call is made, so the RecyclerView sees the new item only after the caller
        // notifies the adapter.
        items.add(item);
    }

    public void insertData(T item, int index) {
        if (getData() != null) {
            getData().add(index, item);
        }
    }

    public void setData(List<T> dataList) {
        // Only the list reference is replaced; the view refreshes only after the adapter is
        // notified.
        this.items = dataList;
    }
}
