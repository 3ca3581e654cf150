/*
 * Base screen showing a battery wave and one or two card lists; subclasses choose the layout types
 * and whether function cards join the clean list. onViewCreated calls initView, which binds the
 * views, starts the wave and its 5000 ms battery loop, and fills the lists. onResume rebuilds the
 * clean list from fresh memory and CPU readings, and onDestroyView stops the loop.
 */
package com.ralrobex.layoutmodule.view;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ralrobex.cleanmodule.list.entity.CleanFunction;
import com.ralrobex.cleanmodule.presenter.manager.WasteToolsManager;
import com.ralrobex.cleanmodule.view.base.BaseFragment;
import com.ralrobex.layoutmodule.R;
import com.ralrobex.layoutmodule.list.CleanRecyclerView;
import com.ralrobex.layoutmodule.utils.CleanListDataGenerator;
import com.ralrobex.layoutmodule.utils.FuncListDataGenerator;

import java.util.ArrayList;

/**
 * 清理模块基础 Fragment
 */

public abstract class HomeFragment extends BaseFragment {

    private CleanRecyclerView cleanList;
    private CleanRecyclerView extraFuncList;
    /**
     * Read by the battery loop, which skips the update while this is still null.
     */
    private WaterWaveView waterWave;
    /**
     * Refreshes the battery wave every 5000 ms. Each message schedules the next one, so after
     * initView starts it the loop keeps running until the view is destroyed.
     */
    private Handler batteryHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (null !=waterWave ) {
                waterWave.setProgress(getCurrentBatteryPercent(getActivity()));
            }
            batteryHandler.sendEmptyMessageDelayed(0, 5000);
            return false;
        }
    });
    /** 获取电量百分比 **/
    public static int getCurrentBatteryPercent(Context context) {
        int currentLevel;
        try {
            Intent batteryIntent = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
            currentLevel = batteryIntent.getIntExtra("level", 0);
        } catch (Exception e) {
            currentLevel = 20;
        }
        return currentLevel;
    }

    @Override
    public int getLayoutInstance() {
        return R.layout.fragment_home;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }

    @Override
    public void onResume() {
        // Runs on every return to the screen, so the speed and cool cards reflect current
        // readings. The separate extra function list is not rebuilt here.
        super.onResume();
        // 设置 Clean List 数据
        boolean memoryHigh = WasteToolsManager.isMemoryHigh(getContext());
        boolean cpuHigh = WasteToolsManager.isCpuHigh(getContext());
        if (null != cleanList) {
            cleanList.setData(getCleanListData(memoryHigh, cpuHigh, getCleanListLayoutType()));
        }
        // 处理垃圾清理状态
        handleWasteState(WasteToolsManager.isWasteClean());
    }

    @Override
    public void onDestroyView() {
        // Clearing the pending message stops the refresh loop, so waterWave is not updated after
        // the view is gone.
        batteryHandler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    private void initView(View view) {
        waterWave = view.findViewById(R.id.waterWaveView);
        // The first reading is shown at once, because the loop's first update comes only 5000 ms
        // later.
        waterWave.setProgress(getCurrentBatteryPercent(getActivity()));
        waterWave.startWave();
        batteryHandler.sendEmptyMessageDelayed(0, 5000);
        cleanList = view.findViewById(R.id.rv_clean);
        extraFuncList = view.findViewById(R.id.rv_extra_func);

        // 设置 Clean List 数据
        boolean memoryHigh = WasteToolsManager.isMemoryHigh(getContext());
        boolean cpuHigh = WasteToolsManager.isCpuHigh(getContext());
        cleanList.setData(getCleanListData(memoryHigh, cpuHigh, getCleanListLayoutType()));

        // 不使用同一个列表时单独设置 Func List 数据
        if (!useOneList()) {
            extraFuncList.setData(getFuncListData(getFuncListLayoutType()));
        }
    }

    /**
     * The function cards are always built but are appended only when useOneList is true. That
     * gives speed, cool, device info, app manage and clipboard, all with the clean layout type.
     * hasClean is fixed to true, so the card colors follow memoryHigh and cpuHigh.
     */
    public ArrayList getCleanListData(boolean memoryHigh, boolean cpuHigh, int layoutType) {
        // 设置 Clean List 数据源
        ArrayList mData = CleanListDataGenerator.getCleanListData(memoryHigh, cpuHigh,true,layoutType);

        // 设置 Func List 数据源
        ArrayList<CleanFunction> funcListData = FuncListDataGenerator.getFuncListData(layoutType);

        // Func List 和 Clean List 使用同一个数据源
        if (useOneList()) {
            mData.addAll(funcListData);
        }

        return mData;
    }

    public ArrayList getFuncListData(int layoutType) {
        // 设置 Func List 数据源
        ArrayList<CleanFunction> mData = FuncListDataGenerator.getFuncListData(layoutType);
        return mData;
    }

    /**
     * 没有可清理垃圾
     */
    private void onNotClean() {


    }

    /**
     * 垃圾未清理完
     */
    private void onClean() {

    }

    /**
     * 处理垃圾清理状态
     */
    private void handleWasteState(boolean isWasteClean) {
        if (isWasteClean) {
            onClean();
        } else {
            onNotClean();
        }
    }

    /**
     * 获取清理 item 布局的类型
     */
    protected abstract int getCleanListLayoutType();

    /**
     * 获取 Func item 布局的类型
     */
    protected abstract int getFuncListLayoutType();

    /**
     * 清理列表和其他功能列表是否使用同一个列表
     * true：使用同一个
     * false：使用清理的列表，X其他功能列表
     */
    protected abstract boolean useOneList();

}
