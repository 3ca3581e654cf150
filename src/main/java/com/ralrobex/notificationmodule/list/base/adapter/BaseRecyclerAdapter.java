/*
 * Maps each list item's integer type to a layout and a view-holder class registered through
 * addItemType. onCreateViewHolder then builds the holder by reflection, and binding is forwarded
 * to the holder's onBindView. Type 0 is registered in the constructor with the empty layout and
 * EmptyViewHolder. An unregistered type, a holder class without a View constructor or a failed
 * inflate all fall back to that empty holder instead of crashing. Found constructors go into a
 * static map shared by every adapter instance, so later holders of the same class reuse them. The
 * data list is held by reference, and addData, insertData and setData do not notify observers, so
 * callers must call the notify methods themselves.
 */
package com.ralrobex.notificationmodule.list.base.adapter;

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
import com.ralrobex.notificationmodule.list.base.entity.ListItemTypeEntity;
import com.ralrobex.notificationmodule.list.base.viewholder.BaseRecyclerViewHolder;
import com.ralrobex.notificationmodule.list.base.viewholder.EmptyViewHolder;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 使用adapter前，先addItemType()
 */
public abstract class BaseRecyclerAdapter<T extends ListItemTypeEntity,VH extends BaseRecyclerViewHolder> extends RecyclerView.Adapter<VH> {
    /**
     * 缓存viewHolder类对应的Constructor
     */
    private static final Map<Class<? extends BaseRecyclerViewHolder>, Constructor<? extends BaseRecyclerViewHolder>>
            constructorCache = new LinkedHashMap<>();
    /**
     * emptyViewType为0
     */
    int emptyViewType = 0;
    private Context context;
    private List<T> data;
    private LayoutInflater inflater;
    /**
     * Holds the layout for each item type; SparseIntArray returns 0 for an unregistered type,
     * which onCreateViewHolder treats as "use the empty layout".
     */
    private SparseIntArray layoutResIds =new SparseIntArray();;
    /**
     * Holds the holder class for each item type; get returns null for an unregistered type.
     */
    private SparseArrayCompat viewHolderClasses=new SparseArrayCompat();


    public BaseRecyclerAdapter(Context context,List<T> data){
        this.context =context;
        this.data =data;
        initInflater();
        // Registered after the inflater so type 0 always has a fallback; a later addItemType(0,
        // ...) from a subclass replaces it, because put overwrites.
        addItemType(emptyViewType, R.layout.layout_item_empty, EmptyViewHolder.class);
    }

    private void initInflater(){
        if(inflater ==null){
            inflater =LayoutInflater.from(context);
        }
    }

    /**
     * 设置entityType对应的布局和viewHolder
     * @param entityType 实体类对应的type
     * @param layoutResId 实体类对应的布局
     * @param viewHolderClass 实体类对应的自定义viewHolder
     */
    protected void addItemType(int entityType, @LayoutRes int layoutResId, Class<? extends BaseRecyclerViewHolder> viewHolderClass) {
        layoutResIds.put(entityType, layoutResId);
        viewHolderClasses.put(entityType,viewHolderClass);
    }

    @Override
    public int getItemViewType(int position) {
        // Positions past the end map to the empty type instead of indexing out of bounds.
        if(position >=data.size()){
            return emptyViewType;
        }
        ListItemTypeEntity entity =data.get(position);
        return entity.getItemType();
    }

    @Override
    @SuppressWarnings("unchecked cast")
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        initInflater();
        try {
            // Example: type 3 was never registered, so layoutResId is 0 here and the empty layout
            // is inflated; viewHolderClasses.get(3) is then null, and control reaches the log
            // below and returns an EmptyViewHolder.
            int layoutResId =layoutResIds.get(viewType);
            if(layoutResId==0){
                layoutResId =R.layout.layout_item_empty;
            }
            View itemView = inflater.inflate(layoutResId, parent, false);
            Class<? extends BaseRecyclerViewHolder> viewHolderClass= (Class<? extends BaseRecyclerViewHolder>) viewHolderClasses.get(viewType);
            Constructor<? extends BaseRecyclerViewHolder> constructor = constructorCache.get(viewHolderClass);
            if(constructor!=null){
                constructor.setAccessible(true);
                return (VH) constructor.newInstance(itemView);
            }
            if(viewHolderClass!=null){
                try {
                    // Needs a public constructor taking exactly one View; without it
                    // NoSuchMethodException is printed and the empty holder is returned.
                    constructor =viewHolderClass.getConstructor(View.class);
                    constructor.setAccessible(true);
                    constructorCache.put(viewHolderClass,constructor);
                    return (VH)constructor.newInstance(itemView);
                } catch (NoSuchMethodException e) {
                    e.printStackTrace();
                }
            }
        } catch (java.lang.InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (Exception e){
            return (VH)new EmptyViewHolder(inflater.inflate(R.layout.layout_item_empty, parent, false));
        }
        Log.e("BaseAdapter","null viewHolder viewType = "+viewType);

        return (VH)new EmptyViewHolder(inflater.inflate(R.layout.layout_item_empty, parent, false));
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        if(position >=data.size()){
            return;
        }
        T entity =data.get(position);
        // The holder is passed itself as the holder argument.
        holder.onBindView(context,holder,entity,position);
    }

    @Override
    public void onBindViewHolder(VH holder, int position, List<Object> payloads) {
        if(position >=data.size()){
            return;
        }
        // With no payloads this is a full bind; otherwise the holder's payload overload runs, and
        // its default also falls back to a full bind.
        if (payloads == null || payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        }else{
            T entity =data.get(position);
            holder.onBindView(context,holder,entity,position,payloads);
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items.
        return data == null ? 0 : data.size();
    }

    public List<T> getData() {
        return data;
    }

    /**
     * The adapter is not notified; the caller must call notifyItemInserted or
     * notifyDataSetChanged.
     */
    public void addData(T data) {
        this.data.add(data);
    }

    /**
     * Does nothing when the list is null; position must lie between 0 and size, or List.add
     * throws.
     */
    public void insertData(T data,int position) {
        if (getData() != null) {
            getData().add(position, data);
        }
    }

    /**
     * Swaps the list reference without notifying the adapter.
     */
    public void setData(List<T> data) {
        this.data = data;
    }
}
