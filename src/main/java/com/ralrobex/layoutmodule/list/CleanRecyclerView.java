/*
 * RecyclerView that sets itself up from XML attributes. gridSize and layoutType choose between a
 * vertical list and a vertical grid, and the constructor attaches a CleanRecycleViewAdapter over
 * the internal items list. setData replaces that list's contents in place and notifies the
 * adapter, so the adapter keeps working on the same list object.
 */
package com.ralrobex.layoutmodule.list;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.ralrobex.cleanmodule.list.adapter.RecyclerViewListAdapter;
import com.ralrobex.cleanmodule.list.entity.CleanFunction;
import com.ralrobex.layoutmodule.R;

import java.util.ArrayList;

public class CleanRecyclerView extends RecyclerView {

    private int gridSize;
    /**
     * Overwritten in initAttributes, which also falls back to 1 when the attribute is absent.
     */
    private int layoutType = 1;
    private RecyclerViewListAdapter adapter;
    /**
     * The adapter holds this same list, so it must be changed in place, never reassigned.
     */
    private ArrayList<CleanFunction> items = new ArrayList<>();

    public CleanRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public CleanRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CleanRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CleanRecyclerView);
        // With null attrs, as from the one-argument constructor, the defaults apply: gridSize 3
        // and layoutType 1, which gives a vertical list.
        this.gridSize = ta.getInteger(R.styleable.CleanRecyclerView_gridSize, 3);
        this.layoutType = ta.getInteger(R.styleable.CleanRecyclerView_layoutType, 1);
        // A TypedArray must be recycled after its last read.
        ta.recycle();

        // layoutType 1 is a vertical list, anything else a grid of gridSize columns
        RecyclerView.LayoutManager layoutManager = null;
        if(layoutType == 1) {
            layoutManager = new LinearLayoutManager(context);
            ((LinearLayoutManager)layoutManager).setOrientation(LinearLayoutManager.VERTICAL);
            ((LinearLayoutManager)layoutManager).setAutoMeasureEnabled(true);
        } else {
            layoutManager = new GridLayoutManager(context, this.gridSize);
            ((GridLayoutManager)layoutManager).setOrientation(LinearLayoutManager.VERTICAL);
            ((GridLayoutManager)layoutManager).setAutoMeasureEnabled(true);
        }

        this.setLayoutManager(layoutManager);
        // Tells RecyclerView that adapter content changes do not change this view's own size.
        this.setHasFixedSize(true);
        // Nested scrolling is off, so inside a scrolling parent the parent does the scrolling.
        this.setNestedScrollingEnabled(false);

        // The adapter is built here, so setData can run any time after construction.
        adapter = new CleanRecycleViewAdapter(context, items);
        this.setAdapter(adapter);
    }

    /**
     * functions must not be null, since addAll throws on null. The elements are copied into items,
     * so later changes to the caller's list do not show until setData is called again.
     */
    public void setData(ArrayList<CleanFunction> functions) {
        items.clear();
        items.addAll(functions);
        adapter.notifyDataSetChanged();
    }
}
