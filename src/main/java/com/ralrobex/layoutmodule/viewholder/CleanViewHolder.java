/*
 * Contract for a screen holder that switches between cleaned and needs-cleaning looks, sets the
 * clean and settings click listeners, and fills the clean, function and Tecent lists; onBind comes
 * from ViewHolder.
 */
package com.ralrobex.layoutmodule.viewholder;

import android.content.Context;
import android.view.View;

public interface CleanViewHolder extends ViewHolder
{
    void setCleanedView(boolean isTotalBackground, Context context);

    void setNeedCleanView(boolean isTotalBackground, Context context);

    void setCleanClick(View.OnClickListener listener);

    void setSettingClick(View.OnClickListener listener);

    /**
     * @param isCleaned 是否是已清理的状态
     */
    void renderCleanListLayout(boolean isCleaned, boolean isWholeNeedClean, int index);

    /**
     * 渲染功能列表
     */
    void renderFunctionListLayout(int presentNum);

    /**
     * 显示腾讯清理列表
     */
    void showTecentCleanList(boolean isShow, int tecentCleanType);
}
