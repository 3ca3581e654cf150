/*
 * Recycler view holder that shows one CleanFunction as a tool entry. The constructor looks up four
 * views once. onBindView copies the item's background, icon, title, colors and optional subtitle
 * onto them, then sets a click listener. The click picks an action from item.getType(): types 1
 * and 2 go to WasteToolsManager, 4 goes to NotifyManager, and 9, 17, 19, 21 and 22 go to
 * JumpUtils.
 */
package com.ralrobex.layoutmodule.list;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralrobex.cleanmodule.R;
import com.ralrobex.cleanmodule.list.base.viewholder.BaseRecyclerViewHolder;
import com.ralrobex.cleanmodule.list.entity.CleanFunction;
import com.ralrobex.cleanmodule.presenter.manager.WasteToolsManager;
import com.ralrobex.layoutmodule.utils.JumpUtils;
import com.ralrobex.notificationmodule.notifyclean.NotifyManager;

public class CleanFunctionViewHolder extends BaseRecyclerViewHolder<CleanFunction> {

    private LinearLayout rootLayout;
    private ImageView iconView;
    private TextView titleView;
    private TextView subTitleView;

    public CleanFunctionViewHolder(View itemView) {
        super(itemView);
        // The ids come from cleanmodule's R, so every item layout bound with this holder must
        // contain all four; a missing id leaves its field null, and binding then throws.
        rootLayout = (LinearLayout) itemView.findViewById(R.id.ll_item_clean_tools_component_root);
        iconView = (ImageView) itemView.findViewById(R.id.iv_item_clean_tools_component_icon);
        titleView = (TextView) itemView.findViewById(R.id.tv_item_clean_tools_component_title);
        subTitleView = (TextView) itemView.findViewById(R.id.tv_item_clean_tools_component_sub_title);

    }

    @Override
    public void onBindView(final Context context, final RecyclerView.ViewHolder holder, final CleanFunction item, int position) {
        // Binds only when holder is a CleanFunctionViewHolder; otherwise nothing is set and no
        // listener is added.
        if(holder != null && holder instanceof CleanFunctionViewHolder) {
            int background = item.getBackground();
            // Background and icon are resource ids, applied with setBackgroundResource and
            // setImageResource.
            rootLayout.setBackgroundResource(background);

            int icon = item.getIcon();
            iconView.setImageResource(icon);

            String title = item.getTitle();
            titleView.setText(title);
            int titleColor = item.getTitleColor();
            // setTextColor takes a resolved color value, not a color resource id.
            titleView.setTextColor(titleColor);

            String subTitle = item.getSubTitle();
            // A null or empty subtitle hides the view with GONE, so it takes no space. Both
            // branches set visibility, so a reused holder never keeps a subtitle from an earlier
            // item.
            if(!TextUtils.isEmpty(subTitle)) {
                subTitleView.setVisibility(View.VISIBLE);
                subTitleView.setText(subTitle);
                int subTitleColor = item.getSubTitleColor();
                subTitleView.setTextColor(subTitleColor);
            } else {
                subTitleView.setVisibility(View.GONE);
            }

            // A new listener replaces the old one on every bind, so a reused item view always acts
            // on the item and context captured here.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Any other type, e.g. 3 or 5, does nothing on click.
                    if (item.getType() == 1) {
                        WasteToolsManager.clickCleanMemory(context);
                    } else if (item.getType() == 2) {
                        WasteToolsManager.clickCoolCpu(context);
                    } else if (item.getType() == 4) {
                        NotifyManager.clickNotificationManagement(context);
                    } else if (item.getType() == 9) {
                        JumpUtils.clickClipBoard(context);
                    } else if (item.getType() == 17) {
                        JumpUtils.clickDeviceInfo(context);
                    } else if (item.getType() == 19) {
                        JumpUtils.clickAppManage(context);
                    } else if (item.getType() == 21) {
                        JumpUtils.clickWeChatClean(context);
                    } else if (item.getType() == 22) {
                        JumpUtils.clickQQClean(context);
                    }
                }
            });
        }
    }
}
