/*
 * Binds installed apps to RecyclerView rows, each with an icon, a name and a switch, and saves the
 * switch choices to preferences through PrefsUtils. The constructor copies the given app list and
 * checked-package list into its own lists, so later changes to the caller's lists are not seen.
 * Each row's switch state comes from a per-package boolean preference. Toggling a switch updates
 * that boolean and rewrites the whole checked-package list as JSON under
 * notification_selected_app_package. Row clicks and long clicks are passed on by position to an
 * optional OnRecyclerViewListener.
 */
package com.ralrobex.notificationmodule.installapplist;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.ralrobex.cleanmodule.R;
import com.ralrobex.notificationmodule.bean.InstalledAppInfo;
import com.ralrobex.notificationmodule.utils.PrefsUtils;
import com.google.gson.Gson;

import java.util.ArrayList;

public class AppListAdapter extends RecyclerView.Adapter {

    private static final String TAG = AppListAdapter.class.getSimpleName();

    private ArrayList<InstalledAppInfo> appInfos;
    /**
     * The adapter's own copy of checked package names. This list is serialized on every toggle,
     * while isPackageChecked reads the per-package booleans instead.
     */
    private ArrayList<String> checkedPackages;
    private Context context;

    private OnRecyclerViewListener listener;

    public AppListAdapter(Context context, ArrayList<InstalledAppInfo> appInfos, ArrayList<String> checkedPackages){
        this.appInfos = new ArrayList<>();
        this.checkedPackages = new ArrayList<>();
        this.context = context;
        if(null != appInfos){
            for(int index = 0; index < appInfos.size(); index ++){
                this.appInfos.add(appInfos.get(index));
            }
        }
        if(null != checkedPackages){
            for(int index = 0; index < checkedPackages.size(); index ++){
                this.checkedPackages.add(checkedPackages.get(index));
            }
        }
    }

    public void setOnRecyclerViewListener(OnRecyclerViewListener listener){
        this.listener = listener;
    }

    /**
     * Replaces the adapter's app list with a copy of the given one; a null argument leaves it
     * empty. It does not notify observers itself, so the caller must do that for the RecyclerView
     * to redraw.
     */
    public void refreshData(ArrayList<InstalledAppInfo> appInfos){
        if(null != this.appInfos){
            this.appInfos.clear();
        }
        if(null != appInfos){
            for(int index = 0; index < appInfos.size(); index ++){
                this.appInfos.add(appInfos.get(index));
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Log.d(TAG, "onCreateViewHolder, i: " + i);
        // Inflated without a parent, so the XML root's layout params are not applied. They are set
        // explicitly to full width and wrap-content height.
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_item_app_list, null);
        itemView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        InstalledAppViewHolder holder = new InstalledAppViewHolder(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, @SuppressLint("RecyclerView") final int i) {
        Log.d(TAG, "onBindViewHolder, i: " + i + ", viewHolder: " + viewHolder);
        final InstalledAppViewHolder holder = (InstalledAppViewHolder) viewHolder;
        // Stored for the holder's click handlers, which report this position to the listener.
        holder.position = i;
        InstalledAppInfo appInfo = appInfos.get(i);
        holder.nameText.setText(appInfo.getAppName());
        holder.iconView.setImageDrawable(appInfo.getAppIcon());
        // The old listener is removed before setChecked, so restoring a recycled row's state does
        // not fire the previous row's listener and rewrite its preferences.
        holder.switchView.setOnCheckedChangeListener(null);
        if(isPackageChecked(appInfo.getPackageName())){ //检测指定的应用是否被选中了
            holder.switchView.setChecked(true);
        }else{
            holder.switchView.setChecked(false);
        }
        holder.switchView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                // Looks up the app using the position i that was captured when this listener was
                // attached.
                InstalledAppInfo appInfo = appInfos.get(i);
                if(checked){
                    checkedPackages.add(appInfo.getPackageName());
                    saveCheckStatus(true, context, appInfo.getPackageName());
                }else{
                    checkedPackages.remove(appInfo.getPackageName());
                    saveCheckStatus(false, context, appInfo.getPackageName());
                }
                // The full list is saved after each toggle. For example, checking A then B stores
                // ["A","B"], and unchecking A afterwards stores ["B"].
                saveCheckedAppList(context, checkedPackages);
                String selectedAppPackage = null;
                // Read back only for the log line below.
                selectedAppPackage = PrefsUtils.getString(context, "notification_selected_app_package", "");
                Log.e(TAG, " >>>>>> checked app <<<<<<\n" + selectedAppPackage + "\n\n");
            }
        });
    }

    @Override
    public int getItemCount() {
        return appInfos.size();
    }


    class InstalledAppViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener{

        public View rootView; //根布局
        public ImageView iconView; //应用图标
        public TextView nameText; //应用名称
        public Switch switchView; //开关控制
        public int position; //索引

        public InstalledAppViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.notification_app_list_name_tv);
            iconView = itemView.findViewById(R.id.notification_app_list_icon);
            switchView = itemView.findViewById(R.id.notification_app_list_switch);
            rootView = itemView.findViewById(R.id.notification_app_list_root_view);
            rootView.setOnClickListener(this);
            rootView.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if(null != listener){
                listener.onItemClick(position);
            }
        }

        //长按事件
        @Override
        public boolean onLongClick(View v) {
            if(null != listener){
                return listener.onItemLongClick(position);
            }
            return false;
        }
    }

    /**
     * 记录被选中的应用包名
     *
     * @param context
     * @param checkedList
     */
    public static void saveCheckedAppList(Context context, ArrayList<String> checkedList){
        // Serializes the list with Gson into a JSON string array, such as ["pkg.a","pkg.b"]. It
        // overwrites the previous value under the same key that AppListCollectedActivity reads at
        // startup.
        Gson gson = new Gson();
        String checkedPackages = gson.toJson(checkedList);
        PrefsUtils.putString(context, "notification_selected_app_package", checkedPackages);
    }


    /**
     * 保存特定应用的选中状态
     *
     * @param isChecked
     * @param context
     * @param packageName
     */
    public static void saveCheckStatus(boolean isChecked, Context context, String packageName) {
        // For three specific package names, an extra "<package>.exist" flag is set to true
        // whatever isChecked is. Every package also gets its own boolean, keyed by the bare
        // package name.
        if ("com.tencent.mobileqq".equals(packageName)) {
            PrefsUtils.putBoolean(context, "com.tencent.mobileqq.exist", true);
        } else if ("com.tencent.mm".equals(packageName)) {
            PrefsUtils.putBoolean(context, "com.tencent.mm.exist", true);
        }else if ("com.sina.weibo".equals(packageName)) {
            PrefsUtils.putBoolean(context, "com.sina.weibo.exist", true);
        }
        PrefsUtils.putBoolean(context, packageName, isChecked);
    }

    /**
     * 判断应用是否已被保存为已选中列表
     *
     * @param packageName
     * @return
     */
    private boolean isPackageChecked(String packageName){
        // Defaults to false, so a package that was never toggled shows as unchecked.
        return PrefsUtils.getBoolean(context, packageName, false);
    }

    /**
     * Implemented by the host. The return value of onItemLongClick becomes the long-click result,
     * so returning true consumes the press.
     */
    public interface OnRecyclerViewListener {
        void onItemClick(int position);
        boolean onItemLongClick(int position);
    }
}
