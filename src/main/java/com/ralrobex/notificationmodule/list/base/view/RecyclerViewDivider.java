/*
 * Item decoration for a linear list. It reserves a gap of dividerHeight pixels after each item,
 * below the item in vertical lists and to its right otherwise, and fills that gap with a solid
 * rectangle in the given color. The two offsets shorten the line at its ends, and the height
 * defaults to 1 px.
 */
package com.ralrobex.notificationmodule.list.base.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 列表分割线，颜色取自颜色资源id
 */
public class RecyclerViewDivider extends RecyclerView.ItemDecoration {

    private final Context context;
    private final int orientation;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * In pixels; in horizontal lists this is the divider's width.
     */
    private int dividerHeight = 1;
    private int leftOffset;
    private int rightOffset;

    public RecyclerViewDivider(Context context, int orientation, int colorResId) {
        this.context = context;
        this.orientation = orientation;
        paint.setStyle(Paint.Style.FILL);
        setDividerColor(colorResId);
    }

    public void setDividerColor(int colorResId) {
        paint.setColor(ContextCompat.getColor(context, colorResId));
    }

    public void setDividerHeight(int px) {
        this.dividerHeight = px;
    }

    /**
     * 分割线两端的留白（竖直列表为左右，水平列表为上下）
     */
    public void setHorizontalOffSet(int left, int right) {
        this.leftOffset = left;
        this.rightOffset = right;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Any orientation value other than VERTICAL is treated as horizontal.
        if (orientation == LinearLayoutManager.VERTICAL) {
            // Every item, including the last, gets the gap.
            outRect.set(0, 0, 0, dividerHeight);
        } else {
            outRect.set(0, 0, dividerHeight, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == LinearLayoutManager.VERTICAL) {
                // Starts below the child's bottom margin so the line lands in the gap reserved by
                // getItemOffsets.
                int top = child.getBottom() + params.bottomMargin;
                // Spans the list's inner width, minus the parent's padding and the two offsets.
                c.drawRect(parent.getPaddingLeft() + leftOffset, top,
                        parent.getWidth() - parent.getPaddingRight() - rightOffset, top + dividerHeight, paint);
            } else {
                int left = child.getRight() + params.rightMargin;
                // In horizontal lists the two offsets shorten the line at its top and bottom.
                c.drawRect(left, parent.getPaddingTop() + leftOffset,
                        left + dividerHeight, parent.getHeight() - parent.getPaddingBottom() - rightOffset, paint);
            }
        }
    }
}
