/*
 * Callback for a long press on a list row, given the view and its position.
 */
package com.alpha.core.base;

import android.view.View;

public interface OnItemLongClickListener {

    void onItemLongClick(View view, int position);

}
