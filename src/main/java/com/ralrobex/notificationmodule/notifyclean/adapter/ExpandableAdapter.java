/*
 * Lays groups and their children out as one flat position sequence: each group takes one slot,
 * followed by its children only while it is expanded. resolve maps a flat position back to a group
 * and child, and getItemViewType and onBindViewHolder depend on it. groupFlatPosition does the
 * reverse for a group, so expand and collapse can report exact inserted or removed ranges.
 */
package com.ralrobex.notificationmodule.notifyclean.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.ViewGroup;

/**
 * 分组列表：分组与子项放在同一个RecyclerView里，分组可展开、收起。
 * 子项的viewType加上CHILD_TYPE_OFFSET，以便与分组的viewType区分。
 */
public abstract class ExpandableAdapter<GVH extends RecyclerView.ViewHolder, CVH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected static final String TAG = "ExpandableAdapter";
    /**
     * Group view types must stay below 65536, and child types must be non-negative and small
     * enough that this addition does not overflow; otherwise onCreateViewHolder picks the wrong
     * factory.
     */
    private static final int CHILD_TYPE_OFFSET = 1 << 16;

    /**
     * Keyed by group index, so if groups are inserted or removed, the flags stay on the old
     * indices.
     */
    private final SparseBooleanArray expandedGroups = new SparseBooleanArray();

    public ExpandableAdapter() {
    }

    public abstract int getGroupItemViewType(int groupPosition);

    public abstract int getChildItemViewType(int groupPosition, int childPosition);

    public abstract int getGroupCount();

    public abstract int getChildCount(int groupPosition);

    public abstract GVH onCreateGroupViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindGroupViewHolder(GVH holder, int groupPosition);

    public abstract CVH onCreateChildViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindChildViewHolder(CVH holder, int groupPosition, int childPosition);

    public boolean isExpanded(int groupPosition) {
        return expandedGroups.get(groupPosition);
    }

    public void expandGroup(int groupPosition) {
        if (isExpanded(groupPosition)) {
            return;
        }
        // The flag is set before notifying so that getItemCount already includes the new children
        // when RecyclerView asks.
        expandedGroups.put(groupPosition, true);
        // The children follow the group row. For example, with group 0 expanded over 2 children,
        // group 1 sits at flat position 3, and expanding it with 4 children inserts positions 4 to
        // 7.
        notifyItemRangeInserted(groupFlatPosition(groupPosition) + 1, getChildCount(groupPosition));
    }

    public void collapseGroup(int groupPosition) {
        if (!isExpanded(groupPosition)) {
            return;
        }
        // Cleared before notifying so that the count no longer includes these children.
        expandedGroups.delete(groupPosition);
        notifyItemRangeRemoved(groupFlatPosition(groupPosition) + 1, getChildCount(groupPosition));
    }

    public void collapseAllGroup() {
        expandedGroups.clear();
        // Several ranges can close at once, so the whole list is refreshed.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (int group = 0; group < getGroupCount(); group++) {
            count += 1 + (isExpanded(group) ? getChildCount(group) : 0);
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        int[] pos = resolve(position);
        return pos[1] < 0 ? getGroupItemViewType(pos[0])
                : getChildItemViewType(pos[0], pos[1]) + CHILD_TYPE_OFFSET;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType >= CHILD_TYPE_OFFSET) {
            return onCreateChildViewHolder(parent, viewType - CHILD_TYPE_OFFSET);
        }
        return onCreateGroupViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int[] pos = resolve(position);
        if (pos[1] < 0) {
            onBindGroupViewHolder((GVH) holder, pos[0]);
        } else {
            onBindChildViewHolder((CVH) holder, pos[0], pos[1]);
        }
    }

    /**
     * 列表位置 -> {分组位置, 子项位置}，分组本身的子项位置为-1
     */
    private int[] resolve(int position) {
        // Walks the groups from the start on each call. For example, with group 0 expanded over 2
        // children and group 1 collapsed, position 2 becomes 1 after the header step, which is
        // under 2, giving {0, 1}; position 3 reaches 0 at group 1, giving {1, -1}.
        for (int group = 0; group < getGroupCount(); group++) {
            if (position == 0) {
                return new int[]{group, -1};
            }
            position--;
            int children = isExpanded(group) ? getChildCount(group) : 0;
            if (position < children) {
                return new int[]{group, position};
            }
            position -= children;
        }
        // Reached only for a position at or beyond getItemCount.
        throw new IndexOutOfBoundsException("no item at position " + position);
    }

    private int groupFlatPosition(int groupPosition) {
        int position = 0;
        for (int group = 0; group < groupPosition; group++) {
            position += 1 + (isExpanded(group) ? getChildCount(group) : 0);
        }
        return position;
    }
}
