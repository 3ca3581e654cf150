/*
 * Wraps a list item view in a new LayoutViewHolder; every caller gets the same holder class.
 */
package com.ralrobex.layoutmodule.utils;

import android.view.View;

import com.ralrobex.layoutmodule.viewholder.LayoutViewHolder;

public class LayoutGenerator {
    public static LayoutViewHolder getLayoutViewHolder(View itemView) {

        LayoutViewHolder aiCleanHolder = new LayoutViewHolder(itemView);
        return aiCleanHolder;
    }
}
