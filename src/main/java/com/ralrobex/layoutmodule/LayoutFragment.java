/*
 * Abstract fragment that inflates fragment_layout, wraps it in a CleanViewHolder and passes the
 * base fragment's state and render callbacks on to that holder. Subclasses choose the list layout
 * types and the background mode through the abstract hooks. initView must run before the other
 * overrides, because layoutViewHolder is only assigned there and they dereference it.
 */
package com.ralrobex.layoutmodule;

import android.view.View;

import com.ralrobex.cleanmodule.view.base.BaseWasteFragment;
import com.ralrobex.layoutmodule.utils.LayoutGenerator;
import com.ralrobex.layoutmodule.viewholder.CleanViewHolder;

/**
 * 布局基类
 */
public abstract class LayoutFragment extends BaseWasteFragment {
    protected CleanViewHolder layoutViewHolder;

    @Override
    public int getLayoutInstance() {
        return R.layout.fragment_layout;
    }

    @Override
    public void initView(View view) {
        layoutViewHolder = LayoutGenerator.getLayoutViewHolder(view);

        // The clean and setting clicks go back to the base fragment's toWasteClean and toSetting.
        layoutViewHolder.setCleanClick(v -> toWasteClean());

        layoutViewHolder.setSettingClick(v -> toSetting());

        // Both values come from overridable hooks, so a subclass changes this list only by
        // overriding them.
        layoutViewHolder.showTecentCleanList(showTecentCleanList(), getTecentListLayoutType());
    }

    /**
     * 是否显示精准清除部分列表
     */
    protected boolean showTecentCleanList() {
        // The default hides the list; when true, the holder gets the type from
        // getTecentListLayoutType, which defaults to 6.
        return false;
    }

    /**
     * 获取腾讯清理类型
     */
    protected int getTecentListLayoutType() {
        return 6;
    }

    /**
     * 获取清理列表类型
     */
    protected abstract int getCleanListLayoutType();

    /**
     * 获取功能列表类型
     */
    protected abstract int getFuncListLayoutType();

    /**
     * 是否要把整个背景颜色返给外面
     */
    protected abstract boolean isTheTotalBack();


    @Override
    public void setCleanedView() {
        // The cleaned and need-clean states both receive isTheTotalBack and the context, so the
        // subclass flag applies to both.
        layoutViewHolder.setCleanedView(isTheTotalBack(), getContext());
    }

    @Override
    public void setNeedCleanView() {
        layoutViewHolder.setNeedCleanView(isTheTotalBack(), getContext());
    }

    @Override
    public void renderCleanList(final boolean hasJunkData, int trashList, boolean hasOtherJunkData, int otherTrashList, int junkListSize) {
        // Only the two flags and the subclass clean list type are passed on; trashList,
        // otherTrashList and junkListSize are not used here.
        layoutViewHolder.renderCleanListLayout(hasJunkData, hasOtherJunkData, getCleanListLayoutType());
    }

    @Override
    public void renderFunctionList(int defaultCheckCount) {
        // defaultCheckCount is not used; only getFuncListLayoutType reaches the holder.
        layoutViewHolder.renderFunctionListLayout(getFuncListLayoutType());
    }
}
