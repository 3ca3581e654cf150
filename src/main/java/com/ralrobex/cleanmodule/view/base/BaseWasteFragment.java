package com.ralrobex.cleanmodule.view.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.base.arouterconfig.ARouterUtil;
import com.ralrobex.cleanmodule.model.Params;
import com.ralrobex.cleanmodule.presenter.manager.JumpManager;
import com.ralrobex.cleanmodule.presenter.manager.WasteToolsManager;

/**
 * 清理首页：每次可见时按垃圾清理状态、内存和 CPU 状态刷新头部与列表
 */
public abstract class BaseWasteFragment extends BaseFragment {

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (WasteToolsManager.isWasteClean()) {
            setNeedCleanView();
        } else {
            setCleanedView();
        }
        renderCleanList(WasteToolsManager.isMemoryHigh(getContext()), 0, WasteToolsManager.isCpuHigh(getContext()), 0, 0);
        renderFunctionList(0);
    }

    protected void toWasteClean() {
        WasteToolsManager.clickCleanWaste(getContext());
    }

    protected void toSetting() {
        Params params = new Params();
        params.setTitle("设置");
        JumpManager.openActivity(getContext(), ARouterUtil.getClassByPath("/clean/page/SettingsActivity"), params);
    }

    public abstract void initView(View view);

    public abstract void setCleanedView();

    public abstract void setNeedCleanView();

    public abstract void renderCleanList(boolean hasJunkData, int trashList, boolean hasOtherJunkData, int otherTrashList, int junkListSize);

    public abstract void renderFunctionList(int defaultCheckCount);
}
