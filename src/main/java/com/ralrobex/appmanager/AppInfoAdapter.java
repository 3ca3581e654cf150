/*
 * Binds each AppInfo to a row of the item layout: icon, label, version plus size when usage access
 * is granted, and two buttons that uninstall or launch the package through AppSizeUtil. The
 * activity is kept for the uninstall call, and AppInfoActivity.onActivityResult reloads the list
 * when the uninstall request returns RESULT_OK.
 */
package com.ralrobex.appmanager;

import android.app.Activity;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class AppInfoAdapter extends BaseAdapter<AppInfo> {
    public Activity activity;
    public AppInfoAdapter(Activity activity, int itemViewResource, @Nullable Object viewTag) {
        super(activity, itemViewResource, viewTag);
        this.activity = activity;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void bind(@NonNull BaseViewHolder holder, final AppInfo appInfo, int position) {
        ImageView imageView = (ImageView) holder.getView(R.id.item_image);
        TextView name = (TextView) holder.getView(R.id.item_name);
        TextView uninstall = (TextView) holder.getView(R.id.tv_uninstall);
        TextView open = (TextView) holder.getView(R.id.tv_open);
        TextView size = (TextView) holder.getView(R.id.tv_app_version_and_size);

        imageView.setImageDrawable(appInfo.getIcon());
        name.setText(appInfo.getAppName());
        // Usage access is checked on every bind. For version 1.2, the row shows "1.2 | " followed
        // by the formatted size with access, and just "1.2" without it. A null version name prints
        // as "null".
        size.setText(appInfo.getVersionName() + (AppSizeUtil.INSTANCE.checkUsageStats(this.activity) ? " | " + AppSizeUtil.INSTANCE.size(AppSizeUtil.INSTANCE.getAppSize(mContext, appInfo.getPackageName())) : ""));
        uninstall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppSizeUtil.INSTANCE.uninstall(activity, appInfo.getPackageName());
            }
        });
        open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppSizeUtil.INSTANCE.openApkFromPackage(mContext, appInfo.getPackageName());
            }
        });
    }
}
