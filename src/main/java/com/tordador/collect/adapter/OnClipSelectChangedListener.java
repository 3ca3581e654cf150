/*
 * Callback interface that receives a position and its non-null item when that item's selection
 * changes.
 */
package com.tordador.collect.adapter;

import android.support.annotation.NonNull;

import com.tordador.collect.bean.ClipDataBean;

/**
 * <p>Description: 选中改变监听
 */
public interface OnClipSelectChangedListener {
    void onDataSelectedChanged(int position, @NonNull ClipDataBean item);
}
