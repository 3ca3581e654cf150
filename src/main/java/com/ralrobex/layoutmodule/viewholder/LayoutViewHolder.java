/*
 * Binds the clean screen's views once, in the constructor, and then lets a caller switch the
 * screen between its cleaned and needs-cleaning looks and fill its three CleanRecyclerView lists.
 * The two state setters share the ad container. The cleaned state loads an inline ad only when the
 * container is empty. The needs-cleaning state empties the container and hides it while keeping
 * its space. List contents come from the generator classes and reach each list through setData,
 * and every method after onBind relies on the fields that onBind filled.
 */
package com.ralrobex.layoutmodule.viewholder;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralrobex.cleanmodule.ads.AdInvoker;
import com.ralrobex.cleanmodule.list.entity.CleanFunction;
import com.ralrobex.layoutmodule.R;
import com.ralrobex.layoutmodule.list.CleanRecyclerView;
import com.ralrobex.layoutmodule.utils.CleanListDataGenerator;
import com.ralrobex.layoutmodule.utils.FuncListDataGenerator;
import com.ralrobex.layoutmodule.utils.ResourceUtil;
import com.ralrobex.layoutmodule.utils.TecentListDataGenerator;

import java.util.ArrayList;

public class LayoutViewHolder implements CleanViewHolder
{
    public NestedScrollView nestedScrollView;//总布局
    public RelativeLayout rl_toppart;//上半部分
    public ImageView iv_status_image;//状态图片
    public TextView tv_status_text;//状态文本
    public TextView btn_clean;//清理按钮
    public ImageView iv_setting;//设置按钮
    public LinearLayout ll_bottom_part;//下半部分
    public LinearLayout ll_between_top_and_bottom_part;//上下两部分的间距
    public CleanRecyclerView rv_extra_func;//额外功能列表
    public CleanRecyclerView rv_clean;//清理列表
    public LinearLayout ad_container;//广告容器
    private CleanRecyclerView rvTecentClean; //腾讯清理列表

    /**
     * Binding happens here, so the fields are ready as soon as the holder is built; the given view
     * must already contain the layout with these ids.
     */
    public LayoutViewHolder(View view)
    {
        onBind(view);
    }


    @Override
    public void onBind(View view)
    {
        // Each lookup searches the given view's hierarchy, so every id used by the setters below
        // must exist there for its field to be non-null.
        nestedScrollView = (NestedScrollView) view.findViewById(R.id.nsv_root);
        rl_toppart = (RelativeLayout) view.findViewById(R.id.rl_toppart);
        iv_status_image = (ImageView) view.findViewById(R.id.iv_status_image);
        tv_status_text = (TextView) view.findViewById(R.id.tv_status_text);
        btn_clean = (TextView) view.findViewById(R.id.btn_clean);
        iv_setting = (ImageView) view.findViewById(R.id.iv_setting);
        ll_bottom_part = (LinearLayout) view.findViewById(R.id.ll_bottom_part);
        ll_between_top_and_bottom_part = (LinearLayout) view.findViewById(R.id.ll_between_top_and_bottom_part);

        rv_extra_func = (CleanRecyclerView) view.findViewById(R.id.rv_extra_func);
        rv_clean = (CleanRecyclerView) view.findViewById(R.id.rv_clean);
        ad_container = (LinearLayout) view.findViewById(R.id.ad_container);

        rvTecentClean = (CleanRecyclerView) view.findViewById(R.id.rv_tecent_clean);
    }

