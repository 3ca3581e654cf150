package com.base.common.widget.tabbar.jptabbar;

/**
 * Tab 选中 接口
 */
public interface OnTabSelectListener {

    /**
     * Tab 选中 回调方法
     *
     * @param index 回调的 Index
     */
    void onTabSelect(int index);

    /**
     * Tab 选中前 回调方法
     *
     * @param index 回调的 Index
     * @return true 拦截此事件 默认 false
     */
    boolean onInterruptSelect(int index);

}
