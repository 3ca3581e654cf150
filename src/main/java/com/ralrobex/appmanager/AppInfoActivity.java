/*
 * Lists the user-installed apps in a RecyclerView, with a summary of their count and, when
 * usage-stats access is granted, their combined size. onCreate loads the list, wires the adapter,
 * and then either fills the summary with sizes or opens the permission setting and shows a
 * tappable hint. onResume reloads and recomputes everything, so returning from that setting
 * updates the screen, and onActivityResult reloads after an uninstall request. loadInstalledApps
 * builds AppInfo entries for every package that isSystemApp does not flag.
 */
package com.ralrobex.appmanager;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class AppInfoActivity extends BaseAppCompatActivity {
     private TextView permissionHint;
     private TextView summaryText;
     RecyclerView recyclerView;
     private List<AppInfo> appInfoList;
     AppInfoAdapter appAdapter;

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
     public void onCreate(Bundle savedInstanceState) {
         // Must run first: the base onCreate ends with setContentView(layoutResource()), and the
         // findViewById calls below depend on that layout.
         super.onCreate(savedInstanceState);
         appInfoList = loadInstalledApps();
         recyclerView = findViewById(R.id.rv_app_list);
         permissionHint = findViewById(R.id.tv_open_permission);
         summaryText = findViewById(R.id.tv_app_size_and_rom);
         LinearLayoutManager layoutManager = new LinearLayoutManager(this);
         recyclerView.setLayoutManager(layoutManager);
         appAdapter = new AppInfoAdapter(this, R.layout.item_app_list, "APP_MANAGE_LIST");
         Log.i("packageInfos", String.valueOf(appInfoList.size()));
         recyclerView.setAdapter(appAdapter);
        // With usage access, rows are filled and the sizes of all listed packages are summed into
        // the summary. Without it, the adapter is not filled here and only the count is shown, but
        // onResume, which follows onCreate, refreshes the adapter in either case.
        if (AppSizeUtil.INSTANCE.checkUsageStats(this)) {
             appAdapter.refreshAdapter(appInfoList);
            // Sum of getAppSize over every listed package, turned into display text by size().
            long totalSize = 0;
             for (AppInfo appInfo : appInfoList) {
                 totalSize += AppSizeUtil.INSTANCE.getAppSize(this, appInfo.getPackageName());
             }

            summaryText.setText("软件数量：" + appInfoList.size() + "   占用：" + AppSizeUtil.INSTANCE.size(totalSize));
            permissionHint.setVisibility(View.GONE);
        } else {
            AppSizeUtil.INSTANCE.openUsagePermissionSetting(this);
             summaryText.setText("软件数量：" + appInfoList.size());
            permissionHint.setVisibility(View.VISIBLE);
        }

        initListener();
     }

    /**
     * Tapping the hint reopens the usage-access setting, so the user can grant it after first
     * declining.
     */
    public void initListener() {
        permissionHint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppSizeUtil.INSTANCE.openUsagePermissionSetting(AppInfoActivity.this);
            }
        });

    }


    /**
     * Rebuilds the list and totals every time the screen comes back, for example after the
     * permission setting closes. The adapter is refreshed before sizing, so rows update even if
     * sizing throws. Any exception from sizing is treated like missing access: the hint is shown
     * and the summary keeps its previous text.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void onResume() {
        super.onResume();
        appInfoList = loadInstalledApps();
        long totalSize = 0;
        try {
             appAdapter.refreshAdapter(appInfoList);
            for (AppInfo appInfo : appInfoList) {
                totalSize += AppSizeUtil.INSTANCE.getAppSize(this, appInfo.getPackageName());
            }
            summaryText.setText("软件数量：" + appInfoList.size() + "   占用：" + AppSizeUtil.INSTANCE.size(totalSize));
            permissionHint.setVisibility(View.GONE);
        } catch (Exception e) {
            permissionHint.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the uninstall request with RESULT_OK reloads. A failure while reloading is ignored and
        // the old list stays shown.
        if (resultCode == RESULT_OK && requestCode == AppSizeUtil.REQUEST_CODE_UNINSTALL)  {
            try {
                appInfoList = loadInstalledApps();
                appAdapter.refreshAdapter(appInfoList);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Supplies the layout that the base class inflates at the end of its onCreate.
     */
    @Override
    protected int layoutResource() {
        return R.layout.activity_app_info;
    }

    /**
     * 用来获取用户安装的应用程序信息
     */
    private List<AppInfo> loadInstalledApps() {
        // Any Throwable while querying or loading labels stops the loop and returns the entries
        // built so far. The result can be empty but is never null.
        List<AppInfo> appInfoList = new ArrayList<AppInfo>();
        List<PackageInfo> packageInfos = null;
        try {
            // These flags ask for activities and services in each PackageInfo, but the loop below
            // reads only applicationInfo, packageName and versionName.
            int flags = PackageManager.GET_ACTIVITIES | PackageManager.GET_SERVICES;
            packageInfos = getPackageManager().getInstalledPackages(flags);
            for (PackageInfo packageInfo : packageInfos) {
                AppInfo tmpInfo;
                if (!isSystemApp(packageInfo)) {
                    tmpInfo = new AppInfo();
                    tmpInfo.setAppName(packageInfo.applicationInfo.loadLabel(getPackageManager()).toString());
                    tmpInfo.setPackageName(packageInfo.packageName);
                    tmpInfo.setVersionName(packageInfo.versionName);
                    tmpInfo.setIcon(packageInfo.applicationInfo.loadIcon(getPackageManager()));
                    Log.i("packageInfos", String.valueOf(packageInfo.applicationInfo.loadLabel(getPackageManager()).toString()));
                    appInfoList.add(tmpInfo);
                }
            }
        }catch (Throwable e){
            e.printStackTrace();
        }
        return appInfoList;
    }

    /**
     * FLAG_SYSTEM is the lowest bit (value 1), so comparing the masked value with 1 tests it.
     * Either flag, including an updated system app, marks the package as system and keeps it off
     * the list.
     */
    private boolean isSystemApp(PackageInfo pInfo) {
        boolean isSysApp = (pInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 1;
        boolean isSysUpd = (pInfo.applicationInfo.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0;
        return isSysApp || isSysUpd;
    }
}
