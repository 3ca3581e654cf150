/*
 * Base RecyclerView adapter that maps each item's type to a layout and a view holder class
 * registered with addItemType, and builds the holders by reflection. The constructor registers
 * type 0 as an empty row. Both the layout and the holder fall back to that empty row when a type
 * is unregistered or its holder cannot be built. Holder constructors are looked up once per class
 * and kept in a static cache. The data methods change the held list without notifying the adapter,
 * so callers must call the notify methods themselves.
 */
package com.alpha.core.base;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.v4.util.SparseArrayCompat;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alipha.core.base.R;

import java.lang.reflect.Constructor;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseAdapter<T extends ItemTypeEntity, VH extends BaseViewHolder> extends
        RecyclerView.Adapter<VH> {

    /**
     * Type registered for the empty row. It is also returned for any position past the end of the
     * list.
     */
    int emptyItemType = 0;

    private Context context;
    private List<T> items;

    /**
     * Both maps are keyed by item type, and addItemType fills them together.
     */
    private SparseIntArray layoutResIds = new SparseIntArray();
    private SparseArrayCompat viewHolderClasses = new SparseArrayCompat();

    private LayoutInflater inflater;

    @SuppressWarnings({"unchecked", "WeakerAccess"})
    public BaseAdapter(Context context, List<T> items) {
        this.context = context;
        this.items = items;
        ensureInflater();
        addItemType(emptyItemType, R.layout.layout_item_empty, EmptyViewHolder.class);
    }

    private void ensureInflater() {
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }
    }

    @SuppressWarnings("WeakerAccess")
    protected void addItemType(int itemType, @LayoutRes int layoutResId,
                               Class<? extends BaseViewHolder> vh) {
        // Registering the same type again replaces its layout and holder class.
        layoutResIds.put(itemType, layoutResId);
        viewHolderClasses.put(itemType, vh);
    }

    @Override
    public int getItemViewType(int position) {
        if (position >= items.size()) {
            return emptyItemType;
        }
        return items.get(position).getItemType();
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        ensureInflater();
        Class<? extends BaseViewHolder> vh = null;
        try {
            // SparseIntArray.get returns 0 for an unknown type, which selects the empty layout
            // instead.
            int layoutResId = layoutResIds.get(viewType);
            if (layoutResId == 0) {
                layoutResId = R.layout.layout_item_empty;
            }
            View itemView = inflater.inflate(layoutResId, parent, false);
            vh = (Class<? extends BaseViewHolder>) viewHolderClasses.get(viewType);
            // The cache is keyed by holder class. A class with no entry, including a null one,
            // goes on to the lookup or fallback below.
            Constructor constructor = constructorCache.get(vh);
            if (null != constructor) {
                constructor.setAccessible(true);
                return (VH) constructor.newInstance(itemView);
            } else if (null != vh) {
                try {
                    //noinspection unchecked
                    constructor = vh.getConstructor(View.class);
                    constructor.setAccessible(true);
                    constructorCache.put(vh, constructor);
                    return (VH) constructor.newInstance(itemView);
                } catch (NoSuchMethodException e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached when the type has no holder class or construction failed. The row is still
        // shown, as an empty item.
        Log.e("BaseAdapter", "null viewHolder viewType = " + viewType);

        VH viewHolder = (VH) new EmptyViewHolder(inflater.inflate(R.layout.layout_item_empty, parent, false));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        // Positions past the list, such as rows typed as empty, are left unbound.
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
        // No payloads means a full rebind. Otherwise the holder receives the payloads for a
        // partial update.
        if (payloads == null || payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            holder.onBindView(context, holder, items.get(position), position, payloads);
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * 获取数据
     */
    public List<T> getData() {
        return items;
    }

    /**
     * 添加数据
     */
    public void addData(T data) {
        // Appends to the list the adapter holds. No notify is sent.
        this.items.add(data);
    }

    /**
     * 插入数据
     */
    public void insertData(T data, int position) {
        if (getData() != null) {
            // Skipped when no list is set. The position follows List.add, so it must lie between 0
            // and the current size.
            getData().add(position, data);
        }
    }

    /**
     * 替换数据
     */
    public void setData(List<T> items) {
        // Swaps the list reference only. The adapter must be notified separately.
        this.items = items;
    }

    /**
     * Static, so a constructor found by one adapter is reused by every adapter in the process.
     */
    private static final Map<Class<? extends BaseViewHolder>, Constructor<? extends
            BaseViewHolder>> constructorCache =
            new LinkedHashMap<>();

}
