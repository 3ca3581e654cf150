/*
 * Screen listing installed apps, each with a switch for choosing which apps are selected, backed
 * by AppListAdapter. onCreate starts a looping Lottie loading animation and sets up the list with
 * a divider. It then restores the saved package list from preferences through Gson and takes the
 * app list held in NotifyManager.installedAppInfoEntities. The animation is stopped and hidden at
 * the first onResume, and stopping it again in onDestroy does no harm.
 */
package com.ralrobex.notificationmodule.installapplist;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.airbnb.lottie.LottieAnimationView;
import com.ralrobex.cleanmodule.R;
import com.ralrobex.notificationmodule.bean.InstalledAppInfo;
import com.ralrobex.notificationmodule.list.base.view.RecyclerViewDivider;
import com.ralrobex.notificationmodule.notifyclean.NotifyManager;
import com.ralrobex.notificationmodule.utils.DensityUtils;
import com.ralrobex.notificationmodule.utils.PrefsUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;

public class AppListCollectedActivity extends FragmentActivity implements View.OnClickListener, AppListAdapter.OnRecyclerViewListener {
    private static final String TAG = AppListCollectedActivity.class.getSimpleName();

    private ArrayList<InstalledAppInfo> appInfos;
    private ArrayList<String> checkedPackages;
    private RecyclerView recyclerView;
    private ImageView backButton;
    private AppListAdapter adapter;
    private LottieAnimationView loadingView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_list);
        loadingView = findViewById(R.id.notification_app_list_loading_lav);
        setupLoadingAnimation();
        backButton = findViewById(R.id.notification_app_list_title_back_iv);
        backButton.setOnClickListener(this);

        recyclerView = findViewById(R.id.notification_installed_app_list_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // The divider is 0.6dp tall and uses a horizontal offset of 66dp and 0, so rows are
        // separated by a thin line starting past the icon column.
        RecyclerViewDivider divider = new RecyclerViewDivider(this, LinearLayoutManager.VERTICAL, R.color.notification_app_list_view_divider);
        divider.setDividerColor(R.color.notification_app_list_view_divider);
        divider.setDividerHeight(DensityUtils.dp2px(this, 0.6f));
        divider.setHorizontalOffSet(DensityUtils.dp2px(this, 66.0f), 0);
        recyclerView.addItemDecoration(divider);
        recyclerView.setHasFixedSize(true);

        // Same key that AppListAdapter.saveCheckedAppList writes. The empty default means nothing
        // has been saved yet, and then a fresh empty list is used instead of parsing.
        String checkedPackagesString = PrefsUtils.getString(this, "notification_selected_app_package", "");
        if (!"".equals(checkedPackagesString)) {
            Gson gson = new Gson();
            // The anonymous TypeToken subclass keeps the generic ArrayList<String> type, so Gson
            // builds a list of strings.
            checkedPackages = gson.fromJson(checkedPackagesString,
                    new TypeToken<ArrayList<String>>() {
                    }.getType());
        } else {
            checkedPackages = new ArrayList<String>();
        }

        // No copy is made, so the sort below reorders the same list object that NotifyManager
        // holds.
        appInfos = NotifyManager.installedAppInfoEntities;

        if(null == appInfos){
            appInfos = new ArrayList<InstalledAppInfo>();
            Log.e(TAG, "................................. LIST IS NULL .................................");
        }else{
            // Sorted before the adapter copies it. As a result, the positions the adapter reports
            // match the indexes in appInfos, which onItemClick relies on.
            Collections.sort(appInfos);
            Log.e(TAG, "................................. LIST SIZE IS " + appInfos.size() + " .................................");
        }

        adapter = new AppListAdapter(this, appInfos, checkedPackages);
        adapter.setOnRecyclerViewListener(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hides the loader once the activity is visible. Because the list is built synchronously
        // in onCreate, the animation only covers startup up to the first resume.
        stopLoadingAnimation();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.notification_app_list_title_back_iv) { //返回处理
            finish();
        }
    }

    @Override
    public void onItemClick(int position) {
        Toast.makeText(this, appInfos.get(position).getAppName(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean onItemLongClick(int position) {
        // Returning false leaves long presses unconsumed.
        return false;
    }

    private void setupLoadingAnimation() {
        loadingView.useHardwareAcceleration();
        loadingView.setAnimation("app_list_loading.json");
        loadingView.loop(true);
        try {
            // Sets a private boolean field named h on the view by reflection. Any failure, such as
            // the field not existing, is printed, and the animation still starts.
            Field field = LottieAnimationView.class.getDeclaredField("h");
            field.setAccessible(true);
            field.set(loadingView, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        loadingView.playAnimation();
    }

    /**
     * Sets loadingView to null after the first call, so any later call from onResume or onDestroy
     * does nothing.
     */
    private void stopLoadingAnimation() {
        if (null != loadingView) {
            loadingView.cancelAnimation();
            loadingView.setVisibility(View.GONE);
            loadingView = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopLoadingAnimation();
    }
}