    /**
     * @param isTotalBackground 是否为全局背景 false 局部背景
     */
    @Override
    public void setCleanedView(boolean isTotalBackground, Context context)
    {
        // With a whole background only the scroll root gets a drawable; otherwise the top part,
        // the bottom part and the spacer between them each get their own, and the root keeps
        // whatever background it already had.
        if (isTotalBackground)
        {
            nestedScrollView.setBackgroundResource(R.drawable.waste_cleaned_total_back);
        }
        else
        {
            rl_toppart.setBackgroundResource(R.drawable.waste_cleaned_toppart_back);
            ll_bottom_part.setBackgroundResource(R.drawable.waste_cleaned_bottompart_back);
            ll_between_top_and_bottom_part.setBackground(context.getResources().getDrawable(R.drawable.icon_between_top_and_bottom));
        }
        iv_status_image.setImageResource(R.drawable.waste_cleaned_top_icon);
        tv_status_text.setText(ResourceUtil.getRandomStringFromArray(R.array.array_cleaned_desc));
        tv_status_text.setTextColor(context.getResources().getColor(R.color.waste_cleaned_status_text_color));
        // GONE rather than INVISIBLE, so the button gives up its space in the cleaned state.
        btn_clean.setVisibility(View.GONE);

        // An ad is loaded only into an empty container, so calling this again while an ad is shown
        // keeps that ad instead of adding a second one; setNeedCleanView empties the container, so
        // the next cleaned state loads a fresh ad.
        if (ad_container != null )
        {
            if (ad_container.getChildCount() == 0)
            {
                ad_container.removeAllViews();
                ad_container.setVisibility(View.VISIBLE);
                AdInvoker.loadInnerAd(ad_container);
            }

        }
    }

    /**
     * @param isTotalBackground true：充满整个屏幕，false：只占头部的空间
     */
    @Override
    public void setNeedCleanView(boolean isTotalBackground, Context context)
    {
        if (isTotalBackground)
        {
            nestedScrollView.setBackgroundResource(R.drawable.waste_need_total_back);
        }
        else
        {
            rl_toppart.setBackgroundResource(R.drawable.waste_need_toppart_back);
            ll_bottom_part.setBackgroundResource(R.drawable.waste_need_bottompart_back);
            ll_between_top_and_bottom_part.setBackground(context.getResources().getDrawable(R.drawable.icon_between_top_and_bottom));
        }
        iv_status_image.setImageResource(R.drawable.waste_need_top_icon);
        tv_status_text.setText(ResourceUtil.getRandomStringFromArray(R.array.array_need_clean_desc));
        tv_status_text.setTextColor(context.getResources().getColor(R.color.waste_need_status_text_color));
        // The button is shown again here because setCleanedView removes it with GONE.
        btn_clean.setVisibility(View.VISIBLE);
        btn_clean.setText(ResourceUtil.getRandomStringFromArray(R.array.array_btn_need_clean_text));
        btn_clean.setTextColor(context.getResources().getColor(R.color.btn_need_clean_text_color));
        btn_clean.setBackgroundResource(R.drawable.btn_clean_back);

        // Emptying the container lets the empty-container check in setCleanedView load a new ad
        // later; INVISIBLE keeps the container's space, so the layout does not shift.
        ad_container.removeAllViews();
        ad_container.setVisibility(View.INVISIBLE);
    }

    @Override
    public void setCleanClick(View.OnClickListener listener)
    {
        btn_clean.setOnClickListener(listener);
    }

    @Override
    public void setSettingClick(View.OnClickListener listener)
    {
        iv_setting.setOnClickListener(listener);
    }

    @Override
    public void renderCleanListLayout(boolean isCleaned, boolean isNeedClean, int index)
    {
        // The third generator argument is always true here, and the interface's isWholeNeedClean
        // value arrives as isNeedClean.
        ArrayList<CleanFunction> data = CleanListDataGenerator.getCleanListData(isCleaned, isNeedClean, true, index);
        rv_clean.setData(data);
    }

    @Override
    public void renderFunctionListLayout(int presentNum)
    {
        ArrayList<CleanFunction> funcListData = FuncListDataGenerator.getFuncListData(presentNum);
        rv_extra_func.setData(funcListData);
    }

    @Override
    public void showTecentCleanList(boolean isShow, int tecentCleanType)
    {
        // Data is regenerated and set on every show; hiding uses GONE and leaves the previous data
        // in the list.
        if (isShow)
        {
            rvTecentClean.setVisibility(View.VISIBLE);
            ArrayList<CleanFunction> tecentListData = TecentListDataGenerator.getTecentListData(tecentCleanType);
            rvTecentClean.setData(tecentListData);
        }
        else
        {
            rvTecentClean.setVisibility(View.GONE);
        }
    }


}
